/*
 * Sends polyline calls over a binder, with 28 methods on codes 1 through 28 and none repeated.
 * Setters write their arguments into a parcel from obtainParcel and call transact. Getters call
 * transactForResult, read one value or list, and recycle the reply before returning. Lists use two
 * encodings, writeTypedList for points and patterns and writeList for holes. Each setter's
 * encoding must stay paired with how its getter reads the reply.
 */
package maps.model.internal;

import a4.ClickListener;
import a4.IObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.ArrayList;
import java.util.List;

public final class PolylineProxy extends RemoteProxy implements PolylineDelegate {

    /**
     * True becomes int 1 and false 0. For example, setGeodesic(true) sends 1 under code 17, and
     * isGeodesic reads the flag under code 22 through ParcelHelper.readBoolean.
     */
    @Override
    public final void setGeodesic(boolean geodesic) throws RemoteException {
        Parcel _data = obtainParcel();
        // touches ParcelHelper so its class is initialised
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        _data.writeInt(geodesic ? 1 : 0);
        transact(17, _data);
    }

    @Override
    public final void setColor(int color) throws RemoteException {
        Parcel Parcel = obtainParcel();
        Parcel.writeInt(color);
        transact(23, Parcel);
    }

    @Override
    public final void setClickable(boolean clickable) throws RemoteException {
        Parcel _data = obtainParcel();
        // touches ParcelHelper so its class is initialised
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        _data.writeInt(clickable ? 1 : 0);
        transact(15, _data);
    }

    @Override
    public final int getColor() throws RemoteException {
        Parcel parcelForResult = transactForResult(12, obtainParcel());
        int i = parcelForResult.readInt();
        parcelForResult.recycle();
        return i;
    }

    @Override
    public final int getJointType() throws RemoteException {
        Parcel parcelForResult = transactForResult(20, obtainParcel());
        int i = parcelForResult.readInt();
        parcelForResult.recycle();
        return i;
    }

    /**
     * Asks the receiver for the count under code 10 and reads one int, so no point list is sent
     * back just to size it.
     */
    @Override
    public final int getPointCount() throws RemoteException {
        Parcel parcelForResult = transactForResult(10, obtainParcel());
        int i = parcelForResult.readInt();
        parcelForResult.recycle();
        return i;
    }

    @Override
    public final int getEndCapType() throws RemoteException {
        Parcel parcelForResult = transactForResult(24, obtainParcel());
        int i = parcelForResult.readInt();
        parcelForResult.recycle();
        return i;
    }

    @Override
    public final void setHoles(List holes) throws RemoteException {
        Parcel parcel = obtainParcel();
        // writeList writes each element with a type tag, unlike writeTypedList. For that reason
        // getHoles reads the reply with readArrayList rather than with a CREATOR.
        parcel.writeList(holes);
        transact(5, parcel);
    }

    @Override
    public final ArrayList getHoles() throws RemoteException {
        Parcel parcelForResult = transactForResult(6, obtainParcel());
        // The class loader resolves any Parcelable classes named inside the list. If it cannot see
        // those classes, the read fails.
        ArrayList arrayList = parcelForResult.readArrayList(ParcelHelper.CLASS_LOADER);
        parcelForResult.recycle();
        return arrayList;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel parcelForResult = transactForResult(2, obtainParcel());
        String string = parcelForResult.readString();
        parcelForResult.recycle();
        return string;
    }

    @Override
    public final ArrayList getPatterns() throws RemoteException {
        Parcel parcelForResult = transactForResult(26, obtainParcel());
        // createTypedArrayList expects a count followed by items in PatternItem's own format. A
        // count of -1 in the reply yields null instead of an empty list.
        ArrayList createTypedArrayList = parcelForResult.createTypedArrayList(PatternItem.CREATOR);
        parcelForResult.recycle();
        return createTypedArrayList;
    }

    @Override
    public final ArrayList getPoints() throws RemoteException {
        Parcel parcelForResult = transactForResult(4, obtainParcel());
        ArrayList createTypedArrayList = parcelForResult.createTypedArrayList(LatLng.CREATOR);
        parcelForResult.recycle();
        return createTypedArrayList;
    }

    @Override
    public final boolean isGeodesic() throws RemoteException {
        Parcel parcelForResult = transactForResult(22, obtainParcel());
        boolean readBoolean = ParcelHelper.readBoolean(parcelForResult);
        parcelForResult.recycle();
        return readBoolean;
    }

    @Override
    public final void remove() throws RemoteException {
        // Sends an empty parcel under code 1, because the request has no arguments.
        transact(1, obtainParcel());
    }

    @Override
    public final void setWidth(float width) throws RemoteException {
        Parcel Parcel = obtainParcel();
        Parcel.writeFloat(width);
        transact(7, Parcel);
    }

    @Override
    public final void setVisible(boolean visible) throws RemoteException {
        Parcel _data = obtainParcel();
        // touches ParcelHelper so its class is initialised
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        _data.writeInt(visible ? 1 : 0);
        transact(21, _data);
    }

    @Override
    public final void setClickListener(ClickListener clickListener) throws RemoteException {
        Parcel Parcel = obtainParcel();
        // The listener goes over as a binder under code 27, so the receiver can call it back.
        ParcelHelper.writeStrongInterface(Parcel, clickListener);
        transact(27, Parcel);
    }

    @Override
    public final void setPatterns(List patterns) throws RemoteException {
        Parcel Parcel = obtainParcel();
        // writeTypedList writes the element count and then each item without its class name. The
        // list must therefore hold only Parcelables of the type the receiver expects, and a null
        // list goes over as a count of -1.
        Parcel.writeTypedList(patterns);
        transact(25, Parcel);
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        Parcel parcelForResult = transactForResult(18, obtainParcel());
        boolean readBoolean = ParcelHelper.readBoolean(parcelForResult);
        parcelForResult.recycle();
        return readBoolean;
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        Parcel parcelForResult = transactForResult(16, obtainParcel());
        boolean readBoolean = ParcelHelper.readBoolean(parcelForResult);
        parcelForResult.recycle();
        return readBoolean;
    }

    @Override
    public final void setJointType(int jointType) throws RemoteException {
        Parcel Parcel = obtainParcel();
        Parcel.writeInt(jointType);
        transact(9, Parcel);
    }

    @Override
    public final boolean isEqualTo(PolylineDelegate object) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        // The other polyline goes over as a binder under code 19, and the receiver's answer is
        // read as a boolean.
        ParcelHelper.writeStrongInterface(obtainParcel, object);
        Parcel parcelForResult = transactForResult(19, obtainParcel);
        boolean readBoolean = ParcelHelper.readBoolean(parcelForResult);
        parcelForResult.recycle();
        return readBoolean;
    }

    @Override
    public final void setEndCapType(int endCapType) throws RemoteException {
        Parcel Parcel = obtainParcel();
        Parcel.writeInt(endCapType);
        transact(11, Parcel);
    }

    @Override
    public final void setZIndex(float zIndex) throws RemoteException {
        Parcel Parcel = obtainParcel();
        Parcel.writeFloat(zIndex);
        transact(13, Parcel);
    }

    @Override
    public final void setPoints(List points) throws RemoteException {
        // Uses the same encoding as setPatterns, under code 3, and getPoints reads it back under
        // code 4 with LatLng.CREATOR. For example, two points go over as the count 2 followed by
        // two LatLng records.
        Parcel Parcel = obtainParcel();
        Parcel.writeTypedList(points);
        transact(3, Parcel);
    }

    @Override
    public final float getWidth() throws RemoteException {
        Parcel parcelForResult = transactForResult(8, obtainParcel());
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
    public final IObjectWrapper getTag() throws RemoteException {
        // The reply for code 28 is handed whole to R.ObjectWrapperFactory.readObjectWrapper
        // instead of being read here.
        return R.ObjectWrapperFactory.readObjectWrapper(transactForResult(28, obtainParcel()));
    }

    /**
     * Takes the remote binder and its descriptor string, both passed straight to RemoteProxy.
     */
    public PolylineProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
