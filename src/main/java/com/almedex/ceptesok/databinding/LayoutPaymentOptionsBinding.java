/*
 * Holds typed references to the views of the layout_payment_options layout, so callers reach them
 * through fields instead of repeated findViewById calls. Instances come only from bind, which both
 * inflate overloads call after inflating the layout. bind looks up each child by id in a fixed
 * order and wraps two included subtrees in their own binding classes. It throws a
 * NullPointerException naming the first id it cannot find. All fields are final and set once in
 * the private constructor, so a binding always reflects the view tree it was built from.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.creditcard.AddCreditCardLayout;
import com.almedex.ceptesok.view.widget.DefaultRadioButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class LayoutPaymentOptionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddCreditCardLayout addCreditCardLayout;

  @NonNull
  public final TextView btnPaymentMethodChange;

  /**
   * Holds a binding for an included layout rather than a view; that binding's root is the child
   * found under the id checkoutWinWalletPaymentOption.
   */
  @NonNull
  public final LayoutWinWalletPaymentOptionBinding checkoutWinWalletPaymentOption;

  @NonNull
  public final ConstraintLayout clOtherPaymentMethod;

  @NonNull
  public final FrameLayout flOtherMethods;

  @NonNull
  public final FrameLayout flSelectedOtherPaymentMethod;

  @NonNull
  public final ImageView ivOtherPaymentMethodArrow;

  @NonNull
  public final ImageView ivSelectedPaymentMethod;

  /**
   * Also a nested binding, built from the child found under the id layoutUseWinWalletBalance.
   */
  @NonNull
  public final LayoutUseWinWalletBalanceBinding layoutUseWinWalletBalance;

  @NonNull
  public final LinearLayout llOtherPaymentInstallmentPickerHolder;

  @NonNull
  public final LinearLayout llPayWithOtherMethods;

  @NonNull
  public final DefaultRadioButton rbOtherPaymentMethod;

  @NonNull
  public final ImageView rightBlueArrow;

  @NonNull
  public final RecyclerView rvInstallmentPicker;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvPaymentOptionName;

  @NonNull
  public final TextView tvPaymentOptionsTitle;

  @NonNull
  public final DefaultTextView tvSelectedOtherPaymentOptionTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances are built only by bind after every lookup has succeeded; it stores its
   * arguments without checks and relies on bind having already rejected nulls.
   */
  private LayoutPaymentOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AddCreditCardLayout addCreditCardLayout,
      @NonNull TextView btnPaymentMethodChange,
      @NonNull LayoutWinWalletPaymentOptionBinding checkoutWinWalletPaymentOption,
      @NonNull ConstraintLayout clOtherPaymentMethod, @NonNull FrameLayout flOtherMethods,
      @NonNull FrameLayout flSelectedOtherPaymentMethod, @NonNull ImageView ivOtherPaymentMethodArrow,
      @NonNull ImageView ivSelectedPaymentMethod,
      @NonNull LayoutUseWinWalletBalanceBinding layoutUseWinWalletBalance,
      @NonNull LinearLayout llOtherPaymentInstallmentPickerHolder,
      @NonNull LinearLayout llPayWithOtherMethods,
      @NonNull DefaultRadioButton rbOtherPaymentMethod, @NonNull ImageView rightBlueArrow,
      @NonNull RecyclerView rvInstallmentPicker, @NonNull TextView tvCardNumber,
      @NonNull TextView tvPaymentOptionName, @NonNull TextView tvPaymentOptionsTitle,
      @NonNull DefaultTextView tvSelectedOtherPaymentOptionTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addCreditCardLayout = addCreditCardLayout;
    this.btnPaymentMethodChange = btnPaymentMethodChange;
    this.checkoutWinWalletPaymentOption = checkoutWinWalletPaymentOption;
    this.clOtherPaymentMethod = clOtherPaymentMethod;
    this.flOtherMethods = flOtherMethods;
    this.flSelectedOtherPaymentMethod = flSelectedOtherPaymentMethod;
    this.ivOtherPaymentMethodArrow = ivOtherPaymentMethodArrow;
    this.ivSelectedPaymentMethod = ivSelectedPaymentMethod;
    this.layoutUseWinWalletBalance = layoutUseWinWalletBalance;
    this.llOtherPaymentInstallmentPickerHolder = llOtherPaymentInstallmentPickerHolder;
    this.llPayWithOtherMethods = llPayWithOtherMethods;
    this.rbOtherPaymentMethod = rbOtherPaymentMethod;
    this.rightBlueArrow = rightBlueArrow;
    this.rvInstallmentPicker = rvInstallmentPicker;
    this.tvCardNumber = tvCardNumber;
    this.tvPaymentOptionName = tvPaymentOptionName;
    this.tvPaymentOptionsTitle = tvPaymentOptionsTitle;
    this.tvSelectedOtherPaymentOptionTitle = tvSelectedOtherPaymentOptionTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to build params
    // from and the view is returned detached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params while the return value stays
    // the inflated root; with true, LayoutInflater would return the parent and bind would search
    // the wrong tree.
    View root = inflater.inflate(R.layout.layout_payment_options, parent, false);
    // A true flag requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the return with break; falling
    // out of the block is the only way to reach the throw, so id then holds the failing id.
    missingId: {
      id = R.id.addCreditCardLayout;
      // findChildViewById searches only below rootView; the cast throws ClassCastException, not
      // the missing-view error, if the layout declares another type under this id.
      AddCreditCardLayout addCreditCardLayout = (AddCreditCardLayout) ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardLayout == null) {
        break missingId;
      }

      id = R.id.btnPaymentMethodChange;
      TextView btnPaymentMethodChange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentMethodChange == null) {
        break missingId;
      }

      id = R.id.checkoutWinWalletPaymentOption;
      // Fetched as a plain View because it is the root of an included layout, so no cast is
      // applied here.
      View checkoutWinWalletPaymentOption = ViewBindings.findChildViewById(rootView, id);
      if (checkoutWinWalletPaymentOption == null) {
        break missingId;
      }
      // The included subtree goes through LayoutWinWalletPaymentOptionBinding.bind, and the
      // constructor stores that binding, not the raw view.
      LayoutWinWalletPaymentOptionBinding viewCheckoutWinWalletPaymentOption = LayoutWinWalletPaymentOptionBinding.bind(checkoutWinWalletPaymentOption);

      id = R.id.clOtherPaymentMethod;
      ConstraintLayout clOtherPaymentMethod = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOtherPaymentMethod == null) {
        break missingId;
      }

      id = R.id.flOtherMethods;
      FrameLayout flOtherMethods = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flOtherMethods == null) {
        break missingId;
      }

      id = R.id.flSelectedOtherPaymentMethod;
      FrameLayout flSelectedOtherPaymentMethod = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSelectedOtherPaymentMethod == null) {
        break missingId;
      }

      id = R.id.ivOtherPaymentMethodArrow;
      ImageView ivOtherPaymentMethodArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOtherPaymentMethodArrow == null) {
        break missingId;
      }

      id = R.id.ivSelectedPaymentMethod;
      ImageView ivSelectedPaymentMethod = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedPaymentMethod == null) {
        break missingId;
      }

      id = R.id.layoutUseWinWalletBalance;
      View layoutUseWinWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutUseWinWalletBalance == null) {
        break missingId;
      }
      // Same wrapping as for checkoutWinWalletPaymentOption, giving the binding stored in
      // layoutUseWinWalletBalance.
      LayoutUseWinWalletBalanceBinding viewLayoutUseWinWalletBalance = LayoutUseWinWalletBalanceBinding.bind(layoutUseWinWalletBalance);

      id = R.id.llOtherPaymentInstallmentPickerHolder;
      LinearLayout llOtherPaymentInstallmentPickerHolder = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOtherPaymentInstallmentPickerHolder == null) {
        break missingId;
      }

      id = R.id.llPayWithOtherMethods;
      LinearLayout llPayWithOtherMethods = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPayWithOtherMethods == null) {
        break missingId;
      }

      id = R.id.rbOtherPaymentMethod;
      DefaultRadioButton rbOtherPaymentMethod = (DefaultRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbOtherPaymentMethod == null) {
        break missingId;
      }

      id = R.id.rightBlueArrow;
      ImageView rightBlueArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightBlueArrow == null) {
        break missingId;
      }

      id = R.id.rvInstallmentPicker;
      RecyclerView rvInstallmentPicker = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvInstallmentPicker == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvPaymentOptionName;
      TextView tvPaymentOptionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentOptionName == null) {
        break missingId;
      }

      id = R.id.tvPaymentOptionsTitle;
      TextView tvPaymentOptionsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentOptionsTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectedOtherPaymentOptionTitle;
      DefaultTextView tvSelectedOtherPaymentOptionTitle = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedOtherPaymentOptionTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind needs a root of that type. The arguments must
      // follow the constructor's parameter order exactly: many neighbours share a type, such as
      // the several TextViews and ImageViews, so a swap would still compile and silently mix up
      // fields.
      return new LayoutPaymentOptionsBinding((LinearLayout) rootView, addCreditCardLayout,
          btnPaymentMethodChange, viewCheckoutWinWalletPaymentOption, clOtherPaymentMethod,
          flOtherMethods, flSelectedOtherPaymentMethod, ivOtherPaymentMethodArrow,
          ivSelectedPaymentMethod, viewLayoutUseWinWalletBalance, llOtherPaymentInstallmentPickerHolder,
          llPayWithOtherMethods, rbOtherPaymentMethod, rightBlueArrow, rvInstallmentPicker,
          tvCardNumber, tvPaymentOptionName, tvPaymentOptionsTitle,
          tvSelectedOtherPaymentOptionTitle, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported at bind time instead of leaving a null in a field marked
    // @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
