/*
 * Binds a TimeHolder's title, time and source TextViews to its titletime item view and clears them
 * on unbind.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class InfoListBaseAdapter$TimeHolder_ViewBinding implements Unbinder {
	private InfoListBaseAdapter.TimeHolder target;

	public InfoListBaseAdapter$TimeHolder_ViewBinding(
			InfoListBaseAdapter.TimeHolder target, View source) {
		this.target = target;

		target.titleTv = Utils.findRequiredViewAsType(source,
				R.id.infolist_item_title, "field 'titleTv'",
				TextView.class);
		target.timeTv = Utils.findRequiredViewAsType(source,
				R.id.infolist_item_time, "field 'timeTv'",
				TextView.class);
		// sourceTv must exist even when an entry has no source, since setData hides it rather than
		// skipping it.
		target.sourceTv = Utils.findRequiredViewAsType(source,
				R.id.infolist_item_source, "field 'sourceTv'",
				TextView.class);
	}

	@Override
	public void unbind() {
		InfoListBaseAdapter.TimeHolder target = this.target;
		// Guards against a double unbind: the first call leaves target null, the second throws
		// IllegalStateException.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.titleTv = null;
		target.timeTv = null;
		target.sourceTv = null;
	}
}
