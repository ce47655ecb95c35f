/*
 * Second step: shows the contact details held in the bean from step one and collects email, qq,
 * weixin and linkaddress. initData reads the bean from the "bean" extra, fills the fields and
 * wires the next button. That button requires a well-formed email, writes the four values into the
 * bean and passes it to FrPerfectActivity3. Like step one, this screen finishes when
 * "perfectSuccess" is posted.
 */
package com.eldero.android.product.component.user.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.Spinner;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseActivity;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.complat.widget.JmEditText;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.complat.widget.roundwidget.JmRoundButton;
import com.eldero.android.product.R;
import com.eldero.android.product.common.EventBus;
import com.eldero.android.product.component.user.model.FrPerfectBean;

/**
 * 完善资料2
 */
public class FrPerfectActivity2 extends BaseActivity {

    @BindView(R.id.top_toolbar)
    JmTopBar mJmTopBar;
    @BindView(R.id.corusername_et)
    JmEditText corusernameEt;
    @BindView(R.id.sex_spinner)
    Spinner sexSpinner;
    @BindView(R.id.corusercardid_et)
    JmEditText corusercardidEt;
    @BindView(R.id.corusermobile_et)
    JmEditText corusermobileEt;
    @BindView(R.id.qq_et)
    JmEditText qqEt;
    @BindView(R.id.weixin_et)
    JmEditText weixinEt;
    @BindView(R.id.email_et)
    JmEditText emailEt;
    @BindView(R.id.linkaddress_et)
    JmEditText linkaddressEt;
    @BindView(R.id.next_btn)
    JmRoundButton nextBtn;

    FrPerfectBean perfectBean = new FrPerfectBean();

    /**
     * Needs perfectBean to hold params and results, as the bean from step one does, since its
     * checks already read them. Sex code 1 selects position 0 and code 2 selects position 1. Any
     * other code leaves the spinner unchanged.
     */
    private void populateViews() {
        FrPerfectBean.ParamsBean.ResultsBean results = perfectBean.getParams().getResults();
        corusernameEt.setText(results.getName());
        corusercardidEt.setText(results.getCardid());
        corusermobileEt.setText(results.getMobile());
        qqEt.setText(results.getQq());
        weixinEt.setText(results.getWeixin());
        emailEt.setText(results.getEmail());
        linkaddressEt.setText(results.getLinkaddress());
        int sex = results.getSex();
        switch (sex){
            case 1:
                sexSpinner.setSelection(0);
                break;
            case 2:
                sexSpinner.setSelection(1);
                break;
            default:
                break;
        }
    }

    /**
     * The bean is stored as a serializable extra under "bean", and initData reads it back with
     * getSerializableExtra.
     */
    public static void start(Context context, FrPerfectBean bean) {
        Intent starter = new Intent(context, FrPerfectActivity2.class);
        starter.putExtra("bean", bean);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_perfect_2_activity;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // Replaces the empty default bean before populateViews reads it, so the fields show what
        // the earlier step collected.
        if(getIntent()!=null){
            perfectBean = (FrPerfectBean) getIntent().getSerializableExtra("bean");
        }
        populateViews();
        // Email is the only required field. An empty address and a malformed one each stop with
        // their own toast. qq, weixin and linkaddress are copied even when empty, which overwrites
        // any earlier values. Name, card id and mobile are shown but not copied back.
        nextBtn.setOnClickListener(view -> {
            String qq = qqEt.getText().toString();
            String weixin = weixinEt.getText().toString();
            String email = emailEt.getText().toString();
            String linkaddress = linkaddressEt.getText().toString();
            if(StringUtils.isEmpty(email)){
                ToastUtils.showShort("请输入电子邮箱");
                return;
            }
            if(!StringUtils.isEmail(email)){
                ToastUtils.showShort("输入的电子邮箱格式不正确");
                return;
            }
            perfectBean.getParams().getResults().setEmail(email);
            perfectBean.getParams().getResults().setQq(qq);
            perfectBean.getParams().getResults().setWeixin(weixin);
            perfectBean.getParams().getResults().setLinkaddress(linkaddress);
            FrPerfectActivity3.start(this,perfectBean);
        });
        // Finishes this step once the final submit succeeds, so going back does not land in the
        // form.
        EventBus.getInstance().toObservable("perfectSuccess").compose(bindToLifecycle())
                .subscribe(object -> {
                    finish();
                });
    }

    @Override
    protected void initView() {
        mJmTopBar.setOnLeftClickListener(this::onBackPressed);
        // The sex listener gets this activity. The code shown here never writes a sex value into
        // the bean itself.
        sexSpinner.setOnItemSelectedListener(new SexSelectListener(this));
    }

    @Override
    public void createPresenter() {
    }
}
