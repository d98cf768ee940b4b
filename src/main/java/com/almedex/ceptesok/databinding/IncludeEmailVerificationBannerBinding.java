/*
 * Binds layout include_email_verification_banner, a LinearLayout root that holds an ImageView, a
 * DefaultButton and a DefaultTextView. bind looks up those three children by id and throws on the
 * first one not found. The fourth field is the root itself rather than a child.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultTextView;

public final class IncludeEmailVerificationBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final DefaultButton btnValidate;

  /**
   * The same object as rootView, reachable under a second name.
   */
  @NonNull
  public final LinearLayout lytEmailVerificationBanner;

  @NonNull
  public final DefaultTextView tvDescription;

  private IncludeEmailVerificationBannerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull DefaultButton btnValidate,
      @NonNull LinearLayout lytEmailVerificationBanner, @NonNull DefaultTextView tvDescription) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnValidate = btnValidate;
    this.lytEmailVerificationBanner = lytEmailVerificationBanner;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmailVerificationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmailVerificationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the LinearLayout root that bind expects.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_email_verification_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmailVerificationBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_validate;
      DefaultButton btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, because findChildViewById only searches
      // below the root. This step sets no id, so if the root is not a LinearLayout, the
      // ClassCastException propagates directly and no resource name is reported.
      LinearLayout lytEmailVerificationBanner = (LinearLayout) rootView;

      id = R.id.tv_description;
      DefaultTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new IncludeEmailVerificationBannerBinding((LinearLayout) rootView, btnClose,
          btnValidate, lytEmailVerificationBanner, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
