/*
 * Carries a Bundle and an array of ParcelableItem through a Parcel in SafeParcel format, with
 * BundleParcelableCreator reading back what writeToParcel writes under the same field ids.
 */
package parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import model.ParcelableItem;

/**
 * Parcelable holder of a {@link Bundle} of extras and an array of items.
 */
public final class BundleParcelable extends AbstractSafeParcelable {

    public static final Parcelable.Creator<BundleParcelable> CREATOR = new BundleParcelableCreator();
    public ParcelableItem[] items;
    public Bundle extras;

    public BundleParcelable() {}

    public BundleParcelable(Bundle bundle, ParcelableItem[] parcelableItems) {
        extras = bundle;
        items = parcelableItems;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header start is kept so finishObjectHeader can fill in the total length once both
        // fields are written; passing false leaves a null field out, so it reads back as null.
        int headerStart = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 1, extras, false);
        SafeParcelWriter.writeTypedArray(parcel, 2, items, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
