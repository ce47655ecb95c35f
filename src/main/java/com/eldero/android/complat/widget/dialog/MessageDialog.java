/*
 * Builds a small dialog in code, with no layout file: a vertical column holding an optional bold
 * title, an optional message and a right-aligned row of up to two text buttons. The Builder
 * setters only store values. create() reads the title, message, color and button texts once to
 * build the views. The button listeners, however, are read from the Builder's fields only when a
 * button is clicked. Each click passes the dialog, the matching DialogInterface constant and the
 * clicked view to the stored listener, then dismisses the dialog. All sizes are given in dp and
 * turned into pixels by dp() using the screen density.
 */
package com.eldero.android.complat.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldero.android.product.R;

/**
 * 提示对话框：标题、内容和最多两个按钮。点击按钮先回调它的监听（可为null），再关闭对话框。
 */
public class MessageDialog extends Dialog {

    /**
     * Private, so dialogs come only from Builder.create(). The title bar is turned off here,
     * before create() calls setContentView, because a window feature must be requested before
     * content is set; the title is drawn as a TextView instead.
     */
    private MessageDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {

        public interface OnNegativeClickListener {
            /**
             * which is DialogInterface.BUTTON_NEGATIVE, button the clicked button view.
             */
            void onClick(DialogInterface dialog, int which, View button);
        }

        public interface OnPositiveClickListener {
            /**
             * which is DialogInterface.BUTTON_POSITIVE, button the clicked button view.
             */
            void onClick(DialogInterface dialog, int which, View button);
        }

        /**
         * Used to build every view, to read the button color and to get the density for dp(), so
         * it must stay valid for as long as the dialog is shown.
         */
        private final Context context;
        private String title;
        private String message;
        /**
         * Boxed so that null means "not set", in which case the message TextView keeps its default
         * text color.
         */
        private Integer messageColor;
        private String negativeText;
        private OnNegativeClickListener negativeListener;
        private String positiveText;
        private OnPositiveClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setMessageColor(int color) {
            this.messageColor = color;
            return this;
        }

        public Builder setNegativeButton(String text, OnNegativeClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(String text, OnPositiveClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /**
         * A null field is simply skipped: no title gives no title view and no message gives no
         * message view. A button whose text is null is not added even if a listener was set. If
         * neither button has text, the row is still added and stays empty apart from its 12dp top
         * padding. The negative button is added first, so with Gravity.END the positive button
         * sits rightmost.
         */
        public MessageDialog create() {
            MessageDialog dialog = new MessageDialog(context);
            int padding = dp(20);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // At density 2.0, dp(20) gives 40 px on the left, top and right, and dp(8) gives 16 px
            // at the bottom.
            root.setPadding(padding, padding, padding, dp(8));
            // Keeps a short title or message from producing a narrow dialog: at density 2.0 the
            // content is at least 560 px wide.
            root.setMinimumWidth(dp(280));

            if (title != null) {
                TextView titleView = new TextView(context);
                titleView.setText(title);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                titleView.setTypeface(Typeface.DEFAULT_BOLD);
                titleView.setPadding(0, 0, 0, dp(12));
                root.addView(titleView);
            }
            if (message != null) {
                TextView messageView = new TextView(context);
                messageView.setText(message);
                messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                if (messageColor != null) {
                    messageView.setTextColor(messageColor);
                }
                root.addView(messageView);
            }

            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            buttons.setPadding(0, dp(12), 0, 0);
            if (negativeText != null) {
                // The lambda reads negativeListener from the Builder at click time. A
                // setNegativeButton call made after create() therefore swaps the listener of a
                // dialog that is already built, while the button text stays as it was created.
                buttons.addView(button(R.id.jm_dialog_negative, negativeText, v -> {
                    if (negativeListener != null) {
                        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE, v);
                    }
                    // Runs after the listener returns, so the listener still sees the dialog
                    // showing. It also runs when no listener is set, so every button closes the
                    // dialog.
                    dialog.dismiss();
                }));
            }
            if (positiveText != null) {
                // Same flow as the negative button, with BUTTON_POSITIVE and the positive
                // listener, also read at click time.
                buttons.addView(button(R.id.jm_dialog_positive, positiveText, v -> {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE, v);
                    }
                    dialog.dismiss();
                }));
            }
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        /**
         * Buttons are styled TextViews carrying ids R.id.jm_dialog_negative and
         * R.id.jm_dialog_positive, so code holding the dialog can find them with findViewById.
         * Their color comes from the R.color.jm_dialog_button resource.
         */
        private TextView button(int id, String text, View.OnClickListener listener) {
            TextView button = new TextView(context);
            button.setId(id);
            button.setText(text);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            button.setTextColor(ContextCompat.getColor(context, R.color.jm_dialog_button));
            button.setPadding(dp(16), dp(12), dp(16), dp(12));
            button.setOnClickListener(listener);
            return button;
        }

        private int dp(int value) {
            // Rounds to the nearest pixel. At density 1.5, dp(20) is 30; at density 2.625, dp(12)
            // is 31.5, which rounds to 32.
            return Math.round(value * context.getResources().getDisplayMetrics().density);
        }
    }
}
