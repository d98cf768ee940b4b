package app.account;

import android.view.View;

import com.almedex.ceptesok.databinding.FragmentG2mAddAddressBinding;

/**
 * Index 0 maps to spinnerSector3 and 1 to spinnerInvoiceCity. This mapping differs from the
 * sibling listeners.
 */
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
        // The clicked view is ignored. The fragment receives the binding's spinner for this index.
        switch (this.spinnerIndex) {
            case 0:
                FragmentG2mAddAddressBinding fragmentG2mAddAddressBinding = this.binding;
                G2MAddAddressFragment addAddressFragment = this.fragment;
                addAddressFragment.onClick(fragmentG2mAddAddressBinding.spinnerSector3);
                return;
            case 1:
                FragmentG2mAddAddressBinding fragmentG2mAddAddressBinding2 = this.binding;
                G2MAddAddressFragment addAddressFragment2 = this.fragment;
                addAddressFragment2.onClick(fragmentG2mAddAddressBinding2.spinnerInvoiceCity);
                return;
            // Every index except 0 and 1 ends here, so indexes 2, -1 or 9 all forward
            // spinnerInvoiceNeighborhood.
            default:
                FragmentG2mAddAddressBinding fragmentG2mAddAddressBinding3 = this.binding;
                G2MAddAddressFragment addAddressFragment3 = this.fragment;
                addAddressFragment3.onClick(fragmentG2mAddAddressBinding3.spinnerInvoiceNeighborhood);
                return;
        }
    }
}
