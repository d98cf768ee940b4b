/*
 * Rebuilds a DetectedActivity from a parcel. Fields 1 and 2 are read as ints and passed in that
 * order to the constructor, absent ones default to 0, and unknown fields are skipped until the end
 * given by the object header.
 */
package location.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.DetectedActivity;

public final class DetectedActivityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel paramParcel) {
        int i = SafeParcelReader.validateObjectHeader(paramParcel);
        int first = 0, second = 0;
        while (paramParcel.dataPosition() < i) {
            int j = paramParcel.readInt();
            switch ((char)j) {
                default:
                    SafeParcelReader.skipUnknownField(paramParcel, j);
                    continue;
                case 2:
                    second = SafeParcelReader.readInt(paramParcel, j);
                    continue;
                // Id 1 breaks out of the switch to the read below, while the other cases continue
                // the loop.
                case 1:
                    break;
            }
            first = SafeParcelReader.readInt(paramParcel, j);
        }
        SafeParcelReader.ensureAtEnd(paramParcel, i);
        return new DetectedActivity(first, second);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DetectedActivity[size];
    }
}
