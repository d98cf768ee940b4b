/*
 * Rebuilds a CurrentLocationRequest from a parcel, reading tagged fields up to the end given by
 * the object header and passing them to the constructor. A field absent from the parcel keeps its
 * default, and unknown ids, 8 included, are skipped.
 */
package location.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.location.zze;
import com.google.android.gms.location.CurrentLocationRequest;

public final class CurrentLocationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel paramParcel) {
        int i = SafeParcelReader.validateObjectHeader(paramParcel);
        // Defaults for absent fields: fields 1 and 4 use Long.MAX_VALUE, field 3 uses 102, fields
        // 2 and 7 use 0, field 5 uses false, field 6 an empty WorkSource, and field 9 null.
        long l2 = Long.MAX_VALUE, l1 = Long.MAX_VALUE;
        int l3 = 0;
        boolean bool = false;
        int k = 0, j = 102;
        zze internalInfo = null;
        WorkSource workSource = new WorkSource();
        while (paramParcel.dataPosition() < i) {
            int m = paramParcel.readInt();
            switch ((char)m) {
                default:
                    SafeParcelReader.skipUnknownField(paramParcel, m);
                    continue;
                case 9:
                    internalInfo = SafeParcelReader.createParcelable(paramParcel, m, zze.CREATOR);
                    continue;
                case 7:
                    k = SafeParcelReader.readInt(paramParcel, m);
                    continue;
                case 6:
                    workSource = SafeParcelReader.createParcelable(paramParcel, m, WorkSource.CREATOR);
                    continue;
                case 5:
                    bool = SafeParcelReader.readBoolean(paramParcel, m);
                    continue;
                case 4:
                    l2 = SafeParcelReader.readLong(paramParcel, m);
                    continue;
                case 3:
                    j = SafeParcelReader.readInt(paramParcel, m);
                    continue;
                case 2:
                    l3 = SafeParcelReader.readInt(paramParcel, m);
                    continue;
                case 1:
                    l1 = SafeParcelReader.readLong(paramParcel, m);
                    continue;
            }
        }
        // Fails if the reads did not stop exactly at the end position from the header.
        SafeParcelReader.ensureAtEnd(paramParcel, i);
        // Fields are passed in the order 1, 2, 3, 4, 5, 7, 6, 9, so field 7 comes before the
        // WorkSource from field 6.
        return new CurrentLocationRequest(l1, l3, j, l2, bool, k, workSource, internalInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CurrentLocationRequest[size];
    }
}
