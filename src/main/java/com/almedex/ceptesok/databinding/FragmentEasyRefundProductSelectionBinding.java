/*
 * Binds a LinearLayout-rooted layout that holds a continue button, a footer with its shadow view
 * and a RecyclerView. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds the four children by ID and returns a filled instance, or throws, naming the first child
 * it could not find.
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

public final class FragmentEasyRefundProductSelectionBinding implements ViewBinding {
  public final DefaultButton btnContinue;

  public final View footerShadowView;

  public final LinearLayout llFooter;

  public final RecyclerView rvShipments;

  private final LinearLayout rootView;

  private FragmentEasyRefundProductSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnContinue, @NonNull View footerShadowView,
      @NonNull LinearLayout llFooter, @NonNull RecyclerView rvShipments) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.footerShadowView = footerShadowView;
    this.llFooter = llFooter;
    this.rvShipments = rvShipments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is unattached and has no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentEasyRefundProductSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since attaching calls addView on it.
   */
  @NonNull
  public static FragmentEasyRefundProductSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_easy_refund_product_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEasyRefundProductSelectionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it names the missing view; if
    // btnContinue is absent, the search stops at once and the other three are never checked.
    missingId: {
      id = R.id.btnContinue;
      DefaultButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.footerShadowView;
      View footerShadowView = ViewBindings.findChildViewById(rootView, id);
      if (footerShadowView == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.rvShipments;
      RecyclerView rvShipments = ViewBindings.findChildViewById(rootView, id);
      if (rvShipments == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded; the root must be a LinearLayout for the
      // cast.
      return new FragmentEasyRefundProductSelectionBinding((LinearLayout) rootView, btnContinue,
          footerShadowView, llFooter, rvShipments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
