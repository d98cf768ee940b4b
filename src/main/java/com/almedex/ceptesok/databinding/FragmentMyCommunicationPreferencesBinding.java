/*
 * Binds the fragment_my_communication_preferences layout to its RecyclerView and toolbar. inflate
 * creates the LinearLayout tree, and bind looks up both children by id, returning the binding only
 * when both exist. Otherwise bind throws a NullPointerException naming the first missing id, with
 * rvMyCommunicationPrefs checked before toolbar.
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

public final class FragmentMyCommunicationPreferencesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMyCommunicationPrefs;

  @NonNull
  public final DefaultToolbarLayout toolbar;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private FragmentMyCommunicationPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMyCommunicationPrefs, @NonNull DefaultToolbarLayout toolbar) {
    this.rootView = rootView;
    this.rvMyCommunicationPrefs = rvMyCommunicationPrefs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCommunicationPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCommunicationPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the layout root, not the parent.
    View root = inflater.inflate(R.layout.fragment_my_communication_preferences, parent, false);
    // A null parent with this flag set fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCommunicationPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // Either null check breaks to the throw. With both views absent, the message names
    // rvMyCommunicationPrefs, the first one tried.
    missingId: {
      id = R.id.rvMyCommunicationPrefs;
      RecyclerView rvMyCommunicationPrefs = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMyCommunicationPrefs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultToolbarLayout toolbar = (DefaultToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMyCommunicationPreferencesBinding((LinearLayout) rootView,
          rvMyCommunicationPrefs, toolbar);
    }
    // Resource name of the id that failed, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
