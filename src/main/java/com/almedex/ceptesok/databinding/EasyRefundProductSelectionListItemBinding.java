/*
 * Binds one item of the easy_refund_product_selection_list_item layout. It covers a checkbox,
 * three AppCompatAutoCompleteTextView inputs, three TextInputLayouts, a details container, an
 * information text, a divider, and an included product row exposed as an
 * OrderDetailProductListItemBinding. bind resolves the eleven ids in field order, builds the
 * nested product binding as soon as its view is found, and returns a complete instance only if
 * every view exists. The first missing id stops the remaining lookups and is reported in a
 * NullPointerException. The inflate methods create the tree and hand its root to bind.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultCheckbox;

public final class EasyRefundProductSelectionListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DefaultCheckbox cbProduct;

  @NonNull
  public final AppCompatAutoCompleteTextView etReasonExplanation;

  @NonNull
  public final LinearLayout llRefundDetailsContainer;

  /**
   * Nested binding for the included product row; its children are reached through it, not through
   * fields of this class.
   */
  @NonNull
  public final OrderDetailProductListItemBinding lytProduct;

  /**
   * Typed as AppCompatAutoCompleteTextView, not Spinner; code using this field must treat it as
   * that text view type.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView spinnerQuantity;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerReason;

  @NonNull
  public final TextInputLayout tilQuantity;

  @NonNull
  public final TextInputLayout tilReason;

  @NonNull
  public final TextInputLayout tilReasonExplanation;

  @NonNull
  public final TextView tvDisableInformation;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vDividerTop;

  private EasyRefundProductSelectionListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull DefaultCheckbox cbProduct, @NonNull AppCompatAutoCompleteTextView etReasonExplanation,
      @NonNull LinearLayout llRefundDetailsContainer,
      @NonNull OrderDetailProductListItemBinding lytProduct,
      @NonNull AppCompatAutoCompleteTextView spinnerQuantity,
      @NonNull AppCompatAutoCompleteTextView spinnerReason, @NonNull TextInputLayout tilQuantity,
      @NonNull TextInputLayout tilReason, @NonNull TextInputLayout tilReasonExplanation,
      @NonNull TextView tvDisableInformation, @NonNull View vDividerTop) {
    this.rootView = rootView;
    this.cbProduct = cbProduct;
    this.etReasonExplanation = etReasonExplanation;
    this.llRefundDetailsContainer = llRefundDetailsContainer;
    this.lytProduct = lytProduct;
    this.spinnerQuantity = spinnerQuantity;
    this.spinnerReason = spinnerReason;
    this.tilQuantity = tilQuantity;
    this.tilReason = tilReason;
    this.tilReasonExplanation = tilReasonExplanation;
    this.tvDisableInformation = tvDisableInformation;
    this.vDividerTop = vDividerTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasyRefundProductSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasyRefundProductSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding manually keeps the item's own root as the
    // binding root.
    View root = inflater.inflate(R.layout.easy_refund_product_selection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyRefundProductSelectionListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_product;
      DefaultCheckbox cbProduct = ViewBindings.findChildViewById(rootView, id);
      if (cbProduct == null) {
        break missingId;
      }

      id = R.id.et_reason_explanation;
      AppCompatAutoCompleteTextView etReasonExplanation = ViewBindings.findChildViewById(rootView, id);
      if (etReasonExplanation == null) {
        break missingId;
      }

      id = R.id.ll_refund_details_container;
      LinearLayout llRefundDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRefundDetailsContainer == null) {
        break missingId;
      }

      id = R.id.lyt_product;
      // The included row is fetched as a plain View so it can be passed to the nested binding's
      // bind.
      View lytProduct = ViewBindings.findChildViewById(rootView, id);
      if (lytProduct == null) {
        break missingId;
      }
      // Binding happens in the middle of the lookup chain. If the nested bind throws,
      // spinner_quantity and the later ids are never checked, and its exception propagates instead
      // of this method's missing-id message.
      OrderDetailProductListItemBinding binding_lytProduct = OrderDetailProductListItemBinding.bind(lytProduct);

      id = R.id.spinner_quantity;
      AppCompatAutoCompleteTextView spinnerQuantity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQuantity == null) {
        break missingId;
      }

      id = R.id.spinner_reason;
      AppCompatAutoCompleteTextView spinnerReason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReason == null) {
        break missingId;
      }

      id = R.id.til_quantity;
      TextInputLayout tilQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tilQuantity == null) {
        break missingId;
      }

      id = R.id.til_reason;
      TextInputLayout tilReason = ViewBindings.findChildViewById(rootView, id);
      if (tilReason == null) {
        break missingId;
      }

      id = R.id.til_reason_explanation;
      TextInputLayout tilReasonExplanation = ViewBindings.findChildViewById(rootView, id);
      if (tilReasonExplanation == null) {
        break missingId;
      }

      id = R.id.tv_disable_information;
      TextView tvDisableInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvDisableInformation == null) {
        break missingId;
      }

      id = R.id.v_divider_top;
      // v_divider_top is the last lookup, so reaching the constructor means all eleven ids,
      // including the nested row, resolved.
      View vDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTop == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. The constructor receives the nested product
      // binding, not its raw view.
      return new EasyRefundProductSelectionListItemBinding((RelativeLayout) rootView, cbProduct,
          etReasonExplanation, llRefundDetailsContainer, binding_lytProduct, spinnerQuantity,
          spinnerReason, tilQuantity, tilReason, tilReasonExplanation, tvDisableInformation,
          vDividerTop);
    }
    // For example, if only til_reason is absent, seven lookups succeed before it, id is
    // R.id.til_reason, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
