/*
 * Rebuilds a DeviceOrientation from a parcel, reading tagged fields until the end given by the
 * object header. Field 1 is a float array, fields 4, 5, 8 and 9 are floats, 6 is a long and 7 is a
 * byte, all defaulting to null or zero; other ids, 2 and 3 included, are skipped.
 */
package location.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.DeviceOrientation;

public final class DeviceOrientationCreator implements Parcelable.Creator {
    @Override
    public final Object  createFromParcel(Parcel paramParcel) {
        float[] arrayOfFloat = null;
        int i = SafeParcelReader.validateObjectHeader(paramParcel);
        float f1 = 0.0F, f2 = 0.0F, f3 = 0.0F;
        float f = 0.0F;
        byte b = 0;
        long l = 0L;
        while (paramParcel.dataPosition() < i) {
            int j = paramParcel.readInt();
            switch ((char)j) {
                default:
                    SafeParcelReader.skipUnknownField(paramParcel, j);
                    continue;
                case 9:
                    f1 = SafeParcelReader.readFloat(paramParcel, j);
                    continue;
                case 8:
                    f = SafeParcelReader.readFloat(paramParcel, j);
                    continue;
                case 7:
                    b = SafeParcelReader.readByte(paramParcel, j);
                    continue;
                case 6:
                    l = SafeParcelReader.readLong(paramParcel, j);
                    continue;
                case 5:
                    f3 = SafeParcelReader.readFloat(paramParcel, j);
                    continue;
                case 4:
                    f2 = SafeParcelReader.readFloat(paramParcel, j);
                    continue;
                case 1:
                    break;
            }
            // Field 1 is read by hand. The size is the payload length and k is its start, so after
            // createFloatArray the position is moved to k plus the size; for example, start 100
            // and size 16 resume at 116.
            j = SafeParcelReader.readSize(paramParcel, j);
            int k = paramParcel.dataPosition();
            if (j == 0) {
                // an empty field clears any array read before
                arrayOfFloat = null;
                continue;
            }
            arrayOfFloat = paramParcel.createFloatArray();
            paramParcel.setDataPosition(k + j);
        }
        SafeParcelReader.ensureAtEnd(paramParcel, i);
        // Fields are passed to the constructor in the order 1, 4, 5, 6, 7, 8, 9.
        return new DeviceOrientation(arrayOfFloat, f2, f3, l, b, f, f1);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DeviceOrientation[size];
    }
}
