/*
 * Declares the calls on a polyline held behind a binder, each able to throw RemoteException.
 * Besides single values, it moves whole lists: points, patterns and holes are set as a List and
 * returned as an ArrayList. PolylineProxy sends these calls and PolylineStub is the receiving
 * base.
 */
package maps.model.internal;

import a4.ClickListener;
import a4.IObjectWrapper;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public interface PolylineDelegate extends IInterface {

    void setGeodesic(boolean geodesic) throws RemoteException;

    void setColor(int color) throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    int getColor() throws RemoteException;

    int getJointType() throws RemoteException;

    int getPointCount() throws RemoteException;

    int getEndCapType() throws RemoteException;

    /**
     * The list is raw-typed. PolylineProxy writes it with Parcel.writeList, so each element must
     * be a type Parcel can write.
     */
    void setHoles(List holes) throws RemoteException;

    ArrayList getHoles() throws RemoteException;

    String getId() throws RemoteException;

    ArrayList getPatterns() throws RemoteException;

    ArrayList getPoints() throws RemoteException;

    boolean isGeodesic() throws RemoteException;

    void remove() throws RemoteException;

    void setWidth(float width) throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    void setClickListener(ClickListener clickListener) throws RemoteException;

    void setPatterns(List patterns) throws RemoteException;

    boolean isVisible() throws RemoteException;

    boolean isClickable() throws RemoteException;

    void setJointType(int jointType) throws RemoteException;

    /**
     * Takes another PolylineDelegate, which PolylineProxy sends as a binder for the receiver to
     * compare.
     */
    boolean isEqualTo(PolylineDelegate object) throws RemoteException;

    void setEndCapType(int endCapType) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    void setPoints(List points) throws RemoteException;

    float getWidth() throws RemoteException;

    float getZIndex() throws RemoteException;

    IObjectWrapper getTag() throws RemoteException;
}
