package parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import helper.ViewBinder;

import model.ParcelableItem;

import serialization.BaseParcelable;

/**
 * Parcelable holder of a {@link Bundle} of extras and an array of items.
 */
public final class BundleParcelable extends BaseParcelable {

    public static final Parcelable.Creator<BundleParcelable> CREATOR = new BundleParcelableCreator();
    public ParcelableItem[] items;
    public Bundle extras;

    public BundleParcelable() {}

    public BundleParcelable(Bundle bundle, ParcelableItem[] entitlementAllowUse) {
        extras = bundle;
        items = entitlementAllowUse;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids 1 (extras) and 2 (items) must match the ids BundleParcelableCreator reads. The
        // value returned here must be passed to finishObjectHeader after the last field.
        int size =
                ViewBinder.beginObjectHeader(parcel, 20293);
        ViewBinder.writeBundle(parcel, 1, extras);
        ViewBinder.writeTypedArray(parcel, 2, items, flags);
        ViewBinder.finishObjectHeader(parcel, size);
    }
}
