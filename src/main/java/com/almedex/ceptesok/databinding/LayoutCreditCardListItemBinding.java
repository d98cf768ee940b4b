/*
 * Binds a card row whose LinearLayout root contains a divider, a remove button, a card image, a
 * radio button, two text views and two nested linear layouts. bind resolves all eight descendants
 * by id in declaration order and stops with NullPointerException at the first absent one; the
 * private constructor only stores the resolved references. Either inflate overload creates the
 * view and then delegates to bind.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultRadioButton;

public final class LayoutCreditCardListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton ibRemove;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final LinearLayout llCard;

  /**
   * Found by the ll_root id like any descendant, so it is a separate view from the root returned
   * by getRoot, unlike the llRoot fields cast from the root elsewhere.
   */
  @NonNull
  public final LinearLayout llRoot;

  /**
   * Custom radio button type; the layout view with this id must be this class or a subclass, or
   * the assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final DefaultRadioButton radioButton;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvTitle;

  private LayoutCreditCardListItemBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageButton ibRemove, @NonNull ImageView ivCard, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llRoot, @NonNull DefaultRadioButton radioButton,
      @NonNull TextView tvCard, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ibRemove = ibRemove;
    this.ivCard = ivCard;
    this.llCard = llCard;
    this.llRoot = llRoot;
    this.radioButton = radioButton;
    this.tvCard = tvCard;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreditCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so parent can still supply layout params, then adds the root when
   * attachToParent is true; that path requires a non-null parent.
   */
  @NonNull
  public static LayoutCreditCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_credit_card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreditCardListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Eight lookups in field order; a single absent view stops binding at that point, and later
    // ids are never checked.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ibRemove;
      ImageButton ibRemove = ViewBindings.findChildViewById(rootView, id);
      if (ibRemove == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.llCard;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      // Unlike the root cast seen in sibling bindings, this is a real search, so a layout without
      // ll_root fails here.
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.radio_button;
      DefaultRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Root is cast to LinearLayout only now, after all eight children were found.
      return new LayoutCreditCardListItemBinding((LinearLayout) rootView, divider, ibRemove, ivCard,
          llCard, llRoot, radioButton, tvCard, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
