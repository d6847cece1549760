/*
 * Rebuilds a BundleParcelable from a SafeParcel stream by reading field headers up to the object's
 * end, keeping field 1 as the bundle and field 2 as the item array.
 */
package parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import model.ParcelableItem;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Bundle bundle = null;
        ParcelableItem[] items = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of the field header hold the field id.
            int fieldId = 0xffff & readInt;
            if (fieldId == 1) {
                bundle = SafeParcelReader.createBundle(parcel, readInt);
            } else if (fieldId != 2) {
                // Skipping unknown ids lets a parcel with extra fields still be read; a field that
                // never appears stays null.
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                items = SafeParcelReader.createTypedArray(parcel, readInt, ParcelableItem.CREATOR);
            }
        }
        // Fails when reading did not stop exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BundleParcelable(bundle, items);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleParcelable[size];
    }
}
