/*
 * Mirrors the area spinner's choice in FrPerfectActivity1 into the spinner's own item view and
 * into the area of the activity's perfectBean results.
 */
package com.eldero.android.product.component.user.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class AreaSelectListener implements AdapterView.OnItemSelectedListener {
    final FrPerfectActivity1 activity;

    AreaSelectListener(FrPerfectActivity1 activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TextView area = (TextView) view;
        // While the pending flag is set, one event only shows the prompt and clears the flag,
        // leaving the bean's area untouched; each later event records the item.
        if (this.activity.areaSelectionPending) {
            area.setText("请选择所属管辖区域");
            this.activity.areaSelectionPending = false;
            return;
        }
        area.setText((String) parent.getSelectedItem());
        this.activity.perfectBean.getParams().getResults().setArea((String) parent.getSelectedItem());
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
