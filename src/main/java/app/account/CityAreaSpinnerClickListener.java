/*
 * Forwards a click to the add-address fragment's onClick with one spinner from the view binding,
 * chosen by an index fixed at construction. One listener type serves four spinners, so the
 * fragment receives the spinner view instead of the clicked view.
 */
package app.account;

import android.view.View;

import com.almedex.ceptesok.databinding.FragmentG2mAddAddressBinding;

public final class CityAreaSpinnerClickListener implements View.OnClickListener {
    // Selects which spinner of the binding is forwarded to the fragment.
    public final int spinnerIndex;
    public final FragmentG2mAddAddressBinding binding;
    public final G2MAddAddressFragment fragment;

    public CityAreaSpinnerClickListener(G2MAddAddressFragment addAddressFragment, FragmentG2mAddAddressBinding fragmentG2mAddAddressBinding, int spinnerIndex) {
        this.spinnerIndex = spinnerIndex;
        this.binding = fragmentG2mAddAddressBinding;
        this.fragment = addAddressFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.spinnerIndex) {
            case 0:
                // The spinner field is read from the binding at click time, not when the listener
                // is built.
                this.fragment.onClick(this.binding.spinnerCity);
                return;
            case 1:
                this.fragment.onClick(this.binding.spinnerNeighborhood);
                return;
            case 2:
                this.fragment.onClick(this.binding.spinnerInvoiceDistrict);
                return;
            // Any index other than 0, 1 or 2, such as 3 or -1, lands here and passes
            // spinnerSector2.
            default:
                this.fragment.onClick(this.binding.spinnerSector2);
                return;
        }
    }
}
