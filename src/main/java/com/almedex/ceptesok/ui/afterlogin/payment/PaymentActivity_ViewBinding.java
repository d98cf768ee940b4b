/*
 * Connects PaymentActivity to its views and string resources. The constructor finds each required
 * view under the root and assigns it to the activity's field. It forwards clicks on the
 * secure-payment row and selections in the installment spinner to the activity, and copies ten
 * string resources into the @BindString fields. unbind clears the view fields and both listeners
 * once; a second call throws.
 */
package com.almedex.ceptesok.ui.afterlogin.payment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.BigHeader;
import com.almedex.ceptesok.widget.PSpinner;
import com.almedex.ceptesok.widget.RippleLinearLayout;
import com.almedex.ceptesok.widget.SmallPriceView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to reject a repeated call.
   */
  private PaymentActivity activity;

  /**
   * Stored as plain Views so unbind can still detach the listeners after the activity's fields are
   * nulled.
   */
  private View llMakeSecurePaymentView;

  private View spInstallmentView;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's window.
   */
  public PaymentActivity_ViewBinding(PaymentActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(final PaymentActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.llPaymentBottomContainer = Utils.findRequiredViewAsType(source, R.id.llPaymentBottomContainer, "field 'llPaymentBottomContainer'", LinearLayout.class);
    activity.bhHeaderPayment = Utils.findRequiredViewAsType(source, R.id.bhHeaderPayment, "field 'bhHeaderPayment'", BigHeader.class);
    activity.spvTotalAmountPrice = Utils.findRequiredViewAsType(source, R.id.spvTotalAmountPrice, "field 'spvTotalAmountPrice'", SmallPriceView.class);
    // The message names both the field and the handler so that a missing id reports what depends
    // on it; castView throws if the view is not a RippleLinearLayout.
    view = Utils.findRequiredView(source, R.id.llMakeSecurePayment, "field 'llMakeSecurePayment' and method 'onClickSecurePayment'");
    activity.llMakeSecurePayment = Utils.castView(view, R.id.llMakeSecurePayment, "field 'llMakeSecurePayment'", RippleLinearLayout.class);
    llMakeSecurePaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickSecurePayment();
      }
    });
    activity.flCardListContainer = Utils.findRequiredViewAsType(source, R.id.flCardListContainer, "field 'flCardListContainer'", FrameLayout.class);
    // The selection callback forwards only the position. onNothingSelected is empty, so a cleared
    // selection leaves installmentCount as it was.
    view = Utils.findRequiredView(source, R.id.spInstallment, "field 'spInstallment' and method 'onInstallmentSelected'");
    activity.spInstallment = Utils.castView(view, R.id.spInstallment, "field 'spInstallment'", PSpinner.class);
    spInstallmentView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        activity.onInstallmentSelected(position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    activity.svPaymentContainer = Utils.findRequiredViewAsType(source, R.id.svPaymentContainer, "field 'svPaymentContainer'", ScrollView.class);
    activity.llInstalmentContainer = Utils.findRequiredViewAsType(source, R.id.llInstalmentContainer, "field 'llInstalmentContainer'", LinearLayout.class);
    // The strings are read once from the root's resources and fill the fields that onCreate,
    // setupHeader and showError read.
    Context context = source.getContext();
    Resources res = context.getResources();
    activity.masterpassUrl = res.getString(R.string.masterpass_url);
    activity.masterpassClientId = res.getString(R.string.masterpass_client_id);
    activity.masterpassMacroMerchantId = res.getString(R.string.masterpass_macro_merchant_id);
    activity.masterpassLanguage = res.getString(R.string.masterpass_language);
    activity.masterpassCountryCode = res.getString(R.string.masterpass_country_code);
    activity.paymentOptionsTitle = res.getString(R.string.payment_options);
    activity.titleSavePayment = res.getString(R.string.icon_title_save_payment);
    activity.strUnexpectedError = res.getString(R.string.str_unexpected_error);
    activity.adWordsConversionId = res.getString(R.string.adwords_conversion_id);
    activity.adWordsLabel = res.getString(R.string.adwords_label);
  }

  @Override
  public void unbind() {
    PaymentActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a second unbind reaches the throw above.
    this.activity = null;

    activity.llPaymentBottomContainer = null;
    activity.bhHeaderPayment = null;
    activity.spvTotalAmountPrice = null;
    activity.llMakeSecurePayment = null;
    activity.flCardListContainer = null;
    activity.spInstallment = null;
    activity.svPaymentContainer = null;
    activity.llInstalmentContainer = null;

    // Detaching both listeners drops the anonymous classes that capture the activity.
    llMakeSecurePaymentView.setOnClickListener(null);
    llMakeSecurePaymentView = null;
    ((AdapterView<?>) spInstallmentView).setOnItemSelectedListener(null);
    spInstallmentView = null;
  }
}
