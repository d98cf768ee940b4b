/*
 * Sends styled polyline calls over a binder, with 30 methods on codes 1 through 30 and none
 * repeated. It follows the same pattern as PolylineProxy: a parcel from obtainParcel, arguments
 * written in order, transact for setters, and transactForResult with read and recycle for getters.
 * Its codes differ for several of the same names, though. For example, setClickable is 13 here and
 * 15 there, and setPoints is 25 here and 3 there, so the two code tables cannot be shared. It adds
 * start and end caps, a stroke color getter and style spans.
 */
package maps.model.internal;

import a4.ClickListener;
import a4.IObjectWrapper;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.StyleSpan;

import java.util.ArrayList;
import java.util.List;

public final class StyledPolylineProxy extends RemoteProxy implements StyledPolylineDelegate {

    @Override
    public final void setClickListener(ClickListener clickListener) throws RemoteException {
        Parcel parcel = obtainParcel();
        // The listener goes over as a binder under code 27, the same code PolylineProxy uses,
        // although many other shared names differ.
        ParcelHelper.writeStrongInterface(parcel, clickListener);
        transact(27, parcel);
    }

    @Override
    public final void setGeodesic(boolean geodesic) throws RemoteException {
        Parcel parcel = obtainParcel();
        // touches ParcelHelper so its class is initialised
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        // True becomes 1 and false 0 under code 11, and isGeodesic reads the flag under code 14.
        parcel.writeInt(geodesic ? 1 : 0);
        transact(11, parcel);
    }

    @Override
    public final void setStartCap(Cap cap) throws RemoteException {
        Parcel parcel = obtainParcel();
        // The cap goes through ParcelHelper.writeParcelable under code 21, and getStartCap reads
        // it back under code 20 with Cap.CREATOR.
        ParcelHelper.writeParcelable(parcel, cap);
        transact(21, parcel);
    }

    @Override
    public final void setClickable(boolean clickable) throws RemoteException {
        Parcel _data = obtainParcel();
        // touches ParcelHelper so its class is initialised
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        // The flag is encoded as 1 or 0 under code 13, and isClickable reads it under code 12.
        _data.writeInt(clickable ? 1 : 0);
        transact(13, _data);
    }

    @Override
    public final void setWidth(float width) throws RemoteException {
        Parcel Parcel = obtainParcel();
        Parcel.writeFloat(width);
        transact(5, Parcel);
    }

    @Override
    public final void setVisible(boolean visible) throws RemoteException {
        Parcel parcel = obtainParcel();
        // touches ParcelHelper so its class is initialised
        ClassLoader classLoader = ParcelHelper.CLASS_LOADER;
        // The flag is encoded as 1 or 0 under code 17, and isVisible reads it under code 18.
        parcel.writeInt(visible ? 1 : 0);
        transact(17, parcel);
    }

    @Override
    public final void setStyleSpans(List styleSpans) throws RemoteException {
        Parcel Parcel = obtainParcel();
        // The count is written first, then each span without its class name. getStyleSpans reads
        // them under code 30 with StyleSpan.CREATOR, and a null list goes over as -1.
        Parcel.writeTypedList(styleSpans);
        transact(29, Parcel);
    }

    @Override
    public final void setColor(int color) throws RemoteException {
        Parcel Parcel = obtainParcel();
        Parcel.writeInt(color);
        transact(7, Parcel);
    }

    @Override
    public final int getJointType() throws RemoteException {
        Parcel parcelForResult = transactForResult(8, obtainParcel());
        int readInt = parcelForResult.readInt();
        parcelForResult.recycle();
        return readInt;
    }

    @Override
    public final IObjectWrapper getTag() throws RemoteException {
        return R.ObjectWrapperFactory.readObjectWrapper(transactForResult(28, obtainParcel()));
    }

    @Override
    public final int getStrokeColor() throws RemoteException {
        Parcel parcelForResult = transactForResult(24, obtainParcel());
        int readInt = parcelForResult.readInt();
        parcelForResult.recycle();
        return readInt;
    }

    @Override
    public final int getSpanCount() throws RemoteException {
        // Reads one int under code 16 rather than fetching the span list and measuring it.
        Parcel parcelForResult = transactForResult(16, obtainParcel());
        int readInt = parcelForResult.readInt();
        parcelForResult.recycle();
        return readInt;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel parcelForResult = transactForResult(2, obtainParcel());
        String readString = parcelForResult.readString();
        parcelForResult.recycle();
        return readString;
    }

    @Override
    public final Cap getStartCap() throws RemoteException {
        Parcel parcelForResult = transactForResult(20, obtainParcel());
        // The cast holds only because Cap.CREATOR builds Cap objects; the same pairing is used in
        // getEndCap.
        Cap cap = (Cap) ParcelHelper.readParcelable(parcelForResult, Cap.CREATOR);
        parcelForResult.recycle();
        return cap;
    }

    @Override
    public final ArrayList getPoints() throws RemoteException {
        Parcel parcelForResult = transactForResult(4, obtainParcel());
        ArrayList createTypedArrayList = parcelForResult.createTypedArrayList(LatLng.CREATOR);
        parcelForResult.recycle();
        return createTypedArrayList;
    }

    @Override
    public final ArrayList getPatterns() throws RemoteException {
        Parcel parcelForResult = transactForResult(26, obtainParcel());
        ArrayList createTypedArrayList = parcelForResult.createTypedArrayList(PatternItem.CREATOR);
        parcelForResult.recycle();
        return createTypedArrayList;
    }

    @Override
    public final ArrayList getStyleSpans() throws RemoteException {
        Parcel parcelForResult = transactForResult(30, obtainParcel());
        ArrayList createTypedArrayList = parcelForResult.createTypedArrayList(StyleSpan.CREATOR);
        parcelForResult.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void remove() throws RemoteException {
        transact(1, obtainParcel());
    }

    @Override
    public final boolean isEqualTo(StyledPolylineDelegate object) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelHelper.writeStrongInterface(parcel, object);
        // The other polyline goes over as a binder under code 15, not the 19 that PolylineProxy
        // uses for isEqualTo.
        Parcel parcelForResult = transactForResult(15, parcel);
        boolean z = ParcelHelper.readBoolean(parcelForResult);
        parcelForResult.recycle();
        return z;
    }

    @Override
    public final boolean isGeodesic() throws RemoteException {
        Parcel parcelForResult = transactForResult(14, obtainParcel());
        boolean readBoolean = ParcelHelper.readBoolean(parcelForResult);
        parcelForResult.recycle();
        return readBoolean;
    }

    @Override
    public final void setPoints(List points) throws RemoteException {
        Parcel Parcel = obtainParcel();
        // Code 25 here sends the point list with writeTypedList, and getPoints reads it back under
        // code 4 with LatLng.CREATOR.
        Parcel.writeTypedList(points);
        transact(25, Parcel);
    }

    @Override
    public final void setZIndex(float zIndex) throws RemoteException {
        Parcel Parcel = obtainParcel();
        Parcel.writeFloat(zIndex);
        transact(9, Parcel);
    }

    @Override
    public final void setEndCap(Cap cap) throws RemoteException {
        Parcel parcel = obtainParcel();
        // Mirrors setStartCap under code 19, and getEndCap reads the cap back under code 22.
        ParcelHelper.writeParcelable(parcel, cap);
        transact(19, parcel);
    }

    @Override
    public final void setPatterns(List patterns) throws RemoteException {
        Parcel Parcel = obtainParcel();
        // Patterns are set under code 3 but read under code 26, so neither code can be moved
        // alone.
        Parcel.writeTypedList(patterns);
        transact(3, Parcel);
    }

    @Override
    public final boolean isClickable() throws RemoteException {
        Parcel parcelForResult = transactForResult(12, obtainParcel());
        boolean readBoolean = ParcelHelper.readBoolean(parcelForResult);
        parcelForResult.recycle();
        return readBoolean;
    }

    @Override
    public final boolean isVisible() throws RemoteException {
        Parcel parcelForResult = transactForResult(18, obtainParcel());
        boolean z_readBoolean = ParcelHelper.readBoolean(parcelForResult);
        parcelForResult.recycle();
        return z_readBoolean;
    }

    @Override
    public final void setJointType(int jointType) throws RemoteException {
        Parcel Parcel = obtainParcel();
        Parcel.writeInt(jointType);
        transact(23, Parcel);
    }

    @Override
    public final float getWidth() throws RemoteException {
        Parcel parcelForResult = transactForResult(6, obtainParcel());
        float readFloat = parcelForResult.readFloat();
        parcelForResult.recycle();
        return readFloat;
    }

    @Override
    public final float getZIndex() throws RemoteException {
        Parcel parcelForResult = transactForResult(10, obtainParcel());
        float readFloat = parcelForResult.readFloat();
        parcelForResult.recycle();
        return readFloat;
    }

    @Override
    public final Cap getEndCap() throws RemoteException {
        Parcel parcelForResult = transactForResult(22, obtainParcel());
        Cap cap = (Cap) ParcelHelper.readParcelable(parcelForResult, Cap.CREATOR);
        parcelForResult.recycle();
        return cap;
    }

    /**
     * Takes the remote binder and its descriptor string, both passed straight to RemoteProxy.
     */
    public StyledPolylineProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
