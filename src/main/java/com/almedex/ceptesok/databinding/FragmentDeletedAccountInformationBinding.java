/*
 * Binds the views of a layout rooted in a ConstraintLayout and holds typed references to five
 * children: a button, a toolbar container, a close image and two text views. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each child by ID and
 * either returns a fully filled instance or throws, naming the first child it could not find.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class FragmentDeletedAccountInformationBinding implements ViewBinding {
  public final DefaultButton btnRestart;

  /**
   * A second ConstraintLayout inside the root; only the container itself is bound, not its
   * children.
   */
  public final ConstraintLayout clToolbar;

  public final ImageView ivClose;

  public final DefaultTextView tvInformation;

  public final TextView tvWeWillMissYou;

  private final ConstraintLayout rootView;

  private FragmentDeletedAccountInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultButton btnRestart, @NonNull ConstraintLayout clToolbar,
      @NonNull ImageView ivClose, @NonNull DefaultTextView tvInformation,
      @NonNull TextView tvWeWillMissYou) {
    this.rootView = rootView;
    this.btnRestart = btnRestart;
    this.clToolbar = clToolbar;
    this.ivClose = ivClose;
    this.tvInformation = tvInformation;
    this.tvWeWillMissYou = tvWeWillMissYou;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeletedAccountInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null because addView is called on it; the
   * inflater itself never attaches, so root is always the layout's own root view.
   */
  @NonNull
  public static FragmentDeletedAccountInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deleted_account_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeletedAccountInformationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the ID of the first missing child,
    // checked in the order btnRestart, clToolbar, ivClose, tvInformation, tvWeWillMissYou.
    missingId: {
      id = R.id.btnRestart;
      DefaultButton btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvInformation;
      DefaultTextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      id = R.id.tvWeWillMissYou;
      TextView tvWeWillMissYou = ViewBindings.findChildViewById(rootView, id);
      if (tvWeWillMissYou == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException even when all children were found.
      return new FragmentDeletedAccountInformationBinding((ConstraintLayout) rootView, btnRestart,
          clToolbar, ivClose, tvInformation, tvWeWillMissYou);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
