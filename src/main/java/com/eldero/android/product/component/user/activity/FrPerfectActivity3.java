/*
 * Last step: collects the cwname, cwlink, cwpost and cwemail fields, submits the whole bean
 * through the presenter and ends the flow on success. initView builds a loading dialog. initData
 * reads the bean from the "bean" extra, fills the fields and wires the submit button, which
 * validates, stores the four values, shows the dialog and calls submitPerfect. onPerfectFinish
 * hides the dialog, posts "perfectSuccess" so steps one and two finish, and closes this screen.
 * showError hides the dialog and shows the message.
 */
package com.eldero.android.product.component.user.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseActivity;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.complat.widget.JmEditText;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.complat.widget.dialog.LoadingDialog;
import com.eldero.android.complat.widget.roundwidget.JmRoundButton;
import com.eldero.android.product.R;
import com.eldero.android.product.common.EventBus;
import com.eldero.android.product.component.account.PerfectPresenterImpl;
import com.eldero.android.product.component.account.PerfectView;
import com.eldero.android.product.component.user.model.FrPerfectBean;

/**
 * 完善资料3
 */
public class FrPerfectActivity3 extends BaseActivity<PerfectPresenterImpl> implements PerfectView {

    @BindView(R.id.top_toolbar)
    JmTopBar mJmTopBar;
    @BindView(R.id.cwname_et)
    JmEditText cwnameEt;
    @BindView(R.id.cwlink_et)
    JmEditText cwlinkEt;
    @BindView(R.id.cwpost_et)
    JmEditText cwpostEt;
    @BindView(R.id.cwemail_et)
    JmEditText cwemailEt;
    @BindView(R.id.submit_btn)
    JmRoundButton submitBtn;

    /**
     * Replaced in initData by the bean from the intent. This is the object that gets submitted.
     */
    private FrPerfectBean perfectBean = new FrPerfectBean();

    /**
     * Built in initView. It is shown on submit and dismissed by both onPerfectFinish and
     * showError.
     */
    private LoadingDialog progressDialog;

    /**
     * Needs params and results in the bean. It fills the four fields with values from any earlier
     * pass.
     */
    private void populateViews() {
        FrPerfectBean.ParamsBean.ResultsBean results = perfectBean.getParams().getResults();
        cwnameEt.setText(results.getCwname());
        cwlinkEt.setText(results.getCwlink());
        cwpostEt.setText(results.getCwpost());
        cwemailEt.setText(results.getCwemail());
    }

    public static void start(Context context, FrPerfectBean bean) {
        Intent starter = new Intent(context, FrPerfectActivity3.class);
        starter.putExtra("bean", bean);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_perfect_3_activity;
    }

    @Override
    protected void initData() {
        if(getIntent()!=null){
            // Must run before populateViews, which reads the bean's results.
            perfectBean = (FrPerfectBean) getIntent().getSerializableExtra("bean");
        }
        populateViews();
        // cwname, cwlink and cwemail are required, and cwemail must pass isEmail. cwpost may be
        // empty. Values go into the bean only after all checks pass, so a failed check leaves the
        // bean unchanged.
        submitBtn.setOnClickListener(view -> {
            String cwname = cwnameEt.getText().toString();
            String cwlink = cwlinkEt.getText().toString();
            String cwpost = cwpostEt.getText().toString();
            String cwemail = cwemailEt.getText().toString();

            if(StringUtils.isEmpty(cwname)){
                ToastUtils.showShort("请输入姓名");
                return;
            }
            if(StringUtils.isEmpty(cwlink)){
                ToastUtils.showShort("请输入联系方式");
                return;
            }
            if(StringUtils.isEmpty(cwemail)){
                ToastUtils.showShort("请输入邮箱");
                return;
            }
            if(!StringUtils.isEmail(cwemail)){
                ToastUtils.showShort("输入的电子邮箱格式不正确");
                return;
            }
            perfectBean.getParams().getResults().setCwname(cwname);
            perfectBean.getParams().getResults().setCwlink(cwlink);
            perfectBean.getParams().getResults().setCwpost(cwpost);
            perfectBean.getParams().getResults().setCwemail(cwemail);
            // The dialog is shown only if initView has built it.
            if(progressDialog!=null){
                progressDialog.show();
            }
            presenter.submitPerfect(perfectBean);
        });
    }

    @Override
    protected void initView() {
        mJmTopBar.setOnLeftClickListener(this::onBackPressed);
        LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
        builder.setIconType(1);
        builder.setMessage("正在提交");
        progressDialog = builder.create();
    }

    @Override
    public void createPresenter() {
        presenter = new PerfectPresenterImpl();
    }

    @Override
    public void onPerfectSuccess(FrPerfectBean response) {

    }

    @Override
    public void onPerfectFinish() {
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
        // Posting before finish also closes steps one and two, which listen for this event, so the
        // flow does not fall back into them.
        EventBus.getInstance().post("perfectSuccess",null);
        finish();
    }

    @Override
    public void showError(String errorMsg) {
        // Dismissing on error keeps the dialog from staying up after a failed submit, so the user
        // can correct the fields and submit again.
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
        if(!StringUtils.isEmpty(errorMsg)){
            ToastUtils.showShort(errorMsg);
        }
    }
}
