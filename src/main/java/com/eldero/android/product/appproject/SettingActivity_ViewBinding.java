/*
 * Butterknife view binding for SettingActivity. The constructor looks up each annotated view in
 * the source view by id and assigns it to the matching field. unbind clears every field again and
 * may be called only once.
 */
package com.eldero.android.product.appproject;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.complat.widget.roundwidget.JmRoundTextView;
import com.eldero.android.product.R;

public class SettingActivity_ViewBinding implements Unbinder {

    /**
     * Held only until unbind, whose null check uses it to detect a second call.
     */
    private SettingActivity target;

    /**
     * Each lookup needs the view to exist with the expected type. The description string names the
     * field, so a failed lookup reports which field could not be bound.
     */
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        target.mTopToolBar = Utils.findRequiredViewAsType(source, R.id.top_toolbar, "field 'mTopToolBar'", JmTopBar.class);
        target.settingfontTv = Utils.findRequiredViewAsType(source, R.id.setting_font_tv, "field 'settingfontTv'", TextView.class);
        target.fontsizeTv = Utils.findRequiredViewAsType(source, R.id.font_size_tv, "field 'fontsizeTv'", TextView.class);
        target.clearTv = Utils.findRequiredViewAsType(source, R.id.clear_cache_tv, "field 'clearTv'", TextView.class);
        target.cachesizeTv = Utils.findRequiredViewAsType(source, R.id.cache_size_tv, "field 'cachesizeTv'", TextView.class);
        target.aboutusTv = Utils.findRequiredViewAsType(source, R.id.setting_about_tv, "field 'aboutusTv'", TextView.class);
        target.updateTv = Utils.findRequiredViewAsType(source, R.id.setting_update_tv, "field 'updateTv'", TextView.class);
        target.versionTv = Utils.findRequiredViewAsType(source, R.id.app_version_tv, "field 'versionTv'", TextView.class);
        target.userAgreementTv = Utils.findRequiredViewAsType(source, R.id.setting_user_agreement_tv, "field 'userAgreementTv'", TextView.class);
        target.userPrivacyTv = Utils.findRequiredViewAsType(source, R.id.setting_user_privacy_tv, "field 'userPrivacyTv'", TextView.class);
        target.writeoffTv = Utils.findRequiredViewAsType(source, R.id.setting_writeoff_tv, "field 'writeoffTv'", TextView.class);
        target.logoutTv = Utils.findRequiredViewAsType(source, R.id.logout_tv, "field 'logoutTv'", JmRoundTextView.class);
    }

    /**
     * Throws if the bindings were already cleared. The target reference is dropped first, then
     * every bound field is set to null so the activity no longer holds the views.
     */
    @Override
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopToolBar = null;
        target.settingfontTv = null;
        target.fontsizeTv = null;
        target.clearTv = null;
        target.cachesizeTv = null;
        target.aboutusTv = null;
        target.updateTv = null;
        target.versionTv = null;
        target.userAgreementTv = null;
        target.userPrivacyTv = null;
        target.writeoffTv = null;
        target.logoutTv = null;
    }
}
