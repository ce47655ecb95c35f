/*
 * Keeps emoji out of the comment box and updates the remaining-characters counter, working
 * directly on the dialog's shared fields.
 */
package com.eldero.android.product.component.comment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.eldero.android.complat.utils.StringUtils;
import com.eldero.android.complat.utils.ToastUtils;

class CommentInputWatcher implements TextWatcher {

    final CommentDialog dialog;

    CommentInputWatcher(CommentDialog dlg) {
        dialog = dlg;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // lastText is frozen while hasEmoji is set. Because of this, the setText in
        // afterTextChanged, which fires this watcher again, does not store the emoji text.
        if (!dialog.hasEmoji) {
            dialog.lastText = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // before == 0 means a pure insertion, and the check covers the text from the insertion
        // point to the end. A replace or delete clears hasEmoji. The restoring setText below
        // replaces non-empty text, so its second pass clears hasEmoji and ends in the counter
        // branch.
        if (before == 0) {
            CharSequence addCS = s.subSequence(start, s.length());
            dialog.hasEmoji = StringUtils.containsEmoji(addCS.toString());
        } else {
            dialog.hasEmoji = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (dialog.hasEmoji) {
            // 输入了表情时恢复为之前的文本
            dialog.editText.setText(dialog.lastText);
            // Puts the cursor at the end of the restored text.
            dialog.editText.setSelection(dialog.lastText.length());
            dialog.editText.invalidate();
            ToastUtils.showShort("不支持表情输入");
        } else {
            int len = s.length();
            // With the 140 limit, 25 characters show 115 left; beyond 140 the counter is left as
            // it was.
            if (len <= 140) {
                dialog.countText.setText("还可以输入" + (140 - len) + "字");
                dialog.countText.setTextColor(Color.BLACK);
            }
        }
    }

}
