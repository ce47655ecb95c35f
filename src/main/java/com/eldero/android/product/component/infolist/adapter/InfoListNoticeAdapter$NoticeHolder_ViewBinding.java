/*
 * Binds and releases the four views of InfoListNoticeAdapter.NoticeHolder. The constructor looks
 * up each id in the given view and assigns the result to the holder's field, and unbind nulls
 * those fields. unbind works once; a second call finds holder null and throws
 * IllegalStateException.
 */
package com.eldero.android.product.component.infolist.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class InfoListNoticeAdapter$NoticeHolder_ViewBinding implements Unbinder {
    private InfoListNoticeAdapter.NoticeHolder holder;

    public InfoListNoticeAdapter$NoticeHolder_ViewBinding(InfoListNoticeAdapter.NoticeHolder holder, View view) {
        this.holder = holder;

        // findRequiredViewAsType fails when the id is absent or the view has another type. The
        // quoted text names the field in that error.
        holder.oneTv = Utils.findRequiredViewAsType(view, R.id.item_title_one_tv, "field 'oneTv'", TextView.class);
        holder.twoTv = Utils.findRequiredViewAsType(view, R.id.item_title_two_tv, "field 'twoTv'", TextView.class);
        holder.threeTv = Utils.findRequiredViewAsType(view, R.id.item_title_three_tv, "field 'threeTv'", TextView.class);
        holder.arrowIv = Utils.findRequiredViewAsType(view, R.id.item_arrow_iv, "field 'arrowIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        InfoListNoticeAdapter.NoticeHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        holder.oneTv = null;
        holder.twoTv = null;
        holder.threeTv = null;
        holder.arrowIv = null;

        this.holder = null;
    }
}
