/*
 * ItemTouchHelper callback that lets list items be dragged but never swiped. Long-press dragging
 * stays off until setDragEnabled(true); the layout manager decides the directions, up and down for
 * linear lists and all four for grids. A move is accepted only between items of the same view type
 * and only when the MoveCallback accepts the two adapter positions.
 */
package com.eldero.android.product.component.touch;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;

public class ItemDragCallback extends ItemTouchHelper.Callback {

    private MoveCallback moveCallback;
    /**
     * False by default, so long-press dragging is off until setDragEnabled(true).
     */
    private boolean dragEnabled;

    /**
     * Lets the owner refuse a move by its from and to adapter positions.
     */
    public interface MoveCallback {
        boolean canMove(int from, int to);
    }

    public ItemDragCallback(MoveCallback callback) {
        this.moveCallback = callback;
    }

    /**
     * 判断两个 item 的 ViewType 是否不同
     */
    private boolean isDifferentViewType(RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        return holder.getItemViewType() != target.getItemViewType();
    }

    private int getDragFlags(RecyclerView recyclerView) {
        int flags;
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // 线性布局只能上下拖动，网格布局可以四个方向拖动
        if (!(lm instanceof GridLayoutManager) && !(lm instanceof StaggeredGridLayoutManager)) {
            flags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        } else {
            flags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        return flags;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder holder, int direction) {

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder holder, RecyclerView.ViewHolder target) {
        // canMove is not asked when the view types differ; e.g. dragging a type-0 item over a
        // type-1 header returns false at once.
        return !this.isDifferentViewType(holder, target) && moveCallback.canMove(holder.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // The swipe flags are 0, so onSwiped is never reached by a swipe.
        return makeMovementFlags(getDragFlags(recyclerView), 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return this.dragEnabled;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        super.clearView(recyclerView, holder);
    }

    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }
}
