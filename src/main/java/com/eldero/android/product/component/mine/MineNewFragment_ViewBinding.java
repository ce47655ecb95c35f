/*
 * Connects MineNewFragment's @BindView fields to the views of an inflated layout and later
 * disconnects them. The constructor looks up each id under the given root view and assigns the
 * result straight into the fragment's fields, checking the widget class where one is expected.
 * unbind reverses this by nulling every one of those fields so the views are no longer referenced.
 * The instance holds the fragment in target between the two calls, and unbind works only once.
 */
package com.eldero.android.product.component.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.product.R;

public class MineNewFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment being bound. It becomes null after unbind, which is how a second unbind
     * is detected.
     */
    private MineNewFragment target;

    public MineNewFragment_ViewBinding(MineNewFragment target, View view) {
        this.target = target;
        // statusBar is declared as a plain View, so no type check is needed. The string names the
        // field in the failure message raised when the id is absent from the layout.
        target.statusBar = Utils.findRequiredView(view, R.id.status_bar_view, "field 'statusBar'");
        // Typed lookups also fail, naming the field, when the view exists but is not the expected
        // class.
        target.userRootRl = Utils.findRequiredViewAsType(view, R.id.user_root_rl, "field 'userRootRl'", RelativeLayout.class);
        target.topbgRl = Utils.findRequiredViewAsType(view, R.id.topbg_rl, "field 'topbgRl'", RelativeLayout.class);
        target.settingIv = Utils.findRequiredViewAsType(view, R.id.item_setting_iv, "field 'settingIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(view, R.id.item_name_tv, "field 'nameTv'", TextView.class);
        target.levelTv = Utils.findRequiredViewAsType(view, R.id.item_level_tv, "field 'levelTv'", TextView.class);
        target.orderTv = Utils.findRequiredViewAsType(view, R.id.mine_order_tv, "field 'orderTv'", TextView.class);
        target.favoriteTv = Utils.findRequiredViewAsType(view, R.id.mine_favorite_tv, "field 'favoriteTv'", TextView.class);
        target.demandTv = Utils.findRequiredViewAsType(view, R.id.mine_demand_tv, "field 'demandTv'", TextView.class);
        target.needTv = Utils.findRequiredViewAsType(view, R.id.mine_need_tv, "field 'needTv'", TextView.class);
        target.hdTv = Utils.findRequiredViewAsType(view, R.id.mine_hd_tv, "field 'hdTv'", TextView.class);
        target.zjzxTv = Utils.findRequiredViewAsType(view, R.id.mine_zjzx_tv, "field 'zjzxTv'", TextView.class);
        target.zyfwTv = Utils.findRequiredViewAsType(view, R.id.mine_zyfw_tv, "field 'zyfwTv'", TextView.class);
        target.sqjcTv = Utils.findRequiredViewAsType(view, R.id.mine_sqjc_tv, "field 'sqjcTv'", TextView.class);
        target.xwqyTv = Utils.findRequiredViewAsType(view, R.id.mine_xwqy_tv, "field 'xwqyTv'", TextView.class);
        target.zhiyuanfwTv = Utils.findRequiredViewAsType(view, R.id.mine_zhiyuanfw_tv, "field 'zhiyuanfwTv'", TextView.class);
        target.jgsqTv = Utils.findRequiredViewAsType(view, R.id.mine_jgsq_tv, "field 'jgsqTv'", TextView.class);
        target.zcppTv = Utils.findRequiredViewAsType(view, R.id.mine_zcpp_tv, "field 'zcppTv'", TextView.class);
        target.scanIv = Utils.findRequiredViewAsType(view, R.id.item_scan_iv, "field 'scanIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        MineNewFragment target = this.target;
        // A second call throws instead of doing nothing, so double unbinding shows up immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, which marks this binding as used.
        this.target = null;
        target.statusBar = null;
        target.userRootRl = null;
        target.topbgRl = null;
        target.settingIv = null;
        target.nameTv = null;
        target.levelTv = null;
        target.orderTv = null;
        target.favoriteTv = null;
        target.demandTv = null;
        target.needTv = null;
        target.hdTv = null;
        target.zjzxTv = null;
        target.zyfwTv = null;
        target.sqjcTv = null;
        target.xwqyTv = null;
        target.zhiyuanfwTv = null;
        target.jgsqTv = null;
        target.zcppTv = null;
        target.scanIv = null;
    }
}
