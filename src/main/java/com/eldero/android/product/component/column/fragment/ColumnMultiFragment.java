/*
 * Lists the resources under one category and opens the one that is tapped. initView reads the
 * factory arguments and attaches an empty ColumnMultiAdapter. initData shows the loading view and
 * asks ResourcePresenter for data. showResources then fills the adapter, swaps the loading view
 * for the list or an empty-state message, and sets the tap handler. A tapped resource whose two
 * type fields are both "1" opens another ColumnMultiActivity one level deeper; any other resource
 * opens through WrapFragmentActivity.
 */
package com.eldero.android.product.component.column.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.base.BaseFragment;
import com.eldero.android.complat.widget.JmLoadingView;
import com.eldero.android.product.R;
import com.eldero.android.product.component.WrapFragmentActivity;
import com.eldero.android.product.component.column.activity.ColumnMultiActivity;
import com.eldero.android.product.component.column.adapter.ColumnMultiAdapter;
import com.eldero.android.product.component.resource.ResourceItem;
import com.eldero.android.product.component.resource.ResourcePresenter;
import com.eldero.android.product.component.resource.ResourceView;

import java.util.List;

public class ColumnMultiFragment extends BaseFragment<ResourcePresenter> implements
        ResourceView{

    @BindView(R.id.column_rv)
    RecyclerView columnRv;
    @BindView(R.id.column_progressbar)
    JmLoadingView columnPb;
    @BindView(R.id.column_nodata_tv)
    TextView nodataTv;

    private ColumnMultiAdapter adapter;
    private String cateId = "";
    private String parId = "";
    /**
     * This default of true also applies when the fragment has no arguments.
     */
    private boolean needRequest = true;

    /**
     * Used by ColumnMultiActivity for each nested level.
     */
    public static ColumnMultiFragment newInstance(String cateId, String parId) {
        return newInstance(cateId, parId, false);
    }

    /**
     * needRequest is stored as NEED_REQUEST. When true, resources load with the category id in both
     * places and categories load too. When false, resources load with the given parent id.
     */
    public static ColumnMultiFragment newInstance(String cateId, String parId, boolean needRequest) {
        Bundle args = new Bundle();
        args.putString("CATE_ID", cateId);
        args.putString("PARID", parId);
        args.putBoolean("NEED_REQUEST", needRequest);
        ColumnMultiFragment fragment = new ColumnMultiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With needRequest true, the empty parent id is never used.
     */
    public static ColumnMultiFragment newInstance(String cateId) {
        return newInstance(cateId, "", true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.column_fragment;
    }

    @Override
    protected void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys fall back to empty ids and to loading by category.
            cateId = arguments.getString("CATE_ID", "");
            parId = arguments.getString("PARID", "");
            needRequest = arguments.getBoolean("NEED_REQUEST", true);
        }
        columnRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        columnRv.setItemAnimator(new DefaultItemAnimator());
        adapter = new ColumnMultiAdapter();
        columnRv.setAdapter(adapter);
    }

    @Override
    public void createPresenter() {
        presenter = new ResourcePresenter();
    }

    @Override
    protected void initData() {
        // The loading view stays up until showResources runs.
        columnPb.setVisibility(View.VISIBLE);
        nodataTv.setVisibility(View.GONE);
        if (needRequest){
            presenter.loadResources(cateId, cateId);
            presenter.loadCates(cateId);
        }else {
            presenter.loadResources(cateId, parId);
        }
    }

    @Override
    public void showFlaggedResources(List<ResourceItem> colItems) {

    }

    @Override
    public void showResources(List<ResourceItem> colItems) {
        adapter.setItems(colItems);
        
        // An empty or null result hides the loading view and shows the no-data text instead.
        if (adapter.getItemSize() > 0){
            columnPb.setVisibility(View.GONE);
            nodataTv.setVisibility(View.GONE);
        }else {
            columnPb.setVisibility(View.GONE);
            nodataTv.setVisibility(View.VISIBLE);
        }

        // The handler reads from colItems, the same list setItems has just installed when it is
        // not null, so positions match the rows shown.
        adapter.setItemClickListener((view, position) -> {
            if ("1".equals(colItems.get(position).getResourceType()) && "1".equals(colItems.get(position).getInventType())) {
                // The tapped resource's id becomes the next level's parent id, while the category
                // id is passed on unchanged.
                ColumnMultiActivity.start(getActivity(), cateId,colItems.get(position).getResourceId(),colItems.get(position).getResourceName());
            } else {
                WrapFragmentActivity.startColumn(getActivity(), colItems.get(position));
            }
        });
    }

}
