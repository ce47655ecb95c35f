/*
 * Callbacks that the presenter and its HTTP callbacks use to push collect state, comment count and
 * album pictures into the screen.
 */
package com.eldero.android.product.component.photobrowse;

import com.eldero.android.complat.base.BaseView;

import java.util.ArrayList;

/*
 *  图片浏览的View接口
 */

public interface PhotoBrowseView extends BaseView {

    void setCollected(boolean collected);

    void showCommentNum(String commentStr);
    void showPhotos(PhotoEntity entity,ArrayList<String> imageUrls);
}
