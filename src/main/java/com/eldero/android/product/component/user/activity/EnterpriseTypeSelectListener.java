/*
 * Mirrors the enterprise-type spinner's choice in FrPerfectActivity1 into its item view and into
 * the qytype of the activity's perfectBean results.
 */
package com.eldero.android.product.component.user.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class EnterpriseTypeSelectListener implements AdapterView.OnItemSelectedListener {
    final FrPerfectActivity1 activity;

    EnterpriseTypeSelectListener(FrPerfectActivity1 activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TextView qytype = (TextView) view;
        // While the pending flag is set, one event only shows the prompt and clears the flag,
        // leaving qytype untouched; each later event stores the selected item as text.
        if (this.activity.qytypeSelectionPending) {
            qytype.setText("请选择企业类型");
            this.activity.qytypeSelectionPending = false;
            return;
        }
        qytype.setText((String) parent.getSelectedItem());
        this.activity.perfectBean.getParams().getResults().setQytype((String) parent.getSelectedItem());
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
