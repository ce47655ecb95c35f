/*
 * Mirrors the headcount spinner's choice in FrPerfectActivity1 into its item view and into the
 * peoplecount of the activity's perfectBean results.
 */
package com.eldero.android.product.component.user.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class HeadcountSelectListener implements AdapterView.OnItemSelectedListener {
    final FrPerfectActivity1 activity;

    HeadcountSelectListener(FrPerfectActivity1 activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        TextView peoplecount = (TextView) view;
        // While the pending flag is set, one event only shows the prompt and clears the flag,
        // leaving peoplecount untouched; each later event stores the selected item as text.
        if (this.activity.peoplecountSelectionPending) {
            peoplecount.setText("请选择企业人数");
            this.activity.peoplecountSelectionPending = false;
            return;
        }
        peoplecount.setText((String) parent.getSelectedItem());
        this.activity.perfectBean.getParams().getResults().setPeoplecount((String) parent.getSelectedItem());
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
