/*
 * Queries a tile overlay over a binder. Each of the six methods sends a request under its own
 * code, 1 through 6, reads one value from the reply and recycles it. Only isEqualTo sends an
 * argument, which is the other delegate as a binder.
 */
package maps.model.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;

public final class TileOverlayProxy extends RemoteProxy implements TileOverlayDelegate {

    @Override
    public final boolean isEqualTo(TileOverlayDelegate other) throws RemoteException {
        Parcel _data = obtainParcel();
        // The other overlay goes over as a binder under code 5 for the receiver to compare, and
        // the answer is read as a boolean.
        ParcelHelper.writeStrongInterface(_data, other);
        Parcel parcelForResult = transactForResult(5, _data);
        boolean readBoolean = ParcelHelper.readBoolean(parcelForResult);
        parcelForResult.recycle();
        return readBoolean;
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel parcelForResult = transactForResult(6, obtainParcel());
        int readInt = parcelForResult.readInt();
        parcelForResult.recycle();
        return readInt;
    }

    @Override
    public final boolean isFadeIn() throws RemoteException {
        Parcel parcelForResult = transactForResult(4, obtainParcel());
        boolean readBoolean = ParcelHelper.readBoolean(parcelForResult);
        parcelForResult.recycle();
        return readBoolean;
    }

    @Override
    public final ArrayList getTiles() throws RemoteException {
        Parcel parcelForResult = transactForResult(3, obtainParcel());
        // createBinderArrayList returns the IBinder objects as they arrive, with no interface
        // wrapping, so callers must wrap each tile binder themselves. A count of -1 in the reply
        // gives null rather than an empty list.
        ArrayList createBinderArrayList = parcelForResult.createBinderArrayList();
        parcelForResult.recycle();
        return createBinderArrayList;
    }

    @Override
    public final int getMinZoom() throws RemoteException {
        // Minimum and maximum zoom use codes 1 and 2 and come back as plain ints.
        Parcel parcelForResult = transactForResult(1, obtainParcel());
        int readInt = parcelForResult.readInt();
        parcelForResult.recycle();
        return readInt;
    }

    @Override
    public final int getMaxZoom() throws RemoteException {
        Parcel parcelForResult = transactForResult(2, obtainParcel());
        int readInt = parcelForResult.readInt();
        parcelForResult.recycle();
        return readInt;
    }

    public TileOverlayProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
