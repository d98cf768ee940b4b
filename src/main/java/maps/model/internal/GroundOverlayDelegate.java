/*
 * Declares the calls on a ground overlay held behind a binder, and every call may throw
 * RemoteException. GroundOverlayProxy implements them by sending one numbered transaction per
 * method. GroundOverlayStub is the abstract receiving base.
 */
package maps.model.internal;

import a4.ClickListener;
import a4.IObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface GroundOverlayDelegate extends IInterface {

    void setTransparency(float alpha) throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    void setPositionFromBounds(LatLngBounds bounds) throws RemoteException;

    boolean isClickable() throws RemoteException;

    void setTag(IObjectWrapper tag) throws RemoteException;

    void setDimensions(float width, float height) throws RemoteException;

    float getBearing() throws RemoteException;

    int getColor() throws RemoteException;

    float getTransparency() throws RemoteException;

    float getZIndex() throws RemoteException;

    LatLngBounds getBounds() throws RemoteException;

    /**
     * Takes another delegate rather than an Object, and GroundOverlayProxy sends it as a binder,
     * so the receiving side does the comparison.
     */
    boolean isEqualTo(GroundOverlayDelegate object) throws RemoteException;

    LatLng getPosition() throws RemoteException;

    void remove() throws RemoteException;

    void setBearing(float bearing) throws RemoteException;

    String getId() throws RemoteException;

    void setAnchorV(float anchorV) throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void setClickListener(ClickListener clickListener) throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    float getWidth() throws RemoteException;

    float getHeight() throws RemoteException;

    /**
     * Pairs with setTag. The proxy sends the tag with ParcelHelper.writeStrongInterface, so it
     * travels as a binder interface rather than as plain data.
     */
    IObjectWrapper getTag() throws RemoteException;
}
