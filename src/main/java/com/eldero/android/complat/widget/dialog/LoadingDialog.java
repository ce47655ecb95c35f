/*
 * A title-less dialog that puts an optional spinner beside an optional message in a horizontal
 * row. Builder collects the settings and create() lays them out, and a touch outside does not
 * close the dialog.
 */
package com.eldero.android.complat.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldero.android.complat.widget.JmLoadingView;

/**
 * 进度提示对话框：图标（类型1为加载中的转圈，其他类型不显示图标）和一句提示文字。
 */
public class LoadingDialog extends Dialog {

    /**
     * Any other icon type, including the default 0, shows no spinner.
     */
    private static final int ICON_TYPE_LOADING = 1;

    private LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {

        private final Context context;
        private String message;
        /**
         * Defaults to 0, so no spinner is shown unless setIconType(1) is called.
         */
        private int iconType;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            // 20 dp in pixels; with density 2 it is 40 px, used around the row and between spinner
            // and text.
            int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            // LinearLayout is horizontal by default, so the spinner and the message sit side by
            // side and are centred vertically.
            root.setGravity(Gravity.CENTER_VERTICAL);
            root.setPadding(padding, padding, padding, padding);
            if (iconType == ICON_TYPE_LOADING) {
                root.addView(new JmLoadingView(context));
            }
            // A null message adds no text view, so only the spinner or an empty padded box
            // remains.
            if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                messageView.setPadding(padding, 0, 0, 0);
                root.addView(messageView);
            }
            dialog.setContentView(root);
            // Outside taps are ignored, and the back key is left to the Dialog default.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
