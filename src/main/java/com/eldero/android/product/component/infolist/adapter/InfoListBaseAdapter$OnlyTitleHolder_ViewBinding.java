/*
 * Binds and releases the single title TextView of an OnlyTitleHolder.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class InfoListBaseAdapter$OnlyTitleHolder_ViewBinding implements Unbinder {
	private InfoListBaseAdapter.OnlyTitleHolder target;

	public InfoListBaseAdapter$OnlyTitleHolder_ViewBinding(
			InfoListBaseAdapter.OnlyTitleHolder target, View source) {
		this.target = target;

		// The lookup throws if infolist_item_title is absent, so the onlytitle layout must define
		// it.
		target.titleTv = Utils.findRequiredViewAsType(source,
				R.id.infolist_item_title, "field 'titleTv'",
				TextView.class);
	}

	@Override
	public void unbind() {
		InfoListBaseAdapter.OnlyTitleHolder target = this.target;
		// A second unbind finds target already null and throws instead of silently succeeding.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.titleTv = null;
	}
}
