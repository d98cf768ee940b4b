/*
 * Holds typed references to the views of R.layout.item_g2m_catalog, whose CardView root contains
 * two TextViews and an ImageView. The inflate overloads inflate the layout without attaching,
 * optionally add it to the parent, then pass the root to bind. bind resolves the three children in
 * a fixed order and stops at the first absent one, throwing with that id's resource name.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.almedex.ceptesok.R;

public final class ItemG2mCatalogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnViewCatalog;

  @NonNull
  public final ImageView ivCatalogImage;

  @NonNull
  public final TextView tvCatalogTitle;

  private ItemG2mCatalogBinding(@NonNull CardView rootView, @NonNull TextView btnViewCatalog,
      @NonNull ImageView ivCatalogImage, @NonNull TextView tvCatalogTitle) {
    this.rootView = rootView;
    this.btnViewCatalog = btnViewCatalog;
    this.ivCatalogImage = ivCatalogImage;
    this.tvCatalogTitle = tvCatalogTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemG2mCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemG2mCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand attaches the view just as inflate would.
    // The difference is that the new root is returned instead of the parent.
    View root = inflater.inflate(R.layout.item_g2m_catalog, parent, false);
    // A true attachToParent requires a non-null parent, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemG2mCatalogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order btnViewCatalog, ivCatalogImage, tvCatalogTitle. If both the first
      // and the last are absent, the message names R.id.btnViewCatalog.
      id = R.id.btnViewCatalog;
      TextView btnViewCatalog = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnViewCatalog == null) {
        break missingId;
      }

      id = R.id.ivCatalogImage;
      ImageView ivCatalogImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCatalogImage == null) {
        break missingId;
      }

      id = R.id.tvCatalogTitle;
      TextView tvCatalogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCatalogTitle == null) {
        break missingId;
      }

      // The cast to CardView happens only after all children are found. A root of another type
      // therefore surfaces as ClassCastException, not as the missing-id error.
      return new ItemG2mCatalogBinding((CardView) rootView, btnViewCatalog, ivCatalogImage,
          tvCatalogTitle);
    }
    // Only the failure path reaches this line, and id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
