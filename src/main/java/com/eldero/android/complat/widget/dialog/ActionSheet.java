/*
 * A dialog that lists options at the bottom of the screen. It is built only through Builder, which
 * makes one centred text row per item and gives each row its index. The window is then set to full
 * width, white and pinned to the bottom.
 */
package com.eldero.android.complat.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldero.android.product.R;

/**
 * 底部弹出的选项列表。点击一项时把它的下标交给 OnItemClickListener，然后关闭。
 */
public class ActionSheet extends Dialog {

    private ActionSheet(Context context) {
        super(context);
        // A window feature must be requested before any content is set, so it happens in the
        // constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {

        private final Context context;
        /**
         * Starts empty, so build() without setItems gives a sheet with no rows.
         */
        private String[] items = new String[0];
        private DialogInterface.OnClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setItems(String[] items) {
            this.items = items;
            return this;
        }

        public Builder setOnItemClickListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet build() {
            ActionSheet sheet = new ActionSheet(context);
            LinearLayout list = new LinearLayout(context);
            list.setId(R.id.jm_action_sheet_items);
            list.setOrientation(LinearLayout.VERTICAL);
            TypedValue pressed = new TypedValue();
            // With resolveRefs true the theme's ripple or selector drawable comes back as a
            // resource id for each row's pressed state.
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, pressed, true);
            // The 14 dp padding in pixels; with density 2 it is 28 px on each side.
            int padding = Math.round(14 * context.getResources().getDisplayMetrics().density);
            for (int i = 0; i < items.length; i++) {
                // A final copy is needed for the lambda, and it fixes each row's own index.
                final int index = i;
                TextView item = new TextView(context);
                item.setText(items[i]);
                item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                item.setGravity(Gravity.CENTER);
                item.setPadding(padding, padding, padding, padding);
                item.setBackgroundResource(pressed.resourceId);
                item.setOnClickListener(v -> {
                    if (listener != null) {
                        // The sheet is passed as the DialogInterface, so the listener can tell
                        // which dialog the click came from.
                        listener.onClick(sheet, index);
                    }
                    // Dismissal follows every tap, with or without a listener.
                    sheet.dismiss();
                });
                list.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            sheet.setContentView(list);
            sheet.setCanceledOnTouchOutside(true);
            // The window is changed after setContentView so the layout applies to the final
            // content.
            Window window = sheet.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            // Width fills the screen, and height fits the rows.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return sheet;
        }
    }
}
