/*
 * Butter Knife binder for MessageActivity. The constructor looks up the four annotated views under
 * the given root and stores them in the activity's fields, and unbind clears those fields again.
 * unbind may run only once: the activity reference is nulled on the first call, so a second call
 * throws.
 */
package com.eldero.android.product.component.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.complat.widget.JmStatusView;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.product.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity activity;

    public MessageActivity_ViewBinding(MessageActivity activity, View source) {
        this.activity = activity;
        // findRequiredViewAsType throws when the id is absent or the view has a different type,
        // and the quoted field name only feeds that error message.
        activity.mJmTopBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mJmTopBar'", JmTopBar.class);
        activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.general_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        activity.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.general_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        activity.mJmStatusView = Utils.findRequiredViewAsType(source, R.id.general_status_view, "field 'mJmStatusView'", JmStatusView.class);
    }

    @Override
    public void unbind() {
        MessageActivity activity = this.activity;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binder no longer holds
        // the activity.
        this.activity = null;

        activity.mJmTopBar = null;
        activity.refreshLayout = null;
        activity.mRecyclerView = null;
        activity.mJmStatusView = null;
    }
}
