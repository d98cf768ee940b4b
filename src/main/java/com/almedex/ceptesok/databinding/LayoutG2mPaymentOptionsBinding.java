/*
 * Gives typed, non-null access to the views of the payment options layout, whose root must be a
 * LinearLayout. Either inflate overload creates the view tree and hands its root to bind. bind
 * looks up seventeen child views by ID in a fixed order and passes them, with the root, to the
 * private constructor. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource ID, so no binding is built with a missing field.
 * getRoot returns the same root object that bind received.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultRadioButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;

import g2m.view.layout.G2MAddCreditCardLayout;

public final class LayoutG2mPaymentOptionsBinding implements ViewBinding {
  /**
   * The root view handed to bind, cast to LinearLayout there. It is kept private and reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with the custom G2MAddCreditCardLayout type, so the view at this ID in the layout
   * must be that class or a subclass. Otherwise the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final G2MAddCreditCardLayout addCreditCardLayout;

  @NonNull
  public final TextView btnPaymentMethodChange;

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

  private LayoutG2mPaymentOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull G2MAddCreditCardLayout addCreditCardLayout,
      @NonNull TextView btnPaymentMethodChange, @NonNull ConstraintLayout clOtherPaymentMethod,
      @NonNull FrameLayout flOtherMethods, @NonNull FrameLayout flSelectedOtherPaymentMethod,
      @NonNull ImageView ivOtherPaymentMethodArrow, @NonNull ImageView ivSelectedPaymentMethod,
      @NonNull LinearLayout llOtherPaymentInstallmentPickerHolder,
      @NonNull LinearLayout llPayWithOtherMethods, @NonNull DefaultRadioButton rbOtherPaymentMethod,
      @NonNull ImageView rightBlueArrow, @NonNull RecyclerView rvInstallmentPicker,
      @NonNull TextView tvCardNumber, @NonNull TextView tvPaymentOptionName,
      @NonNull TextView tvPaymentOptionsTitle,
      @NonNull DefaultTextView tvSelectedOtherPaymentOptionTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.addCreditCardLayout = addCreditCardLayout;
    this.btnPaymentMethodChange = btnPaymentMethodChange;
    this.clOtherPaymentMethod = clOtherPaymentMethod;
    this.flOtherMethods = flOtherMethods;
    this.flSelectedOtherPaymentMethod = flSelectedOtherPaymentMethod;
    this.ivOtherPaymentMethodArrow = ivOtherPaymentMethodArrow;
    this.ivSelectedPaymentMethod = ivSelectedPaymentMethod;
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

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has no container against
   * which to turn the root's layout_ attributes into LayoutParams.
   */
  public static LayoutG2mPaymentOptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly in addView.
   */
  public static LayoutG2mPaymentOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. The inflater still builds LayoutParams
    // for that parent but returns the inflated root itself. With true it would return parent, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_g2m_payment_options, parent, false);
    // Attaching by hand after inflation keeps root as the view that bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already-inflated instance of this layout. Lookups go through
   * ViewBindings.findChildViewById, which searches only the descendants of rootView, in the order
   * written. For example, if tvCardNumber is absent, all earlier lookups succeed and id is left at
   * R.id.tvCardNumber. The later lookups, tvPaymentOptionName through tvTitle, never run.
   */
  public static LayoutG2mPaymentOptionsBinding bind(View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Every null check breaks out of this labeled block. That skips the constructor call and falls
    // through to the error path with id still holding the ID that failed.
    missingId: {
      id = R.id.addCreditCardLayout;
      G2MAddCreditCardLayout addCreditCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardLayout == null) {
        break missingId;
      }

      id = R.id.btnPaymentMethodChange;
      TextView btnPaymentMethodChange = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentMethodChange == null) {
        break missingId;
      }

      id = R.id.clOtherPaymentMethod;
      ConstraintLayout clOtherPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (clOtherPaymentMethod == null) {
        break missingId;
      }

      id = R.id.flOtherMethods;
      FrameLayout flOtherMethods = ViewBindings.findChildViewById(rootView, id);
      if (flOtherMethods == null) {
        break missingId;
      }

      id = R.id.flSelectedOtherPaymentMethod;
      FrameLayout flSelectedOtherPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (flSelectedOtherPaymentMethod == null) {
        break missingId;
      }

      id = R.id.ivOtherPaymentMethodArrow;
      ImageView ivOtherPaymentMethodArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherPaymentMethodArrow == null) {
        break missingId;
      }

      id = R.id.ivSelectedPaymentMethod;
      ImageView ivSelectedPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedPaymentMethod == null) {
        break missingId;
      }

      id = R.id.llOtherPaymentInstallmentPickerHolder;
      LinearLayout llOtherPaymentInstallmentPickerHolder = ViewBindings.findChildViewById(rootView, id);
      if (llOtherPaymentInstallmentPickerHolder == null) {
        break missingId;
      }

      id = R.id.llPayWithOtherMethods;
      LinearLayout llPayWithOtherMethods = ViewBindings.findChildViewById(rootView, id);
      if (llPayWithOtherMethods == null) {
        break missingId;
      }

      id = R.id.rbOtherPaymentMethod;
      DefaultRadioButton rbOtherPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (rbOtherPaymentMethod == null) {
        break missingId;
      }

      id = R.id.rightBlueArrow;
      ImageView rightBlueArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightBlueArrow == null) {
        break missingId;
      }

      id = R.id.rvInstallmentPicker;
      RecyclerView rvInstallmentPicker = ViewBindings.findChildViewById(rootView, id);
      if (rvInstallmentPicker == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvPaymentOptionName;
      TextView tvPaymentOptionName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentOptionName == null) {
        break missingId;
      }

      id = R.id.tvPaymentOptionsTitle;
      TextView tvPaymentOptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentOptionsTitle == null) {
        break missingId;
      }

      id = R.id.tvSelectedOtherPaymentOptionTitle;
      DefaultTextView tvSelectedOtherPaymentOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedOtherPaymentOptionTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new LayoutG2mPaymentOptionsBinding((LinearLayout) rootView, addCreditCardLayout,
          btnPaymentMethodChange, clOtherPaymentMethod, flOtherMethods,
          flSelectedOtherPaymentMethod, ivOtherPaymentMethodArrow, ivSelectedPaymentMethod,
          llOtherPaymentInstallmentPickerHolder, llPayWithOtherMethods, rbOtherPaymentMethod,
          rightBlueArrow, rvInstallmentPicker, tvCardNumber, tvPaymentOptionName,
          tvPaymentOptionsTitle, tvSelectedOtherPaymentOptionTitle, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the view passed to bind, narrowed to LinearLayout by this covariant override.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
