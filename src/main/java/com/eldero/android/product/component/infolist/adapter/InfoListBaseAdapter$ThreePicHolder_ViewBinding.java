/*
 * Connects a ThreePicHolder's title, time and source TextViews and its three ImageViews to
 * children of the threepic item view, and breaks those links on unbind. The constructor must
 * complete before setData runs, since setData dereferences every field set here; unbind nulls the
 * same six fields and the target.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class InfoListBaseAdapter$ThreePicHolder_ViewBinding implements Unbinder {
	private InfoListBaseAdapter.ThreePicHolder target;

	public InfoListBaseAdapter$ThreePicHolder_ViewBinding(
			InfoListBaseAdapter.ThreePicHolder target, View source) {
		this.target = target;

		target.titleTv = Utils.findRequiredViewAsType(source,
				R.id.infolist_item_title, "field 'titleTv'",
				TextView.class);
		target.timeTv = Utils.findRequiredViewAsType(source,
				R.id.infolist_item_time, "field 'timeTv'",
				TextView.class);
		target.sourceTv = Utils.findRequiredViewAsType(source,
				R.id.infolist_item_source, "field 'sourceTv'",
				TextView.class);
		// imageView1 to imageView3 receive the first three comma-separated URLs in setData, in
		// this order.
		target.mImageView1 = Utils.findRequiredViewAsType(source,
				R.id.imageView1, "field 'mImageView1'",
				ImageView.class);
		target.mImageView2 = Utils.findRequiredViewAsType(source,
				R.id.imageView2, "field 'mImageView2'",
				ImageView.class);
		target.mImageView3 = Utils.findRequiredViewAsType(source,
				R.id.imageView3, "field 'mImageView3'",
				ImageView.class);
	}

	@Override
	public void unbind() {
		InfoListBaseAdapter.ThreePicHolder target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Clearing target marks the binding as spent; a repeat call throws.
		this.target = null;
		target.titleTv = null;
		target.timeTv = null;
		target.sourceTv = null;
		target.mImageView1 = null;
		target.mImageView2 = null;
		target.mImageView3 = null;
	}
}
