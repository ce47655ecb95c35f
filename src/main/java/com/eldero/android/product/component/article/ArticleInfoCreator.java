/*
 * Rebuilds ArticleInfo objects from a Parcel through ArticleInfo's Parcel constructor and creates
 * typed arrays for the Parcelable framework.
 */
package com.eldero.android.product.component.article;

import android.os.Parcel;
import android.os.Parcelable;

final class ArticleInfoCreator implements Parcelable.Creator<ArticleInfo> {

    @Override
    public ArticleInfo createFromParcel(Parcel parcel) {
        return new ArticleInfo(parcel);
    }

    @Override
    public ArticleInfo[] newArray(int size) {
        return new ArticleInfo[size];
    }
}
