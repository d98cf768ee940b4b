/*
 * Connects a ReceiptFragment to its inflated layout. The constructor looks up each required view
 * under the given source and stores it in the fragment's fields. It also attaches listeners that
 * pass spinner selections and debounced clicks on to the fragment's handler methods. Views that
 * carry a listener are also kept in private fields here, so unbind can detach those listeners
 * later. unbind may run only once per binding: it nulls the fragment's view fields and clears
 * every listener set in the constructor.
 */
package com.almedex.ceptesok.ui.afterlogin.account.receipt;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.BigHeader;
import com.almedex.ceptesok.widget.PEditText;
import com.almedex.ceptesok.widget.PSpinner;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.RippleLinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReceiptFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views. unbind sets this to null, which marks the binding as
   * cleared and makes a later unbind throw.
   */
  private ReceiptFragment target;

  /**
   * Each of these fields holds a view that gets a listener in the constructor, so unbind can
   * remove it. The personal and corporate buttons are held only here because the fragment has no
   * fields for them.
   */
  private View viewSpCity;

  private View viewSpProvince;

  private View viewReceiptSaveButton;

  private View viewReceiptDeleteButton;

  private View viewPersonalButton;

  private View viewCorporateButton;

  public ReceiptFragment_ViewBinding(final ReceiptFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted field if the id is absent under
    // source or the view has a different type.
    target.bhHeaderReceipt = Utils.findRequiredViewAsType(source, R.id.bh_header_receipt, "field 'bhHeaderReceipt'", BigHeader.class);
    target.tvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tvPersonal'", PTextView.class);
    target.linePersonal = Utils.findRequiredView(source, R.id.line_personal, "field 'linePersonal'");
    target.tvCorporate = Utils.findRequiredViewAsType(source, R.id.tv_corporate, "field 'tvCorporate'", PTextView.class);
    target.lineCorporate = Utils.findRequiredView(source, R.id.line_corporate, "field 'lineCorporate'");
    target.etReceiptTitle = Utils.findRequiredViewAsType(source, R.id.et_receipt_title, "field 'etReceiptTitle'", PEditText.class);
    target.etReceiptTckn = Utils.findRequiredViewAsType(source, R.id.et_receipt_tckn, "field 'etReceiptTckn'", PEditText.class);
    target.etReceiptTaxHome = Utils.findRequiredViewAsType(source, R.id.et_receipt_tax_home, "field 'etReceiptTaxHome'", PEditText.class);
    target.etReceiptTaxNo = Utils.findRequiredViewAsType(source, R.id.et_receipt_tax_no, "field 'etReceiptTaxNo'", PEditText.class);
    target.etReceiptAddress = Utils.findRequiredViewAsType(source, R.id.et_receipt_address, "field 'etReceiptAddress'", PEditText.class);
    // The lookup is split into findRequiredView plus castView so that the one raw View can fill
    // the fragment field, be stored for unbind, and receive the listener. The description names
    // both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.sp_city, "field 'spCity' and method 'onCitySelected'");
    target.spCity = Utils.castView(view, R.id.sp_city, "field 'spCity'", PSpinner.class);
    viewSpCity = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        // Only the position reaches the fragment; onNothingSelected is left empty, so losing the
        // selection calls nothing on the fragment.
        target.onCitySelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // Selections on spProvince go to onDistrictSelected; a rename on either side has to be made in
    // this mapping too.
    view = Utils.findRequiredView(source, R.id.sp_province, "field 'spProvince' and method 'onDistrictSelected'");
    target.spProvince = Utils.castView(view, R.id.sp_province, "field 'spProvince'", PSpinner.class);
    viewSpProvince = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onDistrictSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receipt_save_button, "field 'llReceiptSaveButton' and method 'onReceiptSaveButtonClicked'");
    target.llReceiptSaveButton = Utils.castView(view, R.id.ll_receipt_save_button, "field 'llReceiptSaveButton'", RippleLinearLayout.class);
    viewReceiptSaveButton = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap on save reaches onReceiptSaveButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReceiptSaveButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receipt_delete_button, "field 'llReceiptDeleteButton' and method 'onReceiptDeleteButtonClicked'");
    target.llReceiptDeleteButton = Utils.castView(view, R.id.ll_receipt_delete_button, "field 'llReceiptDeleteButton'", RippleLinearLayout.class);
    viewReceiptDeleteButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReceiptDeleteButtonClicked();
      }
    });
    // The personal and corporate buttons are looked up only for their click handlers; no fragment
    // field receives them, so nothing is cast.
    view = Utils.findRequiredView(source, R.id.ll_personal_btn, "method 'onLlPersonalBtnClicked'");
    viewPersonalButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlPersonalBtnClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_corporate_btn, "method 'onLlCorporateBtnClicked'");
    viewCorporateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLlCorporateBtnClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReceiptFragment target = this.target;
    // target is read and then cleared before any other work, so a second call throws here instead
    // of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bhHeaderReceipt = null;
    target.tvPersonal = null;
    target.linePersonal = null;
    target.tvCorporate = null;
    target.lineCorporate = null;
    target.etReceiptTitle = null;
    target.etReceiptTckn = null;
    target.etReceiptTaxHome = null;
    target.etReceiptTaxNo = null;
    target.etReceiptAddress = null;
    target.spCity = null;
    target.spProvince = null;
    target.llReceiptSaveButton = null;
    target.llReceiptDeleteButton = null;

    ((AdapterView<?>) viewSpCity).setOnItemSelectedListener(null);
    viewSpCity = null;
    ((AdapterView<?>) viewSpProvince).setOnItemSelectedListener(null);
    viewSpProvince = null;
    viewReceiptSaveButton.setOnClickListener(null);
    viewReceiptSaveButton = null;
    viewReceiptDeleteButton.setOnClickListener(null);
    viewReceiptDeleteButton = null;
    viewPersonalButton.setOnClickListener(null);
    viewPersonalButton = null;
    viewCorporateButton.setOnClickListener(null);
    viewCorporateButton = null;
  }
}
