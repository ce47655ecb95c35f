/*
 * Bottom-anchored, full-width dialog with a text box, a remaining-characters counter, a cancel
 * button and a submit button. onCreate sets up the window and keyboard, then initViews wires the
 * views. Submit hands the raw text to the listener set through setSubmitListener, and closing the
 * dialog is left to the caller. CommentInputWatcher works on the package-private fields to reject
 * emoji and update the counter.
 */
package com.eldero.android.product.component.comment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldero.android.complat.widget.JmEditText;
import com.eldero.android.product.R;

public class CommentDialog extends AppCompatDialog {

    boolean hasEmoji = false;
    JmEditText editText;
    TextView countText;
    String lastText;
    /**
     * The watcher reads and writes hasEmoji, lastText, editText and countText directly, so those
     * fields stay package-private.
     */
    private TextWatcher watcher = new CommentInputWatcher(this);
    private CommentSubmitListener submitListener;
    /**
     * Kept from the constructor to look up the input-method service in onCreate.
     */
    private Context context;

    public CommentDialog(Context ctx) {
        super(ctx);
        context = ctx;
    }

    private void initViews() {
        ImageView cancleImg = findViewById(R.id.cancle);
        ImageView submitImg = findViewById(R.id.submit);
        editText = findViewById(R.id.comment_edit);
        countText = findViewById(R.id.change_text_num);
        editText.addTextChangedListener(watcher);
        cancleImg.setOnClickListener(v -> dismiss());
        submitImg.setOnClickListener(v -> {
            // Without a listener, submit does nothing; the text is passed on untrimmed.
            if (submitListener != null) {
                submitListener.onSubmit(editText.getText().toString());
            }
        });
    }

    public void setSubmitListener(CommentSubmitListener listener) {
        submitListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_dialog);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // With no window, the method returns before initViews, so the text box, counter and
        // buttons are left unwired.
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.GeneralDialogAnimation);
        // Clearing ALT_FOCUSABLE_IM lets the text box take the soft keyboard; the soft-input mode
        // shows it on open and resizes the window around it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard as the dialog opens.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        WindowManager windowManager = window.getWindowManager();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        // The width is set to the display's full pixel width so the dialog spans the screen.
        lp.width = outMetrics.widthPixels;
        window.setAttributes(lp);
        initViews();
    }

    public interface CommentSubmitListener {
        void onSubmit(String content);
    }
}
