/*
 * Builds a three-item action sheet, clicks the third row of its item container, and checks that
 * the listener gets index 2 and the sheet is no longer showing.
 */
package com.eldero.android.complat.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.ViewGroup;

import com.eldero.android.product.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionSheetTest {

    @Test
    public void tappedItemGivesItsIndexAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts at -1, which no item has, so a listener that never runs fails the assertion
        // instead of passing by chance.
        int[] tapped = {-1};
        ActionSheet.Builder builder = new ActionSheet.Builder(activity);
        builder.setItems(new String[]{"拍摄", "拍照", "从相册中获取"});
        builder.setOnItemClickListener((dialog, which) -> tapped[0] = which);
        ActionSheet sheet = builder.build();
        sheet.show();

        ViewGroup items = sheet.findViewById(R.id.jm_action_sheet_items);
        items.getChildAt(2).performClick();
        assertEquals(2, tapped[0]);
        assertFalse(sheet.isShowing());
    }
}
