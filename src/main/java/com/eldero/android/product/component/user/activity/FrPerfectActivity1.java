/*
 * First of three screens that gather company details into one FrPerfectBean. initData asks the
 * presenter to load saved details for the uuid given to start. The presenter's answer arrives in
 * onPerfectSuccess, which swaps in the returned bean and fills the text fields and spinners from
 * it. The next button checks the address and the four spinner values, then passes the bean to
 * FrPerfectActivity2. This screen stays open under the later steps and finishes itself when
 * FrPerfectActivity3 posts "perfectSuccess" on EventBus.
 */
package com.eldero.android.product.component.user.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseActivity;
import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.utils.ToastUtils;
import com.eldero.android.complat.widget.JmEditText;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.complat.widget.roundwidget.JmRoundButton;
import com.eldero.android.product.R;
import com.eldero.android.product.common.EventBus;
import com.eldero.android.product.component.account.PerfectPresenterImpl;
import com.eldero.android.product.component.account.PerfectView;
import com.eldero.android.product.component.user.model.FrPerfectBean;
import com.eldero.android.product.widget.MySpinner;

/**
 * 完善资料1
 */
public class FrPerfectActivity1 extends BaseActivity<PerfectPresenterImpl> implements PerfectView {

    @BindView(R.id.top_toolbar)
    JmTopBar mJmTopBar;
    @BindView(R.id.corname_et)
    JmEditText cornameEt;
    @BindView(R.id.cornumber_et)
    JmEditText cornumberEt;
    @BindView(R.id.qyaddress_et)
    JmEditText qyaddressEt;
    @BindView(R.id.apprdate_et)
    JmEditText apprdateEt;
    @BindView(R.id.regcap_et)
    JmEditText regcapEt;
    @BindView(R.id.opscope_et)
    JmEditText opscopeEt;
    @BindView(R.id.area_spinner)
    MySpinner areaSpinner;
    @BindView(R.id.hytype_spinner)
    MySpinner hytypeSpinner;
    @BindView(R.id.qytype_spinner)
    MySpinner qytypeSpinner;
    @BindView(R.id.peoplecount_spinner)
    MySpinner peoplecountSpinner;
    @BindView(R.id.next_btn)
    JmRoundButton nextBtn;

    private String[] areaNames;
    private String[] hytypeNames;
    private String[] qytypeNames;
    private String[] peoplecountNames;
    boolean areaSelectionPending = true;
    boolean hytypeSelectionPending = true;
    boolean qytypeSelectionPending = true;
    boolean peoplecountSelectionPending = true;
    /**
     * The bean carried through all three steps. It starts empty and is replaced by the loaded
     * response, and the next button's checks read whatever it holds at click time.
     */
    FrPerfectBean perfectBean = new FrPerfectBean();

    /**
     * Puts the uuid under the "uuid" extra, which initData reads to request the saved details.
     */
    public static void start(Context context,String uuid) {
        Intent starter = new Intent(context, FrPerfectActivity1.class);
        starter.putExtra("uuid", uuid);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fr_perfect_1_activity;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initData() {
        // The load is requested before the name arrays below are set. onPerfectSuccess therefore
        // checks each array for null before matching, which covers a response that arrives first.
        if(getIntent()!=null){
           String uuid = getIntent().getStringExtra("uuid");
           presenter.loadPerfectInfo(uuid);
        }
        // onPerfectSuccess takes the index of a matching name in each array as the spinner
        // position to select.
        areaNames = getResources().getStringArray(R.array.perfect_area);
        hytypeNames = getResources().getStringArray(R.array.perfect_hytype);
        qytypeNames = getResources().getStringArray(R.array.perfect_qytype);
        peoplecountNames = getResources().getStringArray(R.array.perfect_peoplecount);

        // Closes this step when the last step posts "perfectSuccess". bindToLifecycle ends the
        // subscription along with the activity.
        EventBus.getInstance().toObservable("perfectSuccess").compose(bindToLifecycle())
                .subscribe(object -> {
                    finish();
                });
    }

    @Override
    protected void initView() {
        mJmTopBar.setOnLeftClickListener(this::onBackPressed);
        // Each spinner gets its own listener built with this activity. The next button reads area,
        // hytype, qytype and peoplecount only from perfectBean's results, never from the spinners.
        areaSpinner.setOnItemSelectedListener(new AreaSelectListener(this));
        hytypeSpinner.setOnItemSelectedListener(new IndustryTypeSelectListener(this));
        qytypeSpinner.setOnItemSelectedListener(new EnterpriseTypeSelectListener(this));
        peoplecountSpinner.setOnItemSelectedListener(new HeadcountSelectListener(this));
        // Checks run in a fixed order and stop at the first failure with a single toast. Only the
        // address comes from a text field here. The name, number, date, capital and scope fields
        // are neither checked nor copied back.
        nextBtn.setOnClickListener(view -> {
            String qyaddress = qyaddressEt.getText().toString();
            if(StringUtils.isEmpty(qyaddress)){
                ToastUtils.showShort("请输入企业联系地址");
                return;
            }
            if(StringUtils.isEmpty(perfectBean.getParams().getResults().getArea())){
                ToastUtils.showShort("请选择所属管辖区域");
                return;
            }
            if(StringUtils.isEmpty(perfectBean.getParams().getResults().getHytype())){
                ToastUtils.showShort("请选择行业类别");
                return;
            }
            if(StringUtils.isEmpty(perfectBean.getParams().getResults().getQytype())){
                ToastUtils.showShort("请选择企业类型");
                return;
            }
            if(StringUtils.isEmpty(perfectBean.getParams().getResults().getPeoplecount())){
                ToastUtils.showShort("请选择企业人数");
                return;
            }
            // The address is written only after every check passes, and then the whole bean goes
            // to step two.
            perfectBean.getParams().getResults().setQyaddress(qyaddress);
            FrPerfectActivity2.start(this,perfectBean);
        });
    }

    @Override
    public void onPerfectSuccess(FrPerfectBean response) {
        // A null response, or one without params or results, leaves both the form and the
        // current bean untouched.
        if(response == null){
            return;
        }
        FrPerfectBean.ParamsBean params = response.getParams();
        if(params != null){
            FrPerfectBean.ParamsBean.ResultsBean results = params.getResults();
            if(results != null){
                // The response replaces the bean as a whole, so its values, not the earlier empty
                // bean, go on to the later steps.
                this.perfectBean = response;
                cornameEt.setText(results.getCorname());
                cornumberEt.setText(results.getCornumber());
                qyaddressEt.setText(results.getQyaddress());
                // A date that StringUtils counts as empty is shown as an empty string.
                apprdateEt.setText(StringUtils.isEmpty(results.getApprdate())?"":results.getApprdate());
                regcapEt.setText(results.getRegcap());
                opscopeEt.setText(results.getOpscope());
                String area = results.getArea();
                // The first equal name picks the position. For example, if area equals
                // areaNames[2], the spinner moves to index 2. With no match, or a null area, the
                // spinner keeps its position.
                if(areaNames!=null){
                    for (int i = 0; i < areaNames.length; i++) {
                        if(areaNames[i].equals(area)){
                            areaSpinner.setSelection(i);
                            break;
                        }
                    }
                }
                // Same lookup as for area, over the hytype names.
                String hytype = results.getHytype();
                if(hytypeNames!=null){
                    for (int i = 0; i < hytypeNames.length; i++) {
                        if(hytypeNames[i].equals(hytype)){
                            hytypeSpinner.setSelection(i);
                            break;
                        }
                    }
                }
                // Same lookup, over the qytype names.
                String qytype = results.getQytype();
                if(qytypeNames!=null){
                    for (int i = 0; i < qytypeNames.length; i++) {
                        if(qytypeNames[i].equals(qytype)){
                            qytypeSpinner.setSelection(i);
                            break;
                        }
                    }
                }
                // Same lookup, over the peoplecount names.
                String peoplecount= results.getPeoplecount();
                if(peoplecountNames!=null){
                    for (int i = 0; i < peoplecountNames.length; i++) {
                        if(peoplecountNames[i].equals(peoplecount)){
                            peoplecountSpinner.setSelection(i);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPerfectFinish() {

    }

    /**
     * Presenter errors are toasted unless the message is empty.
     */
    @Override
    public void showError(String errorMsg) {
        if(!StringUtils.isEmpty(errorMsg)){
            ToastUtils.showShort(errorMsg);
        }
    }

    /**
     * Supplies the presenter that initData uses to load the saved details.
     */
    @Override
    public void createPresenter() {
        presenter = new PerfectPresenterImpl();
    }
}
