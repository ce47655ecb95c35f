/*
 * Rebuilds InfoEntry objects from a Parcel by calling InfoEntry's protected Parcel constructor,
 * and allocates arrays of them; InfoEntry exposes one instance as CREATOR.
 */
package com.eldero.android.product.component.info;

import android.os.Parcel;
import android.os.Parcelable;

final class EntryCreator implements Parcelable.Creator<InfoEntry> {
    EntryCreator() {
    }

    @Override
    public InfoEntry createFromParcel(Parcel source) {
        return new InfoEntry(source);
    }

    @Override
    public InfoEntry[] newArray(int size) {
        return new InfoEntry[size];
    }
}
