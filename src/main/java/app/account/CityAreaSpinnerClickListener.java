package app.account;

import android.view.View;

import com.almedex.ceptesok.databinding.FragmentG2mAddAddressBinding;

/**
 * One instance per spinner. The index fixed at construction decides which binding spinner a click
 * forwards.
 */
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
        // The clicked view is ignored. The fragment always receives a spinner from the binding,
        // chosen by index.
        switch (this.spinnerIndex) {
            case 0:
                FragmentG2mAddAddressBinding fragmentG2mAddAddressBinding = this.binding;
                G2MAddAddressFragment addAddressFragment = this.fragment;
                addAddressFragment.onClick(fragmentG2mAddAddressBinding.spinnerCity);
                return;
            case 1:
                FragmentG2mAddAddressBinding fragmentG2mAddAddressBinding2 = this.binding;
                G2MAddAddressFragment addAddressFragment2 = this.fragment;
                addAddressFragment2.onClick(fragmentG2mAddAddressBinding2.spinnerNeighborhood);
                return;
            case 2:
                FragmentG2mAddAddressBinding fragmentG2mAddAddressBinding3 = this.binding;
                G2MAddAddressFragment addAddressFragment3 = this.fragment;
                addAddressFragment3.onClick(fragmentG2mAddAddressBinding3.spinnerInvoiceDistrict);
                return;
            // Any index other than 0, 1 or 2, including negative ones, lands here, so a mistyped
            // index silently targets spinnerSector2.
            default:
                FragmentG2mAddAddressBinding fragmentG2mAddAddressBinding4 = this.binding;
                G2MAddAddressFragment addAddressFragment4 = this.fragment;
                addAddressFragment4.onClick(fragmentG2mAddAddressBinding4.spinnerSector2);
                return;
        }
    }
}
