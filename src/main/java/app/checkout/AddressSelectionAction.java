/*
 * Bundles three address-popup actions into one Function0 keyed by kind, each reading state from
 * the AddressManager it was built with. Kind 1 builds a selection sheet whose cancel action is
 * another instance of this class with kind 2. That instance lands in the default branch, so
 * cancelling the sheet clears the manager's pendingAction.
 */
package app.checkout;

import app.actions.BaseActivity;
import app.actions.BaseBottomSheetFragment;
import app.repository.PreferencesStore;
import app.ui.listeners.DispatchFunction;

import com.almedex.ceptesok.controller.dialog.AddressSelectionBottomSheet;
import com.almedex.ceptesok.model.entity.Address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Address popup actions: kind 0 opens the delivery address for update,
// kind 1 shows the address selection sheet, other kinds clear the pending action on cancel
public final class AddressSelectionAction implements Function0<Unit> {
    public final int kind;
    public final AddressManager owner;

    public AddressSelectionAction(AddressManager addressManager, int kind) {
        this.kind = kind;
        this.owner = addressManager;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                AddressManager manager = owner;
                BaseActivity activity = manager.getCurrentActivity();
                // checkNotNull throws if the manager has no current activity, so kinds 0 and 1
                // must run while one is set.
                Intrinsics.checkNotNull(activity);
                Address address = PreferencesStore.Provider.getInstance(activity).getDeliveryAddress();
                // With no saved delivery address the action does nothing and still returns Unit.
                if (address != null) {
                    manager.openMapToUpdateAddress(address, false);
                }
                return Unit.INSTANCE;
            case 1:
                final AddressManager manager2 = owner;
                AddressSelectionBottomSheet addressSelectionBottomSheet = new AddressSelectionBottomSheet();
                // The chosen address is handed to a DispatchFunction built from 20 and the same
                // manager.
                DispatchFunction addressSelectedAction = new DispatchFunction(20, manager2);
                AddressSelectionBottomSheet builder = addressSelectionBottomSheet.setAddressSelectedAction((kotlin.jvm.functions.Function1) addressSelectedAction);
                // Kind 2 is not a listed case, so invoking this cancel action runs the default
                // branch and clears pendingAction.
                AddressSelectionAction addressSelectionAction3 = new AddressSelectionAction(manager2, 2);
                BaseBottomSheetFragment builder2 = builder.setCancelAction(addressSelectionAction3);
                final BaseActivity activity2 = manager2.getCurrentActivity();
                Intrinsics.checkNotNull(activity2);
                builder2.show(activity2);
                return Unit.INSTANCE;
            default:
                AddressManager manager3 = owner;
                // getClass throws NullPointerException if owner is null, before the field write.
                manager3.getClass();
                manager3.pendingAction = null;
                return Unit.INSTANCE;
        }
    }
}
