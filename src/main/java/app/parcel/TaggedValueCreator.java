/*
 * Rebuilds a zac from a parcel, reading headers until the end offset. Field 1 gives the version
 * code, field 2 a string and field 3 an int; missing fields stay 0 or null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.zac;

/** Creates zac entries from a parcel holding a version code, a string and an int. */
public final class TaggedValueCreator implements Parcelable.Creator<zac> {
  @Override
  public final zac createFromParcel(final Parcel parcel) {
    final int end = SafeParcelReader.w(parcel);
    int versionCode = 0;
    String id = null;
    int encodedValue = 0;
    while (parcel.dataPosition() < end) {
      final int fieldHeader = parcel.readInt();
      // Matching uses the low 16 bits of the header, which the char cast keeps.
      switch ((char) fieldHeader) {
        case 1:
          versionCode = SafeParcelReader.q(parcel, fieldHeader);
          break;
        case 2:
          id = SafeParcelReader.f(parcel, fieldHeader);
          break;
        case 3:
          encodedValue = SafeParcelReader.q(parcel, fieldHeader);
          break;
        default:
          SafeParcelReader.v(parcel, fieldHeader);
          break;
      }
    }
    SafeParcelReader.j(parcel, end);
    // The constructor takes the int before the string, the reverse of their field order 2 and 3.
    return new zac(versionCode, encodedValue, id);
  }

  @Override
  public final zac[] newArray(final int size) {
    return new zac[size];
  }
}
