/*
 * Binds the catalogs screen's layout, rooted in a LinearLayout, to typed fields for a catalog
 * RecyclerView, a shadow view and the default toolbar. inflate builds the view tree and passes it
 * to bind. bind checks the three ids in order and throws with the name of the first one missing,
 * so any binding it returns has every field set.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;

public final class FragmentG2mCatalogsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RecyclerView rvCatalogs;

  /**
   * Held as a plain View; only its presence under the id shadow is required.
   */
  public final View shadow;

  public final DefaultToolbarLayout toolbar;

  private FragmentG2mCatalogsBinding(LinearLayout rootView,
      RecyclerView rvCatalogs, View shadow,
      DefaultToolbarLayout toolbar) {
    this.rootView = rootView;
    this.rvCatalogs = rvCatalogs;
    this.shadow = shadow;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentG2mCatalogsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentG2mCatalogsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives the layout root, then attaches it only
    // when asked; that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_g2m_catalogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentG2mCatalogsBinding bind(View rootView) {
    int id;
    // A missing view breaks out here with id still holding its id, so the message names exactly
    // that view.
    missingId: {
      id = R.id.rvCatalogs;
      RecyclerView rvCatalogs = ViewBindings.findChildViewById(rootView, id);
      if (rvCatalogs == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; a root of another type throws ClassCastException
      // after all three lookups pass.
      return new FragmentG2mCatalogsBinding((LinearLayout) rootView, rvCatalogs, shadow, toolbar);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
