/*
 * Binds the views of the extra dashboard toolbar layout to typed fields. inflate creates the tree
 * and hands it to bind, and bind can also be used on a root that already exists. bind casts the
 * root to serve as clToolbar, then looks up seven children in a fixed order and throws naming the
 * first one absent, so every field of a returned instance is non-null.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;

public final class LayoutDashboardToolbarSokExtraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * The generic lookup in bind casts on assignment, so the view under cvAction in the layout must
   * really be a ConstraintLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout cvAction;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final LinearLayout flSearch;

  @NonNull
  public final ImageView ivActionIcon;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final TextView tvActionText;

  @NonNull
  public final TextView tvSearch;

  private LayoutDashboardToolbarSokExtraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull ConstraintLayout cvAction,
      @NonNull CardView cvSearch, @NonNull LinearLayout flSearch, @NonNull ImageView ivActionIcon,
      @NonNull ImageView ivApp, @NonNull TextView tvActionText, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.cvAction = cvAction;
    this.cvSearch = cvSearch;
    this.flSearch = flSearch;
    this.ivActionIcon = ivActionIcon;
    this.ivApp = ivApp;
    this.tvActionText = tvActionText;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardToolbarSokExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardToolbarSokExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; when attachToParent is true the root is added to parent
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_dashboard_toolbar_sok_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardToolbarSokExtraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as clToolbar; this cast runs before any lookup, so a root of the wrong
      // type fails before the child checks.
      ConstraintLayout clToolbar = (ConstraintLayout) rootView;

      id = R.id.cvAction;
      ConstraintLayout cvAction = ViewBindings.findChildViewById(rootView, id);
      if (cvAction == null) {
        break missingId;
      }

      id = R.id.cvSearch;
      CardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      // The resource id is written fl_search while the field is flSearch.
      id = R.id.fl_search;
      LinearLayout flSearch = ViewBindings.findChildViewById(rootView, id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.ivActionIcon;
      ImageView ivActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActionIcon == null) {
        break missingId;
      }

      id = R.id.ivApp;
      ImageView ivApp = ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      id = R.id.tvActionText;
      TextView tvActionText = ViewBindings.findChildViewById(rootView, id);
      if (tvActionText == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast again for the private field, so clToolbar and getRoot end up as the same
      // instance.
      return new LayoutDashboardToolbarSokExtraBinding((ConstraintLayout) rootView, clToolbar,
          cvAction, cvSearch, flSearch, ivActionIcon, ivApp, tvActionText, tvSearch);
    }
    // Reached only by a break; id still holds the last id tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
