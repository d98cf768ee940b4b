package app.account;

import android.view.View;

import com.almedex.ceptesok.databinding.FragmentG2mAddAddressBinding;

public final class SectorAreaSpinnerClickListener implements View.OnClickListener {
    // Selects which spinner of the binding is forwarded to the fragment.
    public final int spinnerIndex;
    public final FragmentG2mAddAddressBinding binding;
    public final G2MAddAddressFragment fragment;

    /**
     * The index is fixed here and never changes, so each spinner needs its own instance.
     */
    public SectorAreaSpinnerClickListener(G2MAddAddressFragment addAddressFragment, FragmentG2mAddAddressBinding fragmentG2mAddAddressBinding, int spinnerIndex) {
        this.spinnerIndex = spinnerIndex;
        this.binding = fragmentG2mAddAddressBinding;
        this.fragment = addAddressFragment;
    }

    @Override
    public final void onClick(View view) {
        // The view argument is not used. The spinner passed on is read from the binding when the
        // click happens.
        switch (this.spinnerIndex) {
            case 0:
                FragmentG2mAddAddressBinding fragmentG2mAddAddressBinding = this.binding;
                G2MAddAddressFragment addAddressFragment = this.fragment;
                addAddressFragment.onClick(fragmentG2mAddAddressBinding.spinnerSector4);
                return;
            case 1:
                FragmentG2mAddAddressBinding fragmentG2mAddAddressBinding2 = this.binding;
                G2MAddAddressFragment addAddressFragment2 = this.fragment;
                addAddressFragment2.onClick(fragmentG2mAddAddressBinding2.spinnerDistrict);
                return;
            case 2:
                FragmentG2mAddAddressBinding fragmentG2mAddAddressBinding3 = this.binding;
                G2MAddAddressFragment addAddressFragment3 = this.fragment;
                addAddressFragment3.onClick(fragmentG2mAddAddressBinding3.spinnerTaxOffice);
                return;
            // Any index beyond 0 to 2, or a negative one, falls through to spinnerSector1, so no
            // index is rejected.
            default:
                FragmentG2mAddAddressBinding fragmentG2mAddAddressBinding4 = this.binding;
                G2MAddAddressFragment addAddressFragment4 = this.fragment;
                addAddressFragment4.onClick(fragmentG2mAddAddressBinding4.spinnerSector1);
                return;
        }
    }
}
