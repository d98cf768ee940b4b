/*
 * Binds one win_and_help_information_list_item row: its ConstraintLayout root, an arrow image and
 * a title text. inflate builds the row, optionally adds it to a parent and passes the root to
 * bind. bind casts the root to get clMain, then requires the arrow and title children by id. A
 * missing child makes bind throw with that id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;

public final class WinAndHelpInformationListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, so any change made through either field affects the one root
   * layout.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvTitle;

  private WinAndHelpInformationListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivRightArrow,
      @NonNull TextView tvTitle) {
    // rootView and clMain arrive from bind as the same instance.
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivRightArrow = ivRightArrow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WinAndHelpInformationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WinAndHelpInformationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.win_and_help_information_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinAndHelpInformationListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clMain is the root view itself
      ConstraintLayout clMain = (ConstraintLayout) rootView;
      // The cast above runs before any lookup, so a root of another class fails with
      // ClassCastException rather than with the missing-view error.
      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // clMain is passed both as the root and as the clMain argument.
      return new WinAndHelpInformationListItemBinding(clMain, clMain, ivRightArrow, tvTitle);
    }
    // id holds R.id.ivRightArrow or R.id.tvTitle, whichever lookup failed first; clMain never sets
    // id because it needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
