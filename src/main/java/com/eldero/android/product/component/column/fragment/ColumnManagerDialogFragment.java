/*
 * A full-screen dialog for managing columns: a grid of chosen columns, four to a row, and a list
 * of other columns, both loaded through ResourcePresenter for the channel id given at creation.
 * Tapping a listed column appends it to the grid. In edit mode, tapping a grid column's delete
 * icon moves it to the head of the list, and dragging reorders the grid. Each change is saved
 * through the presenter and then reported to the optional ColumnChangeListener, while ordinary
 * taps outside edit mode go to the ColumnClickListener. Drags run from the grid adapter's touch
 * listener through onItemSelected to the ItemTouchHelper.
 */
package com.eldero.android.product.component.column.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.eldero.android.complat.utils.ClickUtils;
import com.eldero.android.complat.utils.ScreenUtils;
import com.eldero.android.complat.widget.roundwidget.JmRoundTextView;
import com.eldero.android.product.R;
import com.eldero.android.product.component.BaseMvpFragment;
import com.eldero.android.product.component.column.adapter.ColumnManagerAdapter;
import com.eldero.android.product.component.resource.ResourceItem;
import com.eldero.android.product.component.resource.ResourcePresenter;
import com.eldero.android.product.component.resource.ResourceView;
import com.eldero.android.product.component.touch.ItemDragCallback;
import com.eldero.android.product.component.touch.ItemSelectListener;
import com.eldero.android.product.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class ColumnManagerDialogFragment extends BaseMvpFragment<ResourcePresenter>
        implements ResourceView, ItemSelectListener {

    @BindView(R.id.mine_channel_rv)
    RecyclerView mineRv;
    @BindView(R.id.more_rv)
    RecyclerView moreRv;
    @BindView(R.id.edit_tv)
    JmRoundTextView editTv;
    @BindView(R.id.manager_close_iv)
    ImageView closeIv;
    @BindView(R.id.my_column_hint_tv)
    TextView columnHintTv;

    private ColumnClickListener itemClickListener;
    /**
     * Told of each removal, move and addition after the change has been sent to the presenter.
     */
    private ColumnChangeListener changeListener;
    private ColumnManagerAdapter mineAdapter;
    private ColumnManagerAdapter moreAdapter;
    private ItemTouchHelper touchHelper;
    private String channelId;

    public interface ColumnClickListener {
        void onItemClick(int position);
    }

    public interface ColumnChangeListener {
        void onItemRemoved(int position);

        void onItemMoved(int srcPosition, int targetPosition);

        void onItemAdded(ResourceItem item);
    }


    public static ColumnManagerDialogFragment newInstance(String channelId) {
        Bundle args = new Bundle();
        args.putString("CHANNEL_ID", channelId);
        ColumnManagerDialogFragment fragment = new ColumnManagerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.column_manage_fragment;
    }

    @Override
    protected void initViews() {
        mineRv.setLayoutManager(new GridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false));
        mineRv.setItemAnimator(new DefaultItemAnimator());

        moreRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        moreRv.setItemAnimator(new DefaultItemAnimator());


        closeIv.setOnClickListener(view -> dismiss());

        // Both labels are chosen from the mode before it is flipped, so they describe the state
        // being entered.
        editTv.setOnClickListener(view -> {
            columnHintTv.setText(mineAdapter.isEditMode()?"点击进入栏目":"拖动排序");
            editTv.setText(mineAdapter.isEditMode()?"编辑":"完成");
            mineAdapter.setEditMode(!mineAdapter.isEditMode());
        }
        );
    }

    @Override
    public void initPresenter() {
        presenter = new ResourcePresenter();
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            channelId = arguments.getString("CHANNEL_ID");
        }
        // Two requests differing only in the second argument; the presenter answers through
        // showResources and showFlaggedResources.
        presenter.loadCategoryList(channelId, "0");
        presenter.loadCategoryList(channelId, "1");
    }

    @Override
    public void showFlaggedResources(List<ResourceItem> colItems) {
        // Each call builds a fresh adapter around the given list, replacing any earlier one.
        moreAdapter = new ColumnManagerAdapter(colItems, 1, this);
        moreRv.setAdapter(moreAdapter);

        moreAdapter.setItemClickListener((view, position) -> {
            // Fast repeated taps are ignored, and so is a negative position from a holder that is
            // no longer laid out.
            if (!ClickUtils.isFastClick() && position >= 0) {
                ResourceItem item = moreAdapter.getItems().get(position);
                // The tapped column moves to the end of the grid. Its order is one past the last
                // grid row's order, so a last order of 7 gives 8.
                item.setIsTop("1");
                // Reads the grid's last row, so the grid adapter must exist and hold at least one
                // row when a listed column is tapped.
                int orderId = mineAdapter.getItems().get(mineAdapter.getItemCount() - 1).getOrderId();
                item.setOrderId(orderId + 1);
                // The column joins the grid before it leaves the list, and it is saved with isTop
                // already set to the grid value.
                mineAdapter.addItem(mineAdapter.getItemCount(), item);
                moreAdapter.removeItem(position);

                presenter.saveResource(item, channelId);

                if (changeListener != null) {
                    changeListener.onItemAdded(item);
                }
            }
        });
    }

    @Override
    public void showResources(List<ResourceItem> colItems) {
        // Drag support and listeners are attached right after setAdapter, before the grid lays out
        // its rows, so the holders created later pick them up.
        mineAdapter = new ColumnManagerAdapter(colItems, 0, this);
        mineRv.setAdapter(mineAdapter);
        initMineAdapter();
        mineAdapter.setItemClickListener((view, position) -> {
            if (mineAdapter.isEditMode()) {
                //不可编辑的栏目不能做删除操作
                if (position >= AppConfig.defaultTab) {
                    ResourceItem item = mineAdapter.getItems().get(position);
                    item.setIsTop("0");
                    // If the list of other columns does not exist yet, a one-item list creates it.
                    if (moreAdapter == null) {
                        List<ResourceItem> tempList = new ArrayList<>();
                        tempList.add(0, item);
                        showFlaggedResources(tempList);
                    } else {
                        moreAdapter.addItem(0, item);
                    }
                    mineAdapter.removeItem(position);
                    moreRv.scrollToPosition(0);

                    presenter.saveResource(item,channelId);
                    if (changeListener != null) {
                        // Reports the position the column had before it was removed.
                        changeListener.onItemRemoved(position);
                    }
                }
            } else if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
        // Each completed move saves the whole grid order, not only the moved row.
        mineAdapter.setSwapListener((srcPosition, targetPosition) -> {
            presenter.saveResources(mineAdapter.getItems(),channelId);
            if (changeListener != null) {
                changeListener.onItemMoved(srcPosition, targetPosition);
            }
        });
    }

    private void initMineAdapter() {
        // One callback object serves both as the ItemTouchHelper callback and as the adapter's
        // drag switch, so the adapter's touch listener can turn on and off the drags it performs.
        ItemDragCallback dragCallback = new ItemDragCallback(mineAdapter);
        touchHelper = new ItemTouchHelper(dragCallback);
        touchHelper.attachToRecyclerView(mineRv);
        mineAdapter.setDragListener(dragCallback);

    }

    @Override
    public void onItemSelected(RecyclerView.ViewHolder holder) {
        // Called by the grid adapter on ACTION_DOWN in edit mode; initMineAdapter must already
        // have created the touch helper.
        touchHelper.startDrag(holder);
    }


    public void setChangeListener(ColumnChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setItemClickListener(ColumnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window == null) {
                return;
            }
            // Clearing the background and the dim, then sizing the window to the screen width and
            // full height, makes the dialog cover the screen. This runs only when a dialog window
            // exists.
            window.setBackgroundDrawable(null);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setWindowAnimations(R.style.ColumnDialogAnimation);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils.getScreenWidth();
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.dimAmount = 0f;
            window.setAttributes(params);
        }
    }
}
