/*
 * Connects the ArticleFragment view fields to the views of a layout: the constructor looks each
 * one up by id in the source view and casts it to the field type, and unbind sets the same fields
 * back to null. Ten fields are bound; webView and videoPlayer are not in this list because the
 * fragment creates them in code. The object is single use: after unbind it refuses a second
 * unbind.
 */
package com.eldero.android.product.component.article;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.complat.widget.JmStatusView;
import com.eldero.android.product.R;

public class ArticleFragment_ViewBinding implements Unbinder {
    /**
     * Non-null between the constructor and unbind; a null here means the bindings were already
     * cleared.
     */
    private ArticleFragment target;

    /**
     * findRequiredViewAsType fails with an exception naming the field when the id is absent from
     * source or the view has another type, so the layout must contain all ten ids.
     */
    public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
        this.target = target;
        target.backBtn = Utils.findRequiredViewAsType(source, R.id.content_back, "field 'backBtn'",
                ImageView.class);
        target.commentBtn = Utils.findRequiredViewAsType(source, R.id.content_comment, "field " +
                        "'commentBtn'",
                TextView.class);
        target.shareBtn = Utils.findRequiredViewAsType(source, R.id.content_share, "field " +
                        "'shareBtn'",
                ImageView.class);
        target.setFontBtn = Utils.findRequiredViewAsType(source, R.id.font_set, "field " +
                        "'setFontBtn'",
                ImageView.class);
        target.collectBtn = Utils.findRequiredViewAsType(source, R.id.content_collect, "field " +
                        "'collectBtn'",
                ImageView.class);
        target.commentNumTxt = Utils.findRequiredViewAsType(source, R.id.comment_num_txt,
                "field 'commentNumTxt'", TextView.class);
        target.commentR1 =
                Utils.findRequiredViewAsType(source, R.id.iscommentr1, "field 'commentR1'",
                        RelativeLayout.class);
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.webview_linearlayout,
                "field 'mLinearLayout'", LinearLayout.class);
        target.mJmStatusView = Utils.findRequiredViewAsType(source, R.id.general_status_view,
                "field 'mJmStatusView'", JmStatusView.class);
        target.videoVs = Utils.findRequiredViewAsType(source, R.id.video_viewstub, "field " +
                "'videoVs'", ViewStub.class);
    }

    @Override
    public void unbind() {
        ArticleFragment target = this.target;
        // A second unbind on the same binding throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is cleared first, so this binding no longer holds the fragment
            // even while its fields are being nulled.
            this.target = null;
            target.backBtn = null;
            target.commentBtn = null;
            target.shareBtn = null;
            target.setFontBtn = null;
            target.collectBtn = null;
            target.commentNumTxt = null;
            target.commentR1 = null;
            target.mLinearLayout = null;
            target.mJmStatusView = null;
            target.videoVs = null;
        }
    }
}
