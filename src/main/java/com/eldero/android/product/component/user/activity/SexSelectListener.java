/*
 * Turns the sex spinner position in FrPerfectActivity2 into a numeric code stored in the
 * activity's perfectBean results.
 */
package com.eldero.android.product.component.user.activity;

import android.view.View;
import android.widget.AdapterView;

class SexSelectListener implements AdapterView.OnItemSelectedListener {
    final FrPerfectActivity2 activity;

    SexSelectListener(FrPerfectActivity2 activity) {
        this.activity = activity;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 maps to 1 and every other position to 2, so position 1 stores 2.
        if (position == 0) {
            this.activity.perfectBean.getParams().getResults().setSex(1);
        } else {
            this.activity.perfectBean.getParams().getResults().setSex(2);
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
