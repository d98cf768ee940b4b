/*
 * Forwards a click to the add-address fragment with one of three spinners from the view binding,
 * picked by the index fixed at construction; the view passed to onClick is not used.
 */
package app.account;

import android.view.View;

import com.almedex.ceptesok.databinding.FragmentG2mAddAddressBinding;

public final class InvoiceAreaSpinnerClickListener implements View.OnClickListener {
    // Selects which spinner of the binding is forwarded to the fragment.
    public final int spinnerIndex;
    public final FragmentG2mAddAddressBinding binding;
    public final G2MAddAddressFragment fragment;

    public InvoiceAreaSpinnerClickListener(G2MAddAddressFragment addAddressFragment, FragmentG2mAddAddressBinding fragmentG2mAddAddressBinding, int spinnerIndex) {
        this.spinnerIndex = spinnerIndex;
        this.binding = fragmentG2mAddAddressBinding;
        this.fragment = addAddressFragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 selects spinnerSector3 and 1 selects spinnerInvoiceCity.
        switch (this.spinnerIndex) {
            case 0:
                this.fragment.onClick(this.binding.spinnerSector3);
                return;
            case 1:
                this.fragment.onClick(this.binding.spinnerInvoiceCity);
                return;
            // Every index but 0 and 1, for example 2 or 5, falls through to
            // spinnerInvoiceNeighborhood.
            default:
                this.fragment.onClick(this.binding.spinnerInvoiceNeighborhood);
                return;
        }
    }
}
