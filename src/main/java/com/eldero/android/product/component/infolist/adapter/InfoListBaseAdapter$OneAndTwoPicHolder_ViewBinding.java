/*
 * Wires the six view fields of a OneAndTwoPicHolder to children of its item view, matching the
 * holder's @BindView ids, and clears them on unbind. ButterKnife.bind, called from that holder's
 * constructor, finds this class by its name, so the name has to follow the holder's binary class
 * name.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class InfoListBaseAdapter$OneAndTwoPicHolder_ViewBinding implements Unbinder {
	private InfoListBaseAdapter.OneAndTwoPicHolder target;

	public InfoListBaseAdapter$OneAndTwoPicHolder_ViewBinding(
			InfoListBaseAdapter.OneAndTwoPicHolder target, View source) {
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
		// bigimage, small1 and small2 must exist in both layouts this holder serves,
		// infolist_item_leftonerighttwo and infolist_item_lefttworightone.
		target.bigImageView = Utils.findRequiredViewAsType(source,
				R.id.bigimage, "field 'bigImageView'",
				ImageView.class);
		target.smallOneIv = Utils.findRequiredViewAsType(source,
				R.id.small1, "field 'smallOneIv'",
				ImageView.class);
		target.smallTwoIv = Utils.findRequiredViewAsType(source,
				R.id.small2, "field 'smallTwoIv'",
				ImageView.class);
	}

	@Override
	public void unbind() {
		InfoListBaseAdapter.OneAndTwoPicHolder target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes a second unbind hit the check above and throw.
		this.target = null;
		target.titleTv = null;
		target.timeTv = null;
		target.sourceTv = null;
		target.bigImageView = null;
		target.smallOneIv = null;
		target.smallTwoIv = null;
	}
}
