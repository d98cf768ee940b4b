/*
 * Rebuilds an ActivityTransitionResult from a parcel by reading tagged fields until the end given
 * by the object header. Field 1 becomes the list of transition events and field 2 the extras
 * Bundle, while unknown fields are skipped; either field stays null if absent.
 */
package location.parcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionResult;

import java.util.ArrayList;

public final class ActivityTransitionResultCreator implements Parcelable.Creator {
    @Override
    public final Object  createFromParcel(Parcel param1Parcel) {
        int i = SafeParcelReader.validateObjectHeader(param1Parcel);
        ArrayList arrayList = null;
        Bundle bundle = null;
        while (param1Parcel.dataPosition() < i) {
            int j = param1Parcel.readInt();
            // The field id is the low 16 bits of the header word. Id 1 leaves the switch for the
            // list read below, while every other case continues the loop.
            switch ((char)j) {
                default:
                    SafeParcelReader.skipUnknownField(param1Parcel, j);
                    continue;
                case 2:
                    bundle = SafeParcelReader.createBundle(param1Parcel, j);
                    continue;
                case 1:
                    break;
            }
            arrayList = SafeParcelReader.createTypedList(param1Parcel, j, ActivityTransitionEvent.CREATOR);
        }
        SafeParcelReader.ensureAtEnd(param1Parcel, i);
        return new ActivityTransitionResult(arrayList, bundle);
    }
    @Override
    public final Object[] newArray(int size) {
        return new ActivityTransitionResult[size];
    }
}
