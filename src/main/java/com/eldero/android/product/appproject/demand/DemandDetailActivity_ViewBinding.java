/*
 * Connects DemandDetailActivity's view fields to the inflated layout in ButterKnife's style. The
 * constructor looks up each view by id and casts it to the field's type, and unbind sets them all
 * back to null. The target is held only until unbind, so after that the activity's views are no
 * longer reachable through this object.
 */
package com.eldero.android.product.appproject.demand;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.product.R;

public class DemandDetailActivity_ViewBinding implements Unbinder {
    private DemandDetailActivity target;

    public DemandDetailActivity_ViewBinding(DemandDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted field
        // name goes into that error message.
        target.mJmTopBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mJmTopBar'", JmTopBar.class);
        target.askContentTv = Utils.findRequiredViewAsType(source, R.id.ask_content_tv, "field 'askContentTv'", TextView.class);
        target.transactnoTv = Utils.findRequiredViewAsType(source, R.id.transactno_tv, "field 'transactnoTv'", TextView.class);
        target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
        target.submitdateTv = Utils.findRequiredViewAsType(source, R.id.submitdate_tv, "field 'submitdateTv'", TextView.class);
        target.answerContentTv = Utils.findRequiredViewAsType(source, R.id.answer_content_tv, "field 'answerContentTv'", TextView.class);
        target.groupnameTv = Utils.findRequiredViewAsType(source, R.id.groupname_tv, "field 'groupnameTv'", TextView.class);
        target.updatetimeTv = Utils.findRequiredViewAsType(source, R.id.updatetime_tv, "field 'updatetimeTv'", TextView.class);
    }

    @Override
    public void unbind() {
        DemandDetailActivity target = this.target;
        // A second unbind fails here, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mJmTopBar = null;
        target.askContentTv = null;
        target.transactnoTv = null;
        target.stateTv = null;
        target.submitdateTv = null;
        target.answerContentTv = null;
        target.groupnameTv = null;
        target.updatetimeTv = null;
    }
}
