/*
 * Starts the screen for one content item, chosen by its infoType string. "4" goes to
 * PhotoBrowseActivity and "5" to WebviewActivity. "6" goes to a video ArticleActivity, "8" and "9"
 * go to WrapFragmentActivity Zt lists, and any other code goes to the plain article. The from
 * string is passed on to each target.
 */
package com.eldero.android.product.component;

import android.content.Context;
import android.content.Intent;

import com.eldero.android.jssdklib.intent.WebviewActivity;
import com.eldero.android.product.component.article.ArticleActivity;
import com.eldero.android.product.component.info.InfoEntry;
import com.eldero.android.product.component.photobrowse.PhotoBrowseActivity;

public class ContentRouter {
    public static void openContent(Context context, InfoEntry infoEntry, String from) {
        String type = infoEntry.getInfoType();
        // infoType must not be null, because switching on a null String throws.
        switch (type) {
            case "4":
                PhotoBrowseActivity.startWithInfo(context, infoEntry, from);
                break;
            case "5":
                Intent infoIntent = new Intent();
                infoIntent.putExtra("URL", infoEntry.getUrl());
                infoIntent.putExtra("TITLE", infoEntry.getTitleText());
                infoIntent.putExtra("ISGOBACK", "0");
                infoIntent.putExtra("TOP_TYOE", "0");
                infoIntent.putExtra("from", from);
                infoIntent.setClass(context, WebviewActivity.class);
                // For pushes, NEW_TASK lets the start work from a non-Activity context. CLEAR_TOP
                // closes screens above an existing WebviewActivity in the task.
                if ("push".equals(from)) {
                    infoIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    infoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                context.startActivity(infoIntent);
                break;
            case "6":
                // This case has no break and runs on into "7", which does nothing. So "6" starts
                // only the video article, and "7" opens nothing.
                ArticleActivity.startWithVideo(context, infoEntry, type, infoEntry.getUrl(), infoEntry.getImageUrl(), from);
            case "7":
                break;
            case "8":
                // The int picks the fragment in WrapFragmentActivity.showZt: 2 gives
                // InfoListFragment and 1 gives ColumnScrollFragment.
                WrapFragmentActivity.startZt(context, infoEntry.getZTid(), infoEntry.getZName(), 2, from);
                break;
            case "9":
                WrapFragmentActivity.startZt(context, infoEntry.getZTid(), infoEntry.getZName(), 1, from);
                break;
            default:
                ArticleActivity.start(context, infoEntry, from);
                break;
        }
    }
}
