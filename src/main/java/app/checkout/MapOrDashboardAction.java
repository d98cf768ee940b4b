/*
 * Holds two deferred navigation actions on an AddressManager, picked by kind. Both need a current
 * activity and throw through checkNotNull without one.
 */
package app.checkout;

import app.actions.BaseActivity;
import app.repository.PreferencesStore;

import com.almedex.ceptesok.controller.activity.MapActivity;
import com.almedex.ceptesok.controller.fragment.DashboardFragment;
import com.almedex.ceptesok.model.entity.Address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// kind 0 opens the map for the delivery address, other kinds show the dashboard
public final class MapOrDashboardAction implements Function0<Unit> {
    public final int kind;
    public final AddressManager owner;

    public MapOrDashboardAction(AddressManager addressManager, int kind) {
        this.kind = kind;
        this.owner = addressManager;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                AddressManager manager = owner;
                BaseActivity activity = manager.getCurrentActivity();
                Intrinsics.checkNotNull(activity);
                // With no saved delivery address, kind 0 does nothing and still returns Unit.
                Address address = PreferencesStore.Provider.getInstance(activity).getDeliveryAddress();
                if (address != null) {
                    MapActivity.Companion companion = MapActivity.Companion;
                    // The activity is read again rather than reused, and checkNotNull repeats the
                    // guard.
                    BaseActivity activity2 = manager.getCurrentActivity();
                    Intrinsics.checkNotNull(activity2);
                    // The map activity is started with MAP_UPDATE_ADDRESS_REQUEST_CODE, so its
                    // result comes back tagged with that code.
                    companion.start(activity2, AddressManager.MAP_UPDATE_ADDRESS_REQUEST_CODE, address, true, true);
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 shows the dashboard on the current activity.
                DashboardFragment.Companion companion2 = DashboardFragment.Companion;
                BaseActivity activity3 = owner.getCurrentActivity();
                Intrinsics.checkNotNull(activity3);
                companion2.show(activity3);
                return Unit.INSTANCE;
        }
    }
}
