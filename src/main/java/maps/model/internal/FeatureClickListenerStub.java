/*
 * Receives binder calls for a feature click listener and turns transaction 1 into a call to the
 * subclass's onFeatureClick. The request's binder is turned into a FeatureClickEventDelegate
 * first, then the listener runs, then a no-exception reply is written.
 */
package maps.model.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class FeatureClickListenerStub extends RemoteStub implements FeatureClickListener {

    /**
     * Returns true only for transaction 1. Any other code returns false without reading data or
     * writing reply, so the call counts as not handled here.
     */
    @Override
    public final boolean dispatchTransaction(int transaction, Parcel data, Parcel reply, int i) throws RemoteException {
        if (transaction == 1) {
            FeatureClickEventDelegate featureClickEventDelegate;
            IBinder readStrongBinder = data.readStrongBinder();
            // A null binder in the request gives a null delegate, so onFeatureClick must accept
            // null.
            if (readStrongBinder == null) {
                featureClickEventDelegate = null;
            } else {
                IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IFeatureClickEventDelegate");
                // If the binder lives in this process, queryLocalInterface returns the object
                // itself, which is used directly. Otherwise a new FeatureClickEventDelegate wraps
                // the binder under the same descriptor.
                featureClickEventDelegate = queryLocalInterface instanceof FeatureClickEventDelegate ? (FeatureClickEventDelegate) queryLocalInterface : new FeatureClickEventDelegate(readStrongBinder, "com.google.android.gms.maps.model.internal.IFeatureClickEventDelegate");
            }
            // Runs before the listener, so the check on the request happens before any side effect
            // of onFeatureClick.
            ParcelHelper.enforceAllDataRead(data);
            onFeatureClick(featureClickEventDelegate);
            // Reached only after onFeatureClick returns; an exception from the listener skips it.
            reply.writeNoException();
            return true;
        }
        return false;
    }

    public FeatureClickListenerStub() {
        super("com.google.android.gms.maps.model.internal.IOnFeatureClickListener");
    }
}
