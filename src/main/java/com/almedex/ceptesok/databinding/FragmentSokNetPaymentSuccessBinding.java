/*
 * Connects the payment success screen's layout to typed, final fields. inflate builds the tree
 * from R.layout.fragment_sok_net_payment_success and passes it to bind, which looks up seven
 * required children by id in a fixed order and throws a NullPointerException naming the first
 * absent one, so a returned instance never holds a null field. The root must be a RelativeLayout.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.CheckoutSuccessToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;

/**
 * Created only through inflate or bind because the constructor is private; fields are set once and
 * never change.
 */
public final class FragmentSokNetPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DefaultButton btnPacketInformation;

  @NonNull
  public final DefaultButton btnReturnMain;

  /**
   * The view under R.id.toolbar in this layout must be a CheckoutSuccessToolbarLayout, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final CheckoutSuccessToolbarLayout toolbar;

  @NonNull
  public final DefaultTextView tvExpireDateMessage;

  @NonNull
  public final DefaultTextView tvMessage;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTotalAmount;

  private FragmentSokNetPaymentSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull DefaultButton btnPacketInformation, @NonNull DefaultButton btnReturnMain,
      @NonNull CheckoutSuccessToolbarLayout toolbar, @NonNull DefaultTextView tvExpireDateMessage,
      @NonNull DefaultTextView tvMessage, @NonNull TextView tvProductName,
      @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnPacketInformation = btnPacketInformation;
    this.btnReturnMain = btnReturnMain;
    this.toolbar = toolbar;
    this.tvExpireDateMessage = tvExpireDateMessage;
    this.tvMessage = tvMessage;
    this.tvProductName = tvProductName;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSokNetPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result with no parent layout params; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSokNetPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the attach, when requested, is the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sok_net_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSokNetPaymentSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the throw with id naming the view that was missing; later views
    // are not checked.
    missingId: {
      id = R.id.btn_packet_information;
      DefaultButton btnPacketInformation = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPacketInformation == null) {
        break missingId;
      }

      id = R.id.btn_return_main;
      DefaultButton btnReturnMain = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnReturnMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CheckoutSuccessToolbarLayout toolbar = (CheckoutSuccessToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_expire_date_message;
      DefaultTextView tvExpireDateMessage = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDateMessage == null) {
        break missingId;
      }

      id = R.id.tv_message;
      DefaultTextView tvMessage = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast to RelativeLayout fails with
      // ClassCastException if the layout's root is another type.
      return new FragmentSokNetPaymentSuccessBinding((RelativeLayout) rootView,
          btnPacketInformation, btnReturnMain, toolbar, tvExpireDateMessage, tvMessage,
          tvProductName, tvTotalAmount);
    }
    // Example: if tv_message is absent, id holds R.id.tv_message and its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
