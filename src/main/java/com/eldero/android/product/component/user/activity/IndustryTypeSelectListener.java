/*
 * Mirrors the industry spinner's choice in FrPerfectActivity1 into its item view and into the
 * hytype of the activity's perfectBean results.
 */
package com.eldero.android.product.component.user.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class IndustryTypeSelectListener implements AdapterView.OnItemSelectedListener {
    final FrPerfectActivity1 activity;

    IndustryTypeSelectListener(FrPerfectActivity1 activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TextView hytype = (TextView) view;
        // While the pending flag is set, one event only shows the prompt and clears the flag,
        // leaving hytype untouched; each later event stores the selected item as text.
        if (this.activity.hytypeSelectionPending) {
            hytype.setText("请选择行业类别");
            this.activity.hytypeSelectionPending = false;
            return;
        }
        hytype.setText((String) parent.getSelectedItem());
        this.activity.perfectBean.getParams().getResults().setHytype((String) parent.getSelectedItem());
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
