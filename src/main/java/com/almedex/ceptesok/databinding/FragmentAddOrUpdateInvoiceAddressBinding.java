/*
 * Gives typed, final references to the views of R.layout.fragment_add_or_update_invoice_address,
 * so a fragment can reach the name, phone, tax, company, address, city and district inputs without
 * its own lookups. A caller either calls inflate, which inflates the layout and passes its root to
 * bind, or calls bind on a view it has already inflated. bind resolves twenty-eight child views by
 * id in a fixed order and runs the private constructor only after all of them are found. As a
 * result, an instance never holds a null field. Fields are set once and point at the live views in
 * the hierarchy.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.PhoneNumberEditText;

public final class FragmentAddOrUpdateInvoiceAddressBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot. It is the same view passed to bind, cast
     * to ConstraintLayout, so the layout's top element must be a ConstraintLayout or bind throws
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bind casts this lookup to DefaultButton, so the element with id btnAddAddress must be that
     * class or a subclass. If it is not, bind fails with ClassCastException rather than with the
     * missing-view exception.
     */
    @NonNull
    public final DefaultButton btnAddAddress;

    @NonNull
    public final AppCompatAutoCompleteTextView etAddressDetail;

    @NonNull
    public final AppCompatAutoCompleteTextView etAddressTitle;

    @NonNull
    public final AppCompatAutoCompleteTextView etCompanyName;

    @NonNull
    public final TextInputEditText etName;

    /**
     * bind casts this lookup to PhoneNumberEditText, so any members that class adds beyond an
     * ordinary edit text are reachable here without a further cast.
     */
    @NonNull
    public final PhoneNumberEditText etPhoneNumber;

    @NonNull
    public final TextInputEditText etSurname;

    @NonNull
    public final AppCompatAutoCompleteTextView etTaxAdministration;

    @NonNull
    public final AppCompatAutoCompleteTextView etTaxNumber;

    @NonNull
    public final LinearLayout llCityAndDistrictContainer;

    @NonNull
    public final LinearLayout llNameAndSurnameContainer;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Declared as AppCompatAutoCompleteTextView, like spinnerDistrict and
     * spinnerInvoiceAddressType, so callers work with that class's API on it.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView spinnerCity;

    @NonNull
    public final AppCompatAutoCompleteTextView spinnerDistrict;

    @NonNull
    public final AppCompatAutoCompleteTextView spinnerInvoiceAddressType;

    @NonNull
    public final TextInputLayout tilAddressDetail;

    @NonNull
    public final TextInputLayout tilAddressTitle;

    @NonNull
    public final TextInputLayout tilCity;

    @NonNull
    public final TextInputLayout tilCompanyName;

    @NonNull
    public final TextInputLayout tilDistrict;

    @NonNull
    public final TextInputLayout tilInvoiceAddressType;

    @NonNull
    public final TextInputLayout tilName;

    @NonNull
    public final TextInputLayout tilPhoneNumber;

    @NonNull
    public final TextInputLayout tilSurname;

    @NonNull
    public final TextInputLayout tilTaxAdministration;

    @NonNull
    public final TextInputLayout tilTaxNumber;

    @NonNull
    public final DefaultToolbarLayout toolbar;

    /**
     * Held as a plain View with no cast, so a view of any class with id vShadow satisfies bind.
     */
    @NonNull
    public final View vShadow;

    /**
     * Private, so instances come only from bind, which passes each argument after checking it is
     * non-null. The constructor just stores the references.
     */
    private FragmentAddOrUpdateInvoiceAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull DefaultButton btnAddAddress, @NonNull AppCompatAutoCompleteTextView etAddressDetail,
            @NonNull AppCompatAutoCompleteTextView etAddressTitle,
            @NonNull AppCompatAutoCompleteTextView etCompanyName, @NonNull TextInputEditText etName,
            @NonNull PhoneNumberEditText etPhoneNumber, @NonNull TextInputEditText etSurname,
            @NonNull AppCompatAutoCompleteTextView etTaxAdministration,
            @NonNull AppCompatAutoCompleteTextView etTaxNumber,
            @NonNull LinearLayout llCityAndDistrictContainer,
            @NonNull LinearLayout llNameAndSurnameContainer, @NonNull ScrollView scrollView,
            @NonNull AppCompatAutoCompleteTextView spinnerCity,
            @NonNull AppCompatAutoCompleteTextView spinnerDistrict,
            @NonNull AppCompatAutoCompleteTextView spinnerInvoiceAddressType,
            @NonNull TextInputLayout tilAddressDetail, @NonNull TextInputLayout tilAddressTitle,
            @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilCompanyName,
            @NonNull TextInputLayout tilDistrict, @NonNull TextInputLayout tilInvoiceAddressType,
            @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilPhoneNumber,
            @NonNull TextInputLayout tilSurname, @NonNull TextInputLayout tilTaxAdministration,
            @NonNull TextInputLayout tilTaxNumber, @NonNull DefaultToolbarLayout toolbar,
            @NonNull View vShadow) {
        this.rootView = rootView;
        this.btnAddAddress = btnAddAddress;
        this.etAddressDetail = etAddressDetail;
        this.etAddressTitle = etAddressTitle;
        this.etCompanyName = etCompanyName;
        this.etName = etName;
        this.etPhoneNumber = etPhoneNumber;
        this.etSurname = etSurname;
        this.etTaxAdministration = etTaxAdministration;
        this.etTaxNumber = etTaxNumber;
        this.llCityAndDistrictContainer = llCityAndDistrictContainer;
        this.llNameAndSurnameContainer = llNameAndSurnameContainer;
        this.scrollView = scrollView;
        this.spinnerCity = spinnerCity;
        this.spinnerDistrict = spinnerDistrict;
        this.spinnerInvoiceAddressType = spinnerInvoiceAddressType;
        this.tilAddressDetail = tilAddressDetail;
        this.tilAddressTitle = tilAddressTitle;
        this.tilCity = tilCity;
        this.tilCompanyName = tilCompanyName;
        this.tilDistrict = tilDistrict;
        this.tilInvoiceAddressType = tilInvoiceAddressType;
        this.tilName = tilName;
        this.tilPhoneNumber = tilPhoneNumber;
        this.tilSurname = tilSurname;
        this.tilTaxAdministration = tilTaxAdministration;
        this.tilTaxNumber = tilTaxNumber;
        this.toolbar = toolbar;
        this.vShadow = vShadow;
    }

    /**
     * Returns the same ConstraintLayout that bind received, with the narrower return type so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has no container from which to build layout parameters for
     * the root. The caller is left to attach the view and give it any parameters.
     */
    @NonNull
    public static FragmentAddOrUpdateInvoiceAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null because addView is called
     * on it. When attachToParent is false, parent may be null and only affects the inflation step.
     */
    @NonNull
    public static FragmentAddOrUpdateInvoiceAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets LayoutInflater derive the root's layout
        // parameters from parent. It also returns the layout's own root rather than parent, and
        // that root is what bind needs as its argument.
        View root = inflater.inflate(R.layout.fragment_add_or_update_invoice_address, parent, false);

        if (attachToParent) {
            // Attaching happens after inflation and before bind, so the lookups in bind run on a
            // root that is already in the parent's hierarchy.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Example: if the layout lacks an element with id tilCity, the lookups from btnAddAddress
     * through tilAddressTitle succeed and id is left as R.id.tilCity. The break then skips the
     * constructor, and the thrown message ends with the resource name getResourceName gives for
     * tilCity.
     */
    @NonNull
    public static FragmentAddOrUpdateInvoiceAddressBinding bind(@NonNull View view) {
        // Each view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets every null check jump to one shared error path with break. On
        // success the block ends in return, so control reaches the code after the block only
        // through a break.
        missingId: {
            // id is reassigned before each lookup so that, after a break, it names exactly the
            // view that was not found.
            id = R.id.btnAddAddress;
            DefaultButton btnAddAddress = (DefaultButton) ViewBindings.findChildViewById(view, id);
            if (btnAddAddress == null) {
                break missingId;
            }

            id = R.id.etAddressDetail;
            AppCompatAutoCompleteTextView etAddressDetail = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (etAddressDetail == null) {
                break missingId;
            }

            id = R.id.etAddressTitle;
            AppCompatAutoCompleteTextView etAddressTitle = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (etAddressTitle == null) {
                break missingId;
            }

            id = R.id.etCompanyName;
            AppCompatAutoCompleteTextView etCompanyName = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (etCompanyName == null) {
                break missingId;
            }

            id = R.id.etName;
            TextInputEditText etName = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etPhoneNumber;
            PhoneNumberEditText etPhoneNumber = (PhoneNumberEditText) ViewBindings.findChildViewById(view, id);
            if (etPhoneNumber == null) {
                break missingId;
            }

            id = R.id.etSurname;
            TextInputEditText etSurname = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (etSurname == null) {
                break missingId;
            }

            id = R.id.etTaxAdministration;
            AppCompatAutoCompleteTextView etTaxAdministration = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (etTaxAdministration == null) {
                break missingId;
            }

            id = R.id.etTaxNumber;
            AppCompatAutoCompleteTextView etTaxNumber = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (etTaxNumber == null) {
                break missingId;
            }

            id = R.id.llCityAndDistrictContainer;
            LinearLayout llCityAndDistrictContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llCityAndDistrictContainer == null) {
                break missingId;
            }

            id = R.id.llNameAndSurnameContainer;
            LinearLayout llNameAndSurnameContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (llNameAndSurnameContainer == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.spinnerCity;
            AppCompatAutoCompleteTextView spinnerCity = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerCity == null) {
                break missingId;
            }

            id = R.id.spinnerDistrict;
            AppCompatAutoCompleteTextView spinnerDistrict = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerDistrict == null) {
                break missingId;
            }

            id = R.id.spinnerInvoiceAddressType;
            AppCompatAutoCompleteTextView spinnerInvoiceAddressType = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(view, id);
            if (spinnerInvoiceAddressType == null) {
                break missingId;
            }

            id = R.id.tilAddressDetail;
            TextInputLayout tilAddressDetail = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (tilAddressDetail == null) {
                break missingId;
            }

            id = R.id.tilAddressTitle;
            TextInputLayout tilAddressTitle = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (tilAddressTitle == null) {
                break missingId;
            }

            id = R.id.tilCity;
            TextInputLayout tilCity = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (tilCity == null) {
                break missingId;
            }

            id = R.id.tilCompanyName;
            TextInputLayout tilCompanyName = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (tilCompanyName == null) {
                break missingId;
            }

            id = R.id.tilDistrict;
            TextInputLayout tilDistrict = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (tilDistrict == null) {
                break missingId;
            }

            id = R.id.tilInvoiceAddressType;
            TextInputLayout tilInvoiceAddressType = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (tilInvoiceAddressType == null) {
                break missingId;
            }

            id = R.id.tilName;
            TextInputLayout tilName = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (tilName == null) {
                break missingId;
            }

            id = R.id.tilPhoneNumber;
            TextInputLayout tilPhoneNumber = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (tilPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tilSurname;
            TextInputLayout tilSurname = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (tilSurname == null) {
                break missingId;
            }

            id = R.id.tilTaxAdministration;
            TextInputLayout tilTaxAdministration = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (tilTaxAdministration == null) {
                break missingId;
            }

            id = R.id.tilTaxNumber;
            TextInputLayout tilTaxNumber = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (tilTaxNumber == null) {
                break missingId;
            }

            id = R.id.toolbar;
            DefaultToolbarLayout toolbar = (DefaultToolbarLayout) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vShadow;
            // No cast here, matching the plain View type of the field.
            View vShadow = ViewBindings.findChildViewById(view, id);
            if (vShadow == null) {
                break missingId;
            }

            // Reached only when all twenty-eight lookups returned non-null. The cast of view to
            // ConstraintLayout happens here, after the searches, so a wrong root type surfaces as
            // ClassCastException and not as the missing-view error.
            return new FragmentAddOrUpdateInvoiceAddressBinding((ConstraintLayout) view, btnAddAddress,
                    etAddressDetail, etAddressTitle, etCompanyName, etName, etPhoneNumber, etSurname,
                    etTaxAdministration, etTaxNumber, llCityAndDistrictContainer, llNameAndSurnameContainer,
                    scrollView, spinnerCity, spinnerDistrict, spinnerInvoiceAddressType, tilAddressDetail,
                    tilAddressTitle, tilCity, tilCompanyName, tilDistrict, tilInvoiceAddressType, tilName,
                    tilPhoneNumber, tilSurname, tilTaxAdministration, tilTaxNumber, toolbar, vShadow);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the message,
        // and it runs only on the failure path.
        String missingId = view.getResources().getResourceName(id);
        // The exception type is NullPointerException even though nothing was dereferenced, so
        // catching code must expect that type. No partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
