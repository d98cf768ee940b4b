/*
 * Binds a LinearLayout screen holding an add-card button, an information container and a recycler
 * view, resolving all three by id in bind. Callers obtain the binding from either inflate overload
 * or by calling bind on a view they already inflated; the root is held privately and returned only
 * through getRoot.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class LayoutCreditCardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnAddNewCard;

  @NonNull
  public final LinearLayout llMasterpassSecurityInformation;

  /**
   * Only the view reference is stored; nothing here sets an adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private LayoutCreditCardListBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnAddNewCard,
      @NonNull LinearLayout llMasterpassSecurityInformation,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAddNewCard = btnAddNewCard;
    this.llMasterpassSecurityInformation = llMasterpassSecurityInformation;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation with a null parent and no attaching.
   */
  @NonNull
  public static LayoutCreditCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater always receives false; the root is added to parent afterwards only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static LayoutCreditCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_credit_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreditCardListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run button, information container, recycler view; if several are absent, only the
    // first in that order is reported.
    missingId: {
      id = R.id.btnAddNewCard;
      DefaultButton btnAddNewCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewCard == null) {
        break missingId;
      }

      id = R.id.ll_masterpass_security_information;
      LinearLayout llMasterpassSecurityInformation = ViewBindings.findChildViewById(rootView, id);
      if (llMasterpassSecurityInformation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast to LinearLayout happens last, so a root of the wrong type surfaces only after every
      // child was found.
      return new LayoutCreditCardListBinding((LinearLayout) rootView, btnAddNewCard,
          llMasterpassSecurityInformation, recyclerView);
    }
    // id holds whichever constant was assigned just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
