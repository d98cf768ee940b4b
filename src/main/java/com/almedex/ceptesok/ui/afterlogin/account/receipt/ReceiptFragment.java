/*
 * Lets the user keep a single billing record, either personal (identity number) or corporate (tax
 * office and tax number), along with a title, city, district and address. On start the form is put
 * in personal mode and the cities are requested. Once they arrive, the city spinner is filled
 * behind a placeholder entry, the saved records are fetched and the first one is shown. Showing it
 * selects the matching city, and that selection fetches the city's districts. The
 * restoringSelection flag makes that fetch also select the saved district. Saving validates the
 * form, then creates a record when none is held or updates the held one; deleting empties the
 * form.
 */
package com.almedex.ceptesok.ui.afterlogin.account.receipt;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.BaseFragment;
import com.almedex.ceptesok.base.PWarningMessage;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.CityModel;
import com.almedex.ceptesok.network.model.DistrictModel;
import com.almedex.ceptesok.network.model.InvoiceModel;
import com.almedex.ceptesok.network.model.response.CitiesResponse;
import com.almedex.ceptesok.network.model.response.CreateReceiptResponse;
import com.almedex.ceptesok.network.model.response.DistrictResponse;
import com.almedex.ceptesok.network.model.response.ReceiptResponse;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.BigHeader;
import com.almedex.ceptesok.widget.PEditText;
import com.almedex.ceptesok.widget.PSpinner;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.RippleLinearLayout;

import java.util.ArrayList;
import java.util.List;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;

public class ReceiptFragment extends BaseFragment {
    @BindView(R.id.bhHeaderReceipt)
    BigHeader bhHeaderReceipt;
    @BindView(R.id.tvCorporate)
    PTextView tvCorporate;
    @BindView(R.id.lineCorporate)
    View lineCorporate;
    @BindView(R.id.tvPersonal)
    PTextView tvPersonal;
    @BindView(R.id.linePersonal)
    View linePersonal;
    @BindView(R.id.etReceiptTckn)
    PEditText etReceiptTckn;
    @BindView(R.id.etReceiptTaxNo)
    PEditText etReceiptTaxNo;
    @BindView(R.id.etReceiptTaxHome)
    PEditText etReceiptTaxHome;
    @BindView(R.id.etReceiptTitle)
    PEditText etReceiptTitle;
    @BindView(R.id.spCity)
    PSpinner spCity;
    @BindView(R.id.spProvince)
    PSpinner spProvince;
    @BindView(R.id.etReceiptAddress)
    PEditText etReceiptAddress;
    @BindView(R.id.llReceiptSaveButton)
    RippleLinearLayout llReceiptSaveButton;
    @BindView(R.id.llReceiptDeleteButton)
    RippleLinearLayout llReceiptDeleteButton;

    /**
     * Null until a district is picked, and reset on every city selection, so saving after a city
     * change needs a district from the new list.
     */
    private DistrictModel selectedDistrict;


    /**
     * Null while the placeholder entry is selected, which blocks saving.
     */
    private CityModel selectedCity;

    /**
     * These codes are sent to the server, and showInvoice() reads a saved invoice's type by them.
     */
    private final int personalType = 2;
    private final int corporateType = 1;
    /**
     * Holds either personalType or corporateType; only the two tab handlers set it, and it is sent
     * unchanged with create and update.
     */
    private int invoiceType;
    /**
     * Once filled, this is one entry longer than cities because the placeholder sits at index 0,
     * so spinner position p maps to cities.get(p - 1).
     */
    private List<String> cityNames = new ArrayList<>();
    private List<CityModel> cities = new ArrayList<>();
    /**
     * Aligned index for index with districts; the district spinner has no placeholder, so its
     * position is a direct index.
     */
    private List<String> districtNames = new ArrayList<>();
    private List<DistrictModel> districts = new ArrayList<>();
    /**
     * The record being edited: null means save creates a record, and non-null means save updates
     * this record by its id.
     */
    private InvoiceModel invoice;
    // set while the saved invoice's city is selected, so its district is selected once loaded
    private boolean restoringSelection;

    public static ReceiptFragment newInstance() {

        Bundle args = new Bundle();

        ReceiptFragment fragment = new ReceiptFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean shouldRegister() {
        return true;
    }

    /**
     * Also used as the header icon's action and as the click listener handed to the create, update
     * and delete callbacks.
     */
    @Override
    public void onBackPressed() {
        getBaseActivity().onBackPressed();
    }

    @Override
    public boolean interceptBackPress() {
        return false;
    }

    @Override
    public Page getPage() {
        return Page.RECEIPT;
    }

    @Override
    protected String getPageName() {
        return "Faturalarım";
    }

    @Override
    protected void initViews() {
        bhHeaderReceipt.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Personal mode is set before any data arrives. Only cities are requested here, because
        // loadCities starts loadReceipt after the city list is in place, and showInvoice needs
        // that list to find the saved city.
        onLlPersonalBtnClicked();
        loadCities();
    }

    /**
     * Only the first returned record is used; a null or empty list leaves invoice null and the
     * form unchanged.
     */
    private void loadReceipt() {
        ApiClient.getReceiptService().getReceipt().enqueue(new ResponseCallback<ReceiptResponse>(getContext(), false) {
            @Override
            public void onSuccess(ReceiptResponse response) {
                if (response.payload != null && response.payload.invoices != null && !response.payload.invoices.isEmpty()) {
                    invoice = response.payload.invoices.get(0);
                    showInvoice();
                }
            }

            @Override
            public void onFailure(BaseResponse baseResponse) {

            }
        });
    }

    /**
     * Puts the held record on screen. It switches the mode through the tab handler so the right
     * fields are visible, copies the text fields with nulls shown as empty, then selects the city.
     * A type code other than the two known ones leaves the mode and text fields untouched but
     * still selects the city. With no record, the delete button is hidden.
     */
    private void showInvoice() {
        if (this.invoice != null) {
            llReceiptDeleteButton.setVisibility(View.VISIBLE);
            if (invoice.invoiceType == personalType) {
                onLlPersonalBtnClicked();
                etReceiptTitle.setText(this.invoice.title != null ? this.invoice.title : "");
                etReceiptTckn.setText(this.invoice.idNumber != null ? this.invoice.idNumber : "");
                etReceiptAddress.setText(this.invoice.address != null ? this.invoice.address : "");
            } else if (invoice.invoiceType == corporateType) {
                onLlCorporateBtnClicked();
                etReceiptTitle.setText(this.invoice.title != null ? this.invoice.title : "");
                etReceiptAddress.setText(this.invoice.address != null ? this.invoice.address : "");
                etReceiptTaxHome.setText(this.invoice.taxOffice != null ? this.invoice.taxOffice : "");
                etReceiptTaxNo.setText(this.invoice.taxNumber != null ? this.invoice.taxNumber : "");
            }
            // Example: with cities whose ids are 7 and 9 and a saved cityId of 9, the match is at
            // i = 1, so spinner position 2 is selected.
            for (int i = 0; i < cities.size(); i++) {
                if (cities.get(i).id == invoice.cityId) {
                    // The flag is raised only when the position actually changes, because a
                    // Spinner reports a selection only on change. Reselecting the current position
                    // would not refetch districts, so nothing would consume the flag.
                    restoringSelection = spCity.getSelectedItemPosition() != i + 1;
                    // the first spinner entry is the placeholder
                    spCity.setSelection(i + 1);
                }
            }
        } else {
            llReceiptDeleteButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_receipt;
    }

    @OnClick(R.id.llReceiptSaveButton)
    public void onReceiptSaveButtonClicked() {
        saveReceipt();
    }

    /**
     * Deletes the held record by its id. On success the form is emptied and the delete button
     * hidden. The city spinner returns to the placeholder, and through onCitySelected that clears
     * selectedCity and hides the district spinner. The mode in invoiceType is kept.
     */
    @OnClick(R.id.llReceiptDeleteButton)
    public void onReceiptDeleteButtonClicked() {
        ApiClient.getReceiptService().deleteReceipt(invoice.id).enqueue(new ResponseCallback<ReceiptResponse>(getContext(), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        }) {
            @Override
            public void onSuccess(ReceiptResponse response) {
                // Clearing invoice makes the next save create a new record.
                invoice = null;
                etReceiptTitle.setText("");
                etReceiptTckn.setText("");
                etReceiptTaxHome.setText("");
                etReceiptTaxNo.setText("");
                etReceiptAddress.setText("");
                llReceiptDeleteButton.setVisibility(View.GONE);
                spCity.setSelection(0);
            }

            @Override
            public void onFailure(BaseResponse baseResponse) {

            }
        });
    }

    /**
     * Personal mode shows the identity field and hides both tax fields. Besides the tab click,
     * initViews and showInvoice call this to set the mode.
     */
    @OnClick(R.id.llPersonalBtn)
    public void onLlPersonalBtnClicked() {
        invoiceType = personalType;
        tvPersonal.setSelected(true);
        tvCorporate.setSelected(false);
        linePersonal.setVisibility(View.VISIBLE);
        lineCorporate.setVisibility(View.INVISIBLE);
        etReceiptTaxHome.setVisibility(View.GONE);
        etReceiptTaxNo.setVisibility(View.GONE);
        etReceiptTckn.setVisibility(View.VISIBLE);

    }

    /**
     * Corporate mode is the mirror of personal mode: it shows the tax fields and hides the
     * identity field.
     */
    @OnClick(R.id.llCorporateBtn)
    public void onLlCorporateBtnClicked() {
        invoiceType = corporateType;
        tvPersonal.setSelected(false);
        tvCorporate.setSelected(true);
        linePersonal.setVisibility(View.INVISIBLE);
        lineCorporate.setVisibility(View.VISIBLE);
        etReceiptTckn.setVisibility(View.GONE);
        etReceiptTaxHome.setVisibility(View.VISIBLE);
        etReceiptTaxNo.setVisibility(View.VISIBLE);

    }

    /**
     * Checks run in a fixed order: title, then the current mode's own fields, then city, district
     * and address. The first failure shows an error toast and sends nothing, and the length checks
     * are minimums on trimmed text.
     */
    private void saveReceipt() {
        String address;
        String taxOffice;
        String taxNo;
        String tckn;
        if (etReceiptTitle.getText().toString().trim().length() > 0) {
            if (invoiceType == personalType) {
                tckn = this.etReceiptTckn.getText().toString();
                // An entry of 10 characters fails and one of 11 passes; longer input is not
                // rejected here.
                if (tckn.trim().length() < 11) {
                    PWarningMessage.makeWarningToast(getBaseActivity(), "Lütfen TC Kimlik Numaranızı 11 haneli olacak şekilde giriniz.", PWarningMessage.WarningType.ERROR, Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (invoiceType == corporateType) {
                taxOffice = this.etReceiptTaxHome.getText().toString();
                if (taxOffice.trim().length() <= 0) {
                    PWarningMessage.makeWarningToast(getBaseActivity(), "Lütfen Vergi Dairesini giriniz.", PWarningMessage.WarningType.ERROR, Toast.LENGTH_SHORT).show();
                    return;
                }
                taxNo = this.etReceiptTaxNo.getText().toString();
                // Requires at least 10 trimmed characters; the characters themselves are not
                // checked.
                if (taxNo.trim().length() < 10) {
                    PWarningMessage.makeWarningToast(getBaseActivity(), "Lütfen Vergi Numaranızı 10 haneli olacak şekilde giriniz.", PWarningMessage.WarningType.ERROR, Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // These two branches need no return, because nothing runs after the chain.
            if (selectedCity == null) {
                PWarningMessage.makeWarningToast(getBaseActivity(), "Lütfen şehir seçiniz.", PWarningMessage.WarningType.ERROR, Toast.LENGTH_SHORT).show();
            } else if (selectedDistrict == null) {
                PWarningMessage.makeWarningToast(getBaseActivity(), "Lütfen ilçe seçiniz.", PWarningMessage.WarningType.ERROR, Toast.LENGTH_SHORT).show();
            } else {
                address = this.etReceiptAddress.getText().toString();
                if (address.trim().length() <= 0) {
                    PWarningMessage.makeWarningToast(getBaseActivity(), "Lütfen Adres giriniz.", PWarningMessage.WarningType.ERROR, Toast.LENGTH_SHORT).show();
                    return;
                }

                if (invoice == null) {
                    // All fields are sent whatever the mode, including the hidden ones, and as
                    // typed rather than trimmed; the fixed Default string goes first.
                    ApiClient.getReceiptService().createReceipt("Default", invoiceType, etReceiptTitle.getText().toString(), etReceiptAddress.getText().toString(),
                            selectedCity.id, selectedDistrict.id, etReceiptTaxHome.getText().toString(),
                            etReceiptTaxNo.getText().toString(), etReceiptTckn.getText().toString()).enqueue(new ResponseCallback<CreateReceiptResponse>(getContext(), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    }) {
                        @Override
                        public void onSuccess(CreateReceiptResponse response) {
                            // Holding the returned record turns the next save into an update.
                            // showInvoice then re-renders it, which shows the delete button.
                            invoice = response.payload.invoice;
                            showInvoice();
                        }

                        @Override
                        public void onFailure(BaseResponse baseResponse) {

                        }
                    });
                } else {
                    // Same payload as create, addressed by the held record's id.
                    ApiClient.getReceiptService().updateReceipt(invoice.id, "Default", invoiceType, etReceiptTitle.getText().toString(), etReceiptAddress.getText().toString(),
                            selectedCity.id, selectedDistrict.id, etReceiptTaxHome.getText().toString(),
                            etReceiptTaxNo.getText().toString(), etReceiptTckn.getText().toString()).enqueue(new ResponseCallback<CreateReceiptResponse>(getContext(), false, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    }) {
                        @Override
                        public void onSuccess(CreateReceiptResponse response) {
                            // As after create, the returned record replaces the held one and is
                            // shown again.
                            invoice = response.payload.invoice;
                            showInvoice();
                        }

                        @Override
                        public void onFailure(BaseResponse baseResponse) {

                        }
                    });
                }

            }
        } else {
            PWarningMessage.makeWarningToast(getBaseActivity(), "Lütfen Fatura Ünvanını giriniz.", PWarningMessage.WarningType.ERROR, Toast.LENGTH_SHORT).show();
            return;
        }
    }

    /**
     * Position 0 is the placeholder. Any other position p selects cities.get(p - 1), so position 3
     * gives cities.get(2), and starts a fresh district request. Either way the district choice is
     * dropped first.
     */
    @OnItemSelected(R.id.spCity)
    public void onCitySelected(int position) {
        selectedDistrict = null;
        if (position != 0) {
            selectedCity = cities.get(position - 1);
            loadDistricts(selectedCity);
            spProvince.setVisibility(View.VISIBLE);
        } else {
            selectedCity = null;
            spProvince.setVisibility(View.GONE);
        }
    }

    @OnItemSelected(R.id.spProvince)
    public void onDistrictSelected(int position) {
        // The district spinner has no placeholder, so the position indexes districts directly.
        selectedDistrict = districts.get(position);
    }

    /**
     * Replaces both district lists in place and installs a new adapter. When restoringSelection is
     * set, the flag is cleared first so that only this one load restores, and the district whose
     * id equals the saved districtId is selected.
     */
    private void loadDistricts(CityModel city) {
        ApiClient.getLocationService().getDistrictByCityIdList(city.id).enqueue(new ResponseCallback<DistrictResponse>(getContext(), null) {
            @Override
            public void onSuccess(DistrictResponse response) {
                districts.clear();
                districtNames.clear();
                districts.addAll(response.payload.districts);
                for (DistrictModel district : response.payload.districts) {
                    districtNames.add(district.name);
                }
                ArrayAdapter<String> districtAdapter = new ArrayAdapter<>(ReceiptFragment.this.getContext(), R.layout.item_spinner_row_layer_list, districtNames);
                districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spProvince.setAdapter(districtAdapter);

                if (restoringSelection) {
                    restoringSelection = false;
                    for (int i = 0; i < districts.size(); i++) {
                        if (districts.get(i).id == invoice.districtId) {
                            spProvince.setSelection(i);
                        }
                    }
                }
            }


            @Override
            public void onFailure(BaseResponse baseResponse) {

            }
        });
    }

    /**
     * Fills the city spinner with the placeholder followed by the city names, in the same order as
     * cities. loadReceipt starts only from this success path, so when the city request fails the
     * saved record is not fetched.
     */
    private void loadCities() {
        ApiClient.getLocationService().getCitiesList().enqueue(new ResponseCallback<CitiesResponse>(getContext(), null) {
            @Override
            public void onSuccess(CitiesResponse response) {
                cityNames.clear();
                cities.clear();
                cities.addAll(response.payload.cities);
                cityNames.add("Şehir Seçiniz");
                for (CityModel city : response.payload.cities) {
                    cityNames.add(city.name);
                }
                ArrayAdapter<String> cityAdapter = new ArrayAdapter<>(ReceiptFragment.this.getContext(), R.layout.item_spinner_row_layer_list, cityNames);
                cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spCity.setAdapter(cityAdapter);

                loadReceipt();
            }

            @Override
            public void onFailure(BaseResponse baseResponse) {

            }
        });
    }
}
