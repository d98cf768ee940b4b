/*
 * Declares six calls on a tile overlay behind a binder, each returning a value and able to throw
 * RemoteException. TileOverlayProxy implements them.
 */
package maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;

public interface TileOverlayDelegate extends IInterface {
    boolean isEqualTo(TileOverlayDelegate tileOverlayDelegate) throws RemoteException;

    int getVersion() throws RemoteException;

    boolean isFadeIn() throws RemoteException;

    ArrayList getTiles() throws RemoteException;

    int getMinZoom() throws RemoteException;

    int getMaxZoom() throws RemoteException;
}
