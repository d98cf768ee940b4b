/*
 * Binds the win-and-help information list layout, a LinearLayout root with a RecyclerView and a
 * DefaultToolbarLayout, to typed fields. Both inflate methods lead into bind. bind looks up the
 * list before the toolbar and throws on the first one that is missing, so a returned binding
 * always holds both views.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;

public final class FragmentWinAndHelpInformationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DefaultToolbarLayout toolbar;

  private FragmentWinAndHelpInformationListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull DefaultToolbarLayout toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWinAndHelpInformationListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Short form for a detached root: no parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWinAndHelpInformationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_win_and_help_information_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWinAndHelpInformationListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // If both views are missing, only recyclerView is reported, because it is looked up first
      // and the block is left at once.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar =
          (DefaultToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentWinAndHelpInformationListBinding((LinearLayout) rootView, recyclerView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
