/*
 * Shows one demand record in detail. initData takes the DemandBean passed under the "bean" extra
 * and copies its title, number, state, dates, answer and unit into the bound TextViews.
 */
package com.eldero.android.product.appproject.demand;

import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseActivity;
import com.eldero.android.complat.widget.JmTopBar;
import com.eldero.android.product.R;

public class DemandDetailActivity extends BaseActivity {
    @BindView(R.id.top_toolbar)
    JmTopBar mJmTopBar;
    @BindView(R.id.ask_content_tv)
    TextView askContentTv;
    @BindView(R.id.transactno_tv)
    TextView transactnoTv;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.submitdate_tv)
    TextView submitdateTv;
    @BindView(R.id.answer_content_tv)
    TextView answerContentTv;
    @BindView(R.id.groupname_tv)
    TextView groupnameTv;
    @BindView(R.id.updatetime_tv)
    TextView updatetimeTv;

    /**
     * Left empty because this screen has no presenter.
     */
    @Override
    public void createPresenter() {

    }

    @Override
    protected void initTopBar() {
        mJmTopBar.setTitle("答复详情");
        // The top bar's left button acts like the system back key.
        mJmTopBar.setOnLeftClickListener(this::onBackPressed);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.demand_detail_activity;
    }

    @Override
    protected void initData() {
        // With no intent or no bean, the text views stay as inflated instead of the screen
        // failing.
        if (getIntent()==null){
            return;
        }
        // The caller must put the record under the key "bean" as a Parcelable; it is rebuilt here
        // through DemandBean.CREATOR.
        DemandBean demandBean = getIntent().getParcelableExtra("bean");
        if (demandBean==null){
            return;
        }
         askContentTv.setText(demandBean.getTitle());
        transactnoTv.setText(demandBean.getTransactno());
         stateTv.setText(demandBean.getState());
        submitdateTv.setText(demandBean.getSubmitdate());
         answerContentTv.setText(demandBean.getOpinion());
        groupnameTv.setText(demandBean.getGroupname());
        updatetimeTv.setText(demandBean.getUpdatetime());
    }
}
