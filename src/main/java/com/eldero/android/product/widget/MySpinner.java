package com.eldero.android.product.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatSpinner;
import android.util.AttributeSet;

/**
 * Spinner that also reports re-selecting the current item.
 */
public class MySpinner extends AppCompatSpinner {

	public MySpinner(Context context) {
		super(context);
	}

	public MySpinner(Context context, int mode) {
		super(context, mode);
	}

	public MySpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setSelection(int position) {
		// Compared before super, because after the call the positions would always be equal.
		boolean sameSelected = position == getSelectedItemPosition();
		super.setSelection(position);
		if (sameSelected && getOnItemSelectedListener() != null) {
			// Spinner does not call the OnItemSelectedListener if the same item
			// is selected, so do it manually now
			getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
		}
	}

	@Override
	public void setSelection(int position, boolean animate) {
		// Same rule as the one-argument overload.
		boolean sameSelected = position == getSelectedItemPosition();
		super.setSelection(position, animate);
		if (sameSelected && getOnItemSelectedListener() != null) {
			// Spinner does not call the OnItemSelectedListener if the same item
			// is selected, so do it manually now
			getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
		}
	}
}
