/*
 * Backs one of the two column lists in the manager dialog, rendering every row with one layout
 * chosen by the viewType given to the constructor (0 for the editable grid, 1 for the list of
 * other columns). The list passed in is kept and edited in place, so callers reading getItems see
 * every move, insert and removal. In the grid, a touch on a row at or past AppConfig.defaultTab in
 * edit mode enables dragging and hands the holder to the ItemSelectListener, which starts the
 * drag. The drag callback then calls canMove, which reorders items and reports to the swap
 * listener. Click and drag listeners are attached only when holders are created, so they must be
 * set before rows are laid out.
 */
package com.eldero.android.product.component.column.adapter;

import android.annotation.SuppressLint;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldero.android.product.R;
import com.eldero.android.product.config.AppConfig;
import com.eldero.android.product.component.resource.ResourceItem;
import com.eldero.android.product.component.touch.ItemClickListener;
import com.eldero.android.product.component.touch.ItemDragCallback;
import com.eldero.android.product.component.touch.ItemMoveListener;
import com.eldero.android.product.component.touch.ItemSelectListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ColumnManagerAdapter extends RecyclerView.Adapter
        implements ItemDragCallback.MoveCallback {
    /**
     * Being final with constant initialisers makes these two values usable as case labels in
     * onBindViewHolder.
     */
    private final int mineViewType = 0;
    private final int moreViewType = 1;
    private ItemMoveListener swapListener;
    private ItemClickListener itemClickListener;
    private ItemDragCallback dragListener;
    private List<ResourceItem> items = new ArrayList<>();
    private int viewType;
    private boolean editMode = false;

    /**
     * Receives the touched holder on ACTION_DOWN in edit mode; in the dialog this starts the
     * ItemTouchHelper drag.
     */
    private final ItemSelectListener dragHelper;

    public ColumnManagerAdapter(List<ResourceItem> items, int viewType,
                                ItemSelectListener helper) {
        this.items = items;
        this.viewType = viewType;
        this.dragHelper = helper;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItem(int position, ResourceItem item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    public void setDragListener(ItemDragCallback dragListener) {
        this.dragListener = dragListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    public void setSwapListener(ItemMoveListener swapListener) {
        this.swapListener = swapListener;
    }

    /**
     * Rows before AppConfig.defaultTab are a fixed head: a drop onto them is refused, so they keep
     * their order. Any other drop moves the row and reports source and target to the swap
     * listener.
     */
    @Override
    public boolean canMove(int srcPosition, int targetPosition) {
        if (targetPosition < AppConfig.defaultTab) {
            return false;
        }
        notifyItemMoved(srcPosition, targetPosition);

        ResourceItem resourceItem = items.get(srcPosition);

        // Neighbouring positions swap directly. For a longer jump the row is inserted at its new
        // place and the old copy removed: moving 5 to 2 inserts at 2, which shifts the old copy to
        // 6, so 6 is removed; moving 2 to 5 inserts at 6 and removes 2, leaving the row at 5.
        if (Math.abs(srcPosition - targetPosition) == 1) {
            Collections.swap(items, srcPosition, targetPosition);
        } else if ((srcPosition - targetPosition) > 0) {
            items.add(targetPosition, resourceItem);
            items.remove(srcPosition + 1);
        } else {
            items.add(targetPosition + 1, resourceItem);
            items.remove(srcPosition);
        }

        if (swapListener != null) {
            swapListener.onItemMoved(srcPosition, targetPosition);
        }
        return true;
    }

    /**
     * Every row gets the same type, taken from the constructor argument rather than the position.
     */
    @Override
    public int getItemViewType(int position) {
        if (viewType == mineViewType) {
            return mineViewType;
        } else {
            return moreViewType;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == mineViewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.column_manager_mine_item, parent, false);
            MineViewHolder holder = new MineViewHolder(view);
            bindDragTouch(holder);
            bindItemClick(holder);
            bindMineClick(holder);
            return holder;
        } else if (viewType == moreViewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.column_manager_more_item, parent, false);
            MoreViewHolder holder = new MoreViewHolder(view);
            bindMoreClick(holder);
            return holder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResourceItem item = items.get(position);
        switch (holder.getItemViewType()) {
            case mineViewType:
                MineViewHolder mineHolder = (MineViewHolder) holder;
                mineHolder.nameTv.setText(item.getResourceName());
                // Delete icons show only in edit mode and only on rows past the fixed head.
                if (editMode && position >= AppConfig.defaultTab) {
                    mineHolder.deleteIv.setVisibility(View.VISIBLE);
                } else {
                    mineHolder.deleteIv.setVisibility(View.GONE);
                }
                break;
            case moreViewType:
                MoreViewHolder moreHolder = (MoreViewHolder) holder;
                moreHolder.moreTv.setText(item.getResourceName());
                break;
            default:
                break;
        }
    }

    private static class MoreViewHolder extends RecyclerView.ViewHolder {
        private TextView moreTv;

        MoreViewHolder(View view) {
            super(view);
            moreTv = view.findViewById(R.id.item_more_tv);
        }
    }

    private static class MineViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTv;
        private ImageView deleteIv;

        MineViewHolder(View view) {
            super(view);
            nameTv = view.findViewById(R.id.item_name_tv);
            deleteIv = view.findViewById(R.id.item_delete_iv);
        }
    }

    /**
     * Rebinds every row so the delete icons appear or hide at once.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public List<ResourceItem> getItems() {
        return items;
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * If no click listener is set when the holder is created, this row stays unclickable even
     * after one is set later.
     */
    private void bindMoreClick(final MoreViewHolder holder) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick(v, holder.getLayoutPosition()));
        }
    }

    /**
     * The delete icon reports through the same listener as the row tap. Row taps are suppressed in
     * edit mode, so a click arriving in edit mode comes from the icon.
     */
    private void bindMineClick(final MineViewHolder holder) {
        if (itemClickListener != null) {
            holder.deleteIv.setOnClickListener(
                    v -> itemClickListener.onItemClick(v, holder.getLayoutPosition()));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void bindDragTouch(final MineViewHolder holder) {
        if (dragListener != null) {
            // Returning false lets the touch carry on to click handling, so taps still register.
            // The drag switch is re-evaluated on every touch, so leaving edit mode or touching a
            // fixed row turns dragging off.
            holder.itemView.setOnTouchListener((v, event) -> {
                if (isEditMode() && holder.getLayoutPosition() >= AppConfig.defaultTab) {
                    dragListener.setDragEnabled(true);
                    if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                        dragHelper.onItemSelected(holder);
                    }
                } else {
                    dragListener.setDragEnabled(false);
                }

                return false;
            });
        }
    }

    private void bindItemClick(final MineViewHolder holder) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                if (!editMode) {
                    itemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

}
