/*
 * Binds the item_communication_preference layout to typed fields: a LinearLayout root with a
 * CardView, a DefaultSwitchButton and two text views. The inflate overloads create the layout and
 * delegate to bind. bind looks up the four children in order and throws a NullPointerException
 * naming the first absent one. Otherwise it builds a holder with final fields whose root is the
 * LinearLayout.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultSwitchButton;

public final class ItemCommunicationPreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvPreference;

  /**
   * Only the widget reference is held here; this class does not touch its checked state or
   * listeners.
   */
  @NonNull
  public final DefaultSwitchButton sbConsentPreference;

  @NonNull
  public final TextView tvPreferenceDesc;

  @NonNull
  public final TextView tvPreferenceTitle;

  private ItemCommunicationPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvPreference, @NonNull DefaultSwitchButton sbConsentPreference,
      @NonNull TextView tvPreferenceDesc, @NonNull TextView tvPreferenceTitle) {
    this.rootView = rootView;
    this.cvPreference = cvPreference;
    this.sbConsentPreference = sbConsentPreference;
    this.tvPreferenceDesc = tvPreferenceDesc;
    this.tvPreferenceTitle = tvPreferenceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunicationPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied, and the caller must attach
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunicationPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_communication_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunicationPreferenceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in declaration order, so when several children are absent only the first, such
    // as cvPreference, is reported. The later ones are never checked.
    missingId: {
      id = R.id.cvPreference;
      CardView cvPreference = ViewBindings.findChildViewById(rootView, id);
      if (cvPreference == null) {
        break missingId;
      }

      id = R.id.sbConsentPreference;
      DefaultSwitchButton sbConsentPreference = ViewBindings.findChildViewById(rootView, id);
      if (sbConsentPreference == null) {
        break missingId;
      }

      id = R.id.tvPreferenceDesc;
      TextView tvPreferenceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferenceDesc == null) {
        break missingId;
      }

      id = R.id.tvPreferenceTitle;
      TextView tvPreferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferenceTitle == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four children are found. A wrong root type
      // therefore surfaces as a ClassCastException rather than as a missing-ID message.
      return new ItemCommunicationPreferenceBinding((LinearLayout) rootView, cvPreference,
          sbConsentPreference, tvPreferenceDesc, tvPreferenceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
