/*
 * Attaches a SubtextHolder's title, time and content TextViews, found by id in the item view, and
 * clears them on unbind. unbind throws if it is called after the bindings were already cleared.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class InfoListBaseAdapter$SubtextHolder_ViewBinding implements Unbinder {
	private InfoListBaseAdapter.SubtextHolder target;

	public InfoListBaseAdapter$SubtextHolder_ViewBinding(
			InfoListBaseAdapter.SubtextHolder target, View source) {
		this.target = target;

		target.titleTv = Utils.findRequiredViewAsType(source,
				R.id.infolist_item_title, "field 'titleTv'",
				TextView.class);
		target.timeTv = Utils.findRequiredViewAsType(source,
				R.id.infolist_item_time, "field 'timeTv'",
				TextView.class);
		// contentTv takes infolist_item_content, an id that no other holder binds, so the nopic
		// layout must supply it.
		target.contentTv = Utils.findRequiredViewAsType(source,
				R.id.infolist_item_content, "field 'contentTv'",
				TextView.class);
	}

	@Override
	public void unbind() {
		InfoListBaseAdapter.SubtextHolder target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.titleTv = null;
		target.timeTv = null;
		target.contentTv = null;
	}
}
