/*
 * Rebuilds ResourceItem objects from a Parcel for the item's CREATOR, and sizes arrays of them.
 */
package com.eldero.android.product.component.resource;

import android.os.Parcel;
import android.os.Parcelable;

final class ResourceCreator implements Parcelable.Creator<ResourceItem> {
    @Override
    public ResourceItem createFromParcel(Parcel in) {
        return new ResourceItem(in);
    }

    @Override
    public ResourceItem[] newArray(int size) {
        return new ResourceItem[size];
    }
}
