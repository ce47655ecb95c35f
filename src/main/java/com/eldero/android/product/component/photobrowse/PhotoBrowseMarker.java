package com.eldero.android.product.component.photobrowse;

/*
 *  图集浏览的标记
 */

public interface PhotoBrowseMarker {

}
