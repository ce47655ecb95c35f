/*
 * Fills the four view fields of a OnePicHolder from its item view and empties them again on
 * unbind. The holder serves both the left-picture and right-picture layouts, so each id looked up
 * here has to be present in both.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class InfoListBaseAdapter$OnePicHolder_ViewBinding implements Unbinder {
	private InfoListBaseAdapter.OnePicHolder target;

	public InfoListBaseAdapter$OnePicHolder_ViewBinding(
			InfoListBaseAdapter.OnePicHolder target, View source) {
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
		// mImageView is requested as an ImageView, so a view with this id but of another class
		// fails the lookup with an error instead of being stored.
		target.mImageView = Utils.findRequiredViewAsType(source,
				R.id.infolist_item_image, "field 'mImageView'",
				ImageView.class);
	}

	@Override
	public void unbind() {
		InfoListBaseAdapter.OnePicHolder target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.titleTv = null;
		target.timeTv = null;
		target.sourceTv = null;
		target.mImageView = null;
	}
}
