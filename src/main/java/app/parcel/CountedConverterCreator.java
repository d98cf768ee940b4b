/*
 * Rebuilds a zaa from a parcel by reading field headers until the position reaches the end offset.
 * The version code comes from field 1, and a StringToIntConverter from field 2 is read through
 * that class's CREATOR. Absent fields keep their defaults, 0 and null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;

/** Creates zaa instances from a parcel holding a version code and a StringToIntConverter. */
public final class CountedConverterCreator implements Parcelable.Creator<zaa> {
  @Override
  public final zaa createFromParcel(final Parcel parcel) {
    final int end = SafeParcelReader.w(parcel);
    int versionCode = 0;
    StringToIntConverter stringToIntConverter = null;
    while (parcel.dataPosition() < end) {
      final int fieldHeader = parcel.readInt();
      // Casting to char keeps the low 16 bits of the header, so a header whose low half is 2
      // selects case 2 whatever its high half holds.
      switch ((char) fieldHeader) {
        case 1:
          versionCode = SafeParcelReader.q(parcel, fieldHeader);
          break;
        case 2:
          stringToIntConverter =
              SafeParcelReader.e(parcel, fieldHeader, StringToIntConverter.CREATOR);
          break;
        default:
          SafeParcelReader.v(parcel, fieldHeader);
          break;
      }
    }
    SafeParcelReader.j(parcel, end);
    // Fields may arrive in any order; the constructor receives the last value read for each.
    return new zaa(versionCode, stringToIntConverter);
  }

  @Override
  public final zaa[] newArray(final int size) {
    return new zaa[size];
  }
}
