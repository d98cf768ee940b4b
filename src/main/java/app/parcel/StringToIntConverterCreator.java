/*
 * Rebuilds a StringToIntConverter from a parcel by walking field headers until the end offset.
 * Field 1 gives the version code and field 2 a list of zac entries read with zac.CREATOR. Fields
 * that never appear leave the version code at 0 and the list null.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;

import java.util.ArrayList;

/** Creates StringToIntConverter instances from a parcel holding a version code and zac entries. */
public final class StringToIntConverterCreator
    implements Parcelable.Creator<StringToIntConverter> {
  @Override
  public final StringToIntConverter createFromParcel(final Parcel parcel) {
    final int end = SafeParcelReader.w(parcel);
    int versionCode = 0;
    ArrayList<zac> stringToIntConverter = null;
    while (parcel.dataPosition() < end) {
      final int fieldHeader = parcel.readInt();
      // The char cast keeps only the low 16 bits of the header for matching, so the high half
      // never affects which case runs.
      switch ((char) fieldHeader) {
        case 1:
          versionCode = SafeParcelReader.q(parcel, fieldHeader);
          break;
        case 2:
          stringToIntConverter = SafeParcelReader.i(parcel, fieldHeader, zac.CREATOR);
          break;
        default:
          SafeParcelReader.v(parcel, fieldHeader);
          break;
      }
    }
    SafeParcelReader.j(parcel, end);
    // A repeated field id overwrites the earlier value, since each case assigns without checking.
    return new StringToIntConverter(versionCode, stringToIntConverter);
  }

  @Override
  public final StringToIntConverter[] newArray(final int size) {
    return new StringToIntConverter[size];
  }
}
