/*
 * Binds layout fragment_g2m_rate_order_success to two typed fields, btnCompleteReview and toolbar,
 * under a LinearLayout root. Both inflate overloads inflate the layout without attaching it during
 * inflation and hand the resulting root to bind. bind looks up each id in turn and throws a
 * NullPointerException naming the first one it cannot find, so only a fully resolved binding is
 * ever returned.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

import g2m.view.layout.toolbar.G2MCenteredToolbarLayout;

public final class FragmentG2mRateOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DefaultButton btnCompleteReview;

  @NonNull
  public final G2MCenteredToolbarLayout toolbar;

  private FragmentG2mRateOrderSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull DefaultButton btnCompleteReview, @NonNull G2MCenteredToolbarLayout toolbar) {
    this.rootView = rootView;
    this.btnCompleteReview = btnCompleteReview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentG2mRateOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentG2mRateOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root and never the
    // parent. When attachment is requested it follows through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_g2m_rate_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentG2mRateOrderSuccessBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // btnCompleteReview is checked before toolbar, so when both are absent the exception names
      // btnCompleteReview.
      id = R.id.btnCompleteReview;
      DefaultButton btnCompleteReview = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteReview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      G2MCenteredToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after both lookups succeed.
      return new FragmentG2mRateOrderSuccessBinding((LinearLayout) rootView, btnCompleteReview,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
