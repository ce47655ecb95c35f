/*
 * Connects a BigPicHolder's four view fields to child views of its item view and later releases
 * them. The constructor looks up each required view by id, typed as TextView or ImageView, and
 * unbind clears the fields and the stored target; unbind may run only once per binding.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class InfoListBaseAdapter$BigPicHolder_ViewBinding implements Unbinder {
	private InfoListBaseAdapter.BigPicHolder target;

	public InfoListBaseAdapter$BigPicHolder_ViewBinding(
			InfoListBaseAdapter.BigPicHolder target, View source) {
		this.target = target;

		// A missing id makes findRequiredViewAsType throw, and the quoted field name appears in
		// that error message.
		target.titleTv = Utils.findRequiredViewAsType(source,
				R.id.infolist_item_title, "field 'titleTv'",
				TextView.class);
		target.mImageView = Utils.findRequiredViewAsType(source,
				R.id.infolist_item_image, "field 'mImageView'",
				ImageView.class);
		target.timeTv = Utils.findRequiredViewAsType(source,
				R.id.infolist_item_time, "field 'timeTv'",
				TextView.class);
		target.sourceTv = Utils.findRequiredViewAsType(source,
				R.id.infolist_item_source, "field 'sourceTv'",
				TextView.class);
	}

	@Override
	public void unbind() {
		InfoListBaseAdapter.BigPicHolder target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.titleTv = null;
		target.mImageView = null;
		target.timeTv = null;
		target.sourceTv = null;
	}
}
