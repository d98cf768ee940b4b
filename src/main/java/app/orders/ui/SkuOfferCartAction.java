/*
 * Gates opening an SKU offer's variant sheet on a saved delivery address. If an address exists, it
 * launches the sheet for the offer; if not, it shows the address selection sheet instead. Both
 * sheets open from the fragment's activity.
 */
package app.orders.ui;

import app.addressdetail.AddressSelectionSheet;
import app.addressdetail.SkuOfferVariantSheet;
import app.repository.PreferencesStore;

import com.almedex.ceptesok.model.response.SkuOffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens the variant sheet for an SKU offer, or asks for a delivery address first when none is set.
 */
public final class SkuOfferCartAction implements Function0<Unit> {
    public final int mode;
    public final SearchResultItem fragment;
    public final SkuOffer offer;

    public SkuOfferCartAction(SearchResultItem fragment, SkuOffer offer, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.offer = offer;
    }

    @Override
    public Unit invoke() {
        // The address is read again from preferences on each invocation, so an address saved after
        // construction is picked up on the next tap.
        if (PreferencesStore.Provider.getInstance(fragment.getActivity()).getDeliveryAddress() != null) {
            SkuOfferVariantSheet.Launcher.INSTANCE.launch(fragment.getActivity(), offer);
        } else {
            new AddressSelectionSheet().show(fragment.getActivity());
        }
        return Unit.INSTANCE;
    }
}
