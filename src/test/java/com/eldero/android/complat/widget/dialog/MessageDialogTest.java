/*
 * Checks that the positive button of a message dialog reports DialogInterface.BUTTON_POSITIVE to
 * its listener and closes the dialog, and that a negative button set with a null listener closes
 * it without calling anything. The same builder creates both dialogs, so it also shows that the
 * builder can be used again.
 */
package com.eldero.android.complat.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.DialogInterface;

import com.eldero.android.product.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    @Test
    public void buttonsCallTheirListenersAndClose() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] which = {0};
        MessageDialog.Builder builder = new MessageDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("确定吗？");
        // The cast chooses which setNegativeButton overload receives the null listener.
        builder.setNegativeButton("取消", (MessageDialog.Builder.OnNegativeClickListener) null);
        builder.setPositiveButton("确定", (dialog, w, others) -> which[0] = w);

        MessageDialog dialog = builder.create();
        dialog.show();
        dialog.findViewById(R.id.jm_dialog_positive).performClick();
        assertEquals(DialogInterface.BUTTON_POSITIVE, which[0]);
        assertFalse(dialog.isShowing());

        // A button without a listener only closes the dialog.
        dialog = builder.create();
        dialog.show();
        dialog.findViewById(R.id.jm_dialog_negative).performClick();
        assertFalse(dialog.isShowing());
        // which still holds the value from the first dialog, so the negative click reached no
        // listener.
        assertEquals(DialogInterface.BUTTON_POSITIVE, which[0]);
    }
}
