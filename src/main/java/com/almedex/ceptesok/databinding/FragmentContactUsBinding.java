/*
 * Binds the contact-us form layout, storing a send button, a message field, four
 * AppCompatAutoCompleteTextView fields, five TextInputLayout views and a footer from a
 * LinearLayout root as final fields. inflate inflates fragment_contact_us and passes the root to
 * bind. bind looks up every id in field order and reaches the private constructor only when none
 * is missing; a missing id ends the lookups at once with NullPointerException naming that id.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

import androidx.viewbinding.ViewBindings;

public final class FragmentContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnSend;

  @NonNull
  public final TextInputEditText etMessages;

  /**
   * A plain View, so bind applies no cast and any view class with this id is accepted.
   */
  @NonNull
  public final View footerShadowView;

  @NonNull
  public final LinearLayout llFooter;

  /**
   * All four spinner fields are typed and cast as AppCompatAutoCompleteTextView, so the layout
   * must create that class or a subclass for each of these ids.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView spinnerOrders;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerShoppingChannel;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerSubject;

  @NonNull
  public final AppCompatAutoCompleteTextView spinnerSubtitle;

  /**
   * The TextInputLayout fields are looked up independently of the text views; bind does not check
   * that any text view sits inside a particular layout.
   */
  @NonNull
  public final TextInputLayout tilMessages;

  @NonNull
  public final TextInputLayout tilOrders;

  @NonNull
  public final TextInputLayout tilShoppingChannel;

  @NonNull
  public final TextInputLayout tilSubject;

  @NonNull
  public final TextInputLayout tilSubtitle;

  /**
   * Private, so only bind builds instances, and only after every lookup returned non-null; the
   * argument order at the end of bind must follow this parameter list.
   */
  private FragmentContactUsBinding(@NonNull LinearLayout rootView, @NonNull DefaultButton btnSend,
      @NonNull TextInputEditText etMessages, @NonNull View footerShadowView,
      @NonNull LinearLayout llFooter, @NonNull AppCompatAutoCompleteTextView spinnerOrders,
      @NonNull AppCompatAutoCompleteTextView spinnerShoppingChannel,
      @NonNull AppCompatAutoCompleteTextView spinnerSubject,
      @NonNull AppCompatAutoCompleteTextView spinnerSubtitle, @NonNull TextInputLayout tilMessages,
      @NonNull TextInputLayout tilOrders, @NonNull TextInputLayout tilShoppingChannel,
      @NonNull TextInputLayout tilSubject, @NonNull TextInputLayout tilSubtitle) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etMessages = etMessages;
    this.footerShadowView = footerShadowView;
    this.llFooter = llFooter;
    this.spinnerOrders = spinnerOrders;
    this.spinnerShoppingChannel = spinnerShoppingChannel;
    this.spinnerSubject = spinnerSubject;
    this.spinnerSubtitle = spinnerSubtitle;
    this.tilMessages = tilMessages;
    this.tilOrders = tilOrders;
    this.tilShoppingChannel = tilShoppingChannel;
    this.tilSubject = tilSubject;
    this.tilSubtitle = tilSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root is detached and must be added to a
    // hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first gap. If etMessages and tilSubject are both absent, etMessages is
    // checked earlier and ends the block, so tilSubject's absence surfaces only once etMessages
    // exists.
    missingId: {
      id = R.id.btnSend;
      DefaultButton btnSend = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etMessages;
      TextInputEditText etMessages = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etMessages == null) {
        break missingId;
      }

      id = R.id.footerShadowView;
      View footerShadowView = ViewBindings.findChildViewById(rootView, id);
      if (footerShadowView == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.spinnerOrders;
      // Casting happens before the null check, so a view of a non-matching class under this id
      // throws ClassCastException rather than the missing-id error.
      AppCompatAutoCompleteTextView spinnerOrders = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerOrders == null) {
        break missingId;
      }

      id = R.id.spinnerShoppingChannel;
      AppCompatAutoCompleteTextView spinnerShoppingChannel = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerShoppingChannel == null) {
        break missingId;
      }

      id = R.id.spinnerSubject;
      AppCompatAutoCompleteTextView spinnerSubject = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubject == null) {
        break missingId;
      }

      id = R.id.spinnerSubtitle;
      AppCompatAutoCompleteTextView spinnerSubtitle = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (spinnerSubtitle == null) {
        break missingId;
      }

      id = R.id.tilMessages;
      TextInputLayout tilMessages = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilMessages == null) {
        break missingId;
      }

      id = R.id.tilOrders;
      TextInputLayout tilOrders = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilOrders == null) {
        break missingId;
      }

      id = R.id.tilShoppingChannel;
      TextInputLayout tilShoppingChannel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilShoppingChannel == null) {
        break missingId;
      }

      id = R.id.tilSubject;
      TextInputLayout tilSubject = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilSubject == null) {
        break missingId;
      }

      id = R.id.tilSubtitle;
      TextInputLayout tilSubtitle = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (tilSubtitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, so a root of another class fails here
      // after all lookups pass.
      return new FragmentContactUsBinding((LinearLayout) rootView, btnSend, etMessages,
          footerShadowView, llFooter, spinnerOrders, spinnerShoppingChannel, spinnerSubject,
          spinnerSubtitle, tilMessages, tilOrders, tilShoppingChannel, tilSubject, tilSubtitle);
    }
    // id still holds the failing lookup; getResourceName turns it into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
