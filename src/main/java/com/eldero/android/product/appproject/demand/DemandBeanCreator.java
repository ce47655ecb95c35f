/*
 * Rebuilds DemandBean objects from a Parcel through its Parcel constructor and makes typed arrays;
 * it serves as DemandBean.CREATOR.
 */
package com.eldero.android.product.appproject.demand;

import android.os.Parcel;
import android.os.Parcelable;

final class DemandBeanCreator implements Parcelable.Creator<DemandBean> {
    @Override
    public DemandBean createFromParcel(Parcel in) {
        return new DemandBean(in);
    }

    @Override
    public DemandBean[] newArray(int size) {
        return new DemandBean[size];
    }
}
