/*
 * Maps a constructor-fixed index to one of four spinners in the add-address view binding and hands
 * that spinner to the fragment's onClick whenever the attached view is clicked. The fields are
 * final, so each instance keeps one mapping for its life.
 */
package app.account;

import android.view.View;

import com.almedex.ceptesok.databinding.FragmentG2mAddAddressBinding;

public final class SectorAreaSpinnerClickListener implements View.OnClickListener {
    // Selects which spinner of the binding is forwarded to the fragment.
    public final int spinnerIndex;
    public final FragmentG2mAddAddressBinding binding;
    public final G2MAddAddressFragment fragment;

    public SectorAreaSpinnerClickListener(G2MAddAddressFragment addAddressFragment, FragmentG2mAddAddressBinding fragmentG2mAddAddressBinding, int spinnerIndex) {
        this.spinnerIndex = spinnerIndex;
        this.binding = fragmentG2mAddAddressBinding;
        this.fragment = addAddressFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.spinnerIndex) {
            case 0:
                this.fragment.onClick(this.binding.spinnerSector4);
                return;
            case 1:
                this.fragment.onClick(this.binding.spinnerDistrict);
                return;
            case 2:
                this.fragment.onClick(this.binding.spinnerTaxOffice);
                return;
            // Indexes outside 0 to 2, such as 3, select spinnerSector1.
            default:
                this.fragment.onClick(this.binding.spinnerSector1);
                return;
        }
    }
}
