/*
 * Declares the one binder callback that hands a listener a feature click event delegate, and that
 * may throw RemoteException.
 */
package maps.model.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface FeatureClickListener extends IInterface {

    void onFeatureClick(FeatureClickEventDelegate featureClickEventDelegate) throws RemoteException;
}
