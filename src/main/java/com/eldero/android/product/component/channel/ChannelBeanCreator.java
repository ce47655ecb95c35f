/*
 * Rebuilds ChannelBean objects from a Parcel through its protected constructor and makes arrays
 * for parcelled lists.
 */
package com.eldero.android.product.component.channel;

import android.os.Parcel;
import android.os.Parcelable;

final class ChannelBeanCreator implements Parcelable.Creator<ChannelBean> {
    @Override
    public ChannelBean createFromParcel(Parcel source) {
        return new ChannelBean(source);
    }

    @Override
    public ChannelBean[] newArray(int size) {
        return new ChannelBean[size];
    }
}
