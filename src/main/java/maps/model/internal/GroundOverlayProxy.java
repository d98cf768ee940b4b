/*
 * Sends ground overlay calls over a binder. Each method takes a parcel from obtainParcel, writes
 * its arguments in a fixed order and passes it under its own transaction code. Setters call
 * transact and read nothing back. Getters call transactForResult, read one value from the reply
 * and recycle it before returning. The 25 methods use codes 1 through 25, each exactly once, so
 * neither a code nor the order of writes can change unless the receiver changes with it.
 */
package maps.model.internal;

import a4.ClickListener;
import a4.IObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GroundOverlayProxy extends RemoteProxy implements GroundOverlayDelegate {

    @Override
    public final void setTransparency(float alpha) throws RemoteException {
        Parcel Parcel = obtainParcel();
        Parcel.writeFloat(alpha);
        transact(13, Parcel);
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        // The boolean is read through ParcelHelper.readBoolean, and the reply is recycled only
        // after that read, since a recycled parcel may be handed out again.
        Parcel parcelForResult = transactForResult(23, obtainParcel());
        boolean readBoolean = ParcelHelper.readBoolean(parcelForResult);
        parcelForResult.recycle();
        return readBoolean;
    }

    @Override
    public final void setZIndex(float zIndex) throws RemoteException {
        Parcel Parcel = obtainParcel();
        Parcel.writeFloat(zIndex);
        transact(5, Parcel);
    }

    @Override
    public final void setPosition(LatLng position) throws RemoteException {
        Parcel Parcel = obtainParcel();
        // The LatLng goes through ParcelHelper.writeParcelable, and getPosition reads it back
        // under code 4 with LatLng.CREATOR, so both ends must agree on that format.
        ParcelHelper.writeParcelable(Parcel, position);
        transact(3, Parcel);
    }

    /**
     * Places the overlay from a LatLngBounds under code 9, apart from setPosition's code 3.
     * getBounds reads a LatLngBounds under code 10.
     */
    @Override
    public final void setPositionFromBounds(LatLngBounds bounds) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelHelper.writeParcelable(obtainParcel, bounds);
        transact(9, obtainParcel);
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        Parcel parcelForResult = transactForResult(16, obtainParcel());
        boolean readBoolean = ParcelHelper.readBoolean(parcelForResult);
        parcelForResult.recycle();
        return readBoolean;
    }

    @Override
    public final void setTag(IObjectWrapper tag) throws RemoteException {
        Parcel Parcel = obtainParcel();
        // Uses the same ParcelHelper.writeStrongInterface path as isEqualTo and setClickListener;
        // getTag asks for the tag back under code 25.
        ParcelHelper.writeStrongInterface(Parcel, tag);
        transact(21, Parcel);
    }

    @Override
    public final void setDimensions(float width, float height) throws RemoteException {
        // Width is written before height, and a parcel is read back in write order, so swapping
        // the two writes swaps the dimensions. For example, setDimensions(100f, 50f) sends 100.0
        // then 50.0 under code 6.
        Parcel Parcel = obtainParcel();
        Parcel.writeFloat(width);
        Parcel.writeFloat(height);
        transact(6, Parcel);
    }

    @Override
    public final float getBearing() throws RemoteException {
        Parcel parcelForResult = transactForResult(18, obtainParcel());
        float readFloat = parcelForResult.readFloat();
        parcelForResult.recycle();
        return readFloat;
    }

    @Override
    public final int getColor() throws RemoteException {
        Parcel parcelForResult = transactForResult(20, obtainParcel());
        int readInt = parcelForResult.readInt();
        parcelForResult.recycle();
        return readInt;
    }

    @Override
    public final float getTransparency() throws RemoteException {
        Parcel parcelForResult = transactForResult(7, obtainParcel());
        float readFloat = parcelForResult.readFloat();
        parcelForResult.recycle();
        return readFloat;
    }

    @Override
    public final float getZIndex() throws RemoteException {
        Parcel parcelForResult = transactForResult(14, obtainParcel());
        float readFloat = parcelForResult.readFloat();
        parcelForResult.recycle();
        return readFloat;
    }

    @Override
    public final LatLngBounds getBounds() throws RemoteException {
        Parcel parcelForResult = transactForResult(10, obtainParcel());
        // The cast is safe only because the CREATOR passed in builds LatLngBounds; changing one
        // without the other breaks the read.
        LatLngBounds latLngBounds = (LatLngBounds) ParcelHelper.readParcelable(parcelForResult, LatLngBounds.CREATOR);
        parcelForResult.recycle();
        return latLngBounds;
    }

    @Override
    public final boolean isEqualTo(GroundOverlayDelegate object) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The other overlay goes over as a binder under code 19, and the receiver's answer comes
        // back as a boolean.
        ParcelHelper.writeStrongInterface(obtainParcel, object);
        Parcel parcelForResult = transactForResult(19, obtainParcel);
        boolean readBoolean = ParcelHelper.readBoolean(parcelForResult);
        parcelForResult.recycle();
        return readBoolean;
    }

    @Override
    public final LatLng getPosition() throws RemoteException {
        Parcel parcelForResult = transactForResult(4, obtainParcel());
        LatLng latLng = (LatLng) ParcelHelper.readParcelable(parcelForResult, LatLng.CREATOR);
        parcelForResult.recycle();
        return latLng;
    }

    @Override
    public final void remove() throws RemoteException {
        // Sends an empty parcel under code 1, because the request carries no arguments.
        transact(1, obtainParcel());
    }

    @Override
    public final void setBearing(float bearing) throws RemoteException {
        Parcel Parcel = obtainParcel();
        Parcel.writeFloat(bearing);
        transact(17, Parcel);
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel parcelForResult = transactForResult(2, obtainParcel());
        String readString = parcelForResult.readString();
        parcelForResult.recycle();
        return readString;
    }

    @Override
    public final void setAnchorV(float anchorV) throws RemoteException {
        Parcel Parcel = obtainParcel();
        Parcel.writeFloat(anchorV);
        transact(11, Parcel);
    }

    @Override
    public final void setVisible(boolean visible) throws RemoteException {
        Parcel _data = obtainParcel();
        // touches ParcelHelper so its class is initialised
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        // True goes over as int 1 and false as 0. For example, setVisible(false) sends 0 under
        // code 22, and isVisible reads the flag under code 23.
        _data.writeInt(visible ? 1 : 0);
        transact(22, _data);
    }

    @Override
    public final void setClickListener(ClickListener clickListener) throws RemoteException {
        Parcel Parcel = obtainParcel();
        // The listener goes over as a binder under code 24, so the receiver can call it back
        // later.
        ParcelHelper.writeStrongInterface(Parcel, clickListener);
        transact(24, Parcel);
    }

    @Override
    public final void setClickable(boolean clickable) throws RemoteException {
        Parcel _data = obtainParcel();
        // touches ParcelHelper so its class is initialised
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        // The flag is encoded as 1 or 0 like setVisible, but under code 15; isClickable reads it
        // under code 16.
        _data.writeInt(clickable ? 1 : 0);
        transact(15, _data);
    }

    @Override
    public final float getWidth() throws RemoteException {
        Parcel parcelForResult = transactForResult(12, obtainParcel());
        float readFloat = parcelForResult.readFloat();
        parcelForResult.recycle();
        return readFloat;
    }

    @Override
    public final float getHeight() throws RemoteException {
        Parcel parcelForResult = transactForResult(8, obtainParcel());
        float readFloat = parcelForResult.readFloat();
        parcelForResult.recycle();
        return readFloat;
    }

    @Override
    public final IObjectWrapper getTag() throws RemoteException {
        // The reply for code 25 is handed whole to R.ObjectWrapperFactory.readObjectWrapper
        // instead of being read here.
        return R.ObjectWrapperFactory.readObjectWrapper(transactForResult(25, obtainParcel()));
    }

    /**
     * Takes the remote binder and its descriptor string, both passed straight to RemoteProxy.
     */
    public GroundOverlayProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
