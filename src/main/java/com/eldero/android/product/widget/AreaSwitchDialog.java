/*
 * Dialog that lets the user pick one of thirteen fixed areas from a four-column grid and stores
 * the choice in SpHelper under the switch_area key. onCreate sets the layout and window first;
 * initViews then finds the views and setupAreaList restores the saved index, so the views exist
 * before the list is filled. Tapping an item saves the index, updates the heading and highlight
 * through the listener, and then dismisses the dialog.
 */
package com.eldero.android.product.widget;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldero.android.complat.utils.SpHelper;
import com.eldero.android.product.R;

/**
 * 切换区县弹窗
 */

public class AreaSwitchDialog extends AlertDialog {
    private Context context;
    private TextView currentAreaView;
    private RecyclerView areaListView;
    private AreaAdapter adapter;

    /**
     * The stored value is an index into this array, so reordering or removing entries changes
     * which area a saved value means.
     */
    private final String[] areas = {
            "徐州市", "丰县", "沛县", "睢宁县", "邳州市", "新沂市", "铜山县",
            "鼓楼区", "云龙区", "泉山区", "贾汪区", "经开区", "高新区"
    };

    public AreaSwitchDialog(Context c) {
        super(c);
        this.context = c;
    }

    private void setupAreaList() {
        // Defaults to 0, the first entry, when nothing is saved; the saved value must lie between
        // 0 and 12, or areas[index] throws.
        int index = SpHelper.getInstance().getInt("switch_area", 0);
        adapter = new AreaAdapter(areas, index);
        areaListView.setAdapter(adapter);
        currentAreaView.setText(areas[index]);
        // The listener runs before the item click handler dismisses the dialog, so the choice is
        // saved even though the dialog closes right away.
        adapter.setListener(position -> {
            SpHelper.getInstance().putInt("switch_area", position);
            currentAreaView.setText(areas[position]);
            adapter.setSelectedIndex(position);
        });
    }

    private void initViews() {
        currentAreaView = findViewById(R.id.current_area_tv);
        ImageView closeView = findViewById(R.id.switch_close_iv);
        areaListView = findViewById(R.id.switch_area_rv);
        // Four columns, so the thirteen areas fill three full rows plus one item on a fourth row.
        areaListView.setLayoutManager(new GridLayoutManager(context, 4));
        // The close icon is null-checked, while the other two views are used without a check.
        if (closeView != null) {
            closeView.setOnClickListener(v -> dismiss());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.switch_area_dialog);
        setCanceledOnTouchOutside(true);
        Window dialogWindow = getWindow();
        // Without a window, the rest of the setup, including initViews and setupAreaList, is
        // skipped.
        if (dialogWindow == null) return;
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setGravity(Gravity.CENTER);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets views inside the dialog bring up the soft keyboard.
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        WindowManager windowManager = dialogWindow.getWindowManager();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(mDisplayMetrics);
        // Worked example: on a screen 1080 pixels wide, the dialog is 972 pixels wide.
        lp.width = (int) (mDisplayMetrics.widthPixels * 0.9);
        dialogWindow.setAttributes(lp);
        initViews();
        setupAreaList();
    }

    private class AreaViewHolder extends RecyclerView.ViewHolder {
        public AreaViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class AreaAdapter extends RecyclerView.Adapter<AreaViewHolder> {

        /**
         * Position drawn as selected; changing it through setSelectedIndex rebinds every row so
         * the highlight moves.
         */
        private int selectedIndex;
        private AreaSelectedListener listener;
        private String[] areas;

        public AreaAdapter(String[] items, int index) {
            this.selectedIndex = index;
            this.areas = items;
        }

        @Override
        public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View item = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.switch_area_item, parent, false);
            return new AreaViewHolder(item);
        }

        @Override
        public void onBindViewHolder(AreaViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(areas[position]);
            // Marks as selected only the row whose position equals selectedIndex.
            holder.itemView.setSelected(selectedIndex == position);
            // The listener is optional and runs before dismiss, so a tap without a listener just
            // closes the dialog.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null)
                    listener.onAreaSelected(position);
                AreaSwitchDialog.this.dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return areas.length;
        }

        public void setListener(AreaSelectedListener listener) {
            this.listener = listener;
        }

        public void setSelectedIndex(int index) {
            this.selectedIndex = index;
            // A full refresh clears the old highlight as well as drawing the new one.
            notifyDataSetChanged();
        }
    }

    public interface AreaSelectedListener {
        void onAreaSelected(int position);
    }
}
