/*
 * Binds the pesticide-analysis product list layout to its RelativeLayout root, a products
 * RecyclerView and a toolbar. inflate always reaches bind. bind returns only when both children
 * are found and otherwise throws with the missing id's resource name.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;

public final class FragmentPesticideAnalysisProductListBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RecyclerView rvProducts;

  public final DefaultToolbarLayout toolbar;

  private FragmentPesticideAnalysisProductListBinding(RelativeLayout rootView,
      RecyclerView rvProducts, DefaultToolbarLayout toolbar) {
    this.rootView = rootView;
    this.rvProducts = rvProducts;
    this.toolbar = toolbar;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentPesticideAnalysisProductListBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPesticideAnalysisProductListBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not the parent, reaches bind; attaching is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pesticide_analysis_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPesticideAnalysisProductListBinding bind(View rootView) {
    int id;
    // rvProducts is checked before toolbar, so when both are absent the message names rvProducts.
    missingId: {
      id = R.id.rvProducts;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new FragmentPesticideAnalysisProductListBinding((RelativeLayout) rootView, rvProducts,
          toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
