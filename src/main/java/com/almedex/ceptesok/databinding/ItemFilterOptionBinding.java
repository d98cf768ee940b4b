/*
 * Binds the item_filter_option layout to typed fields: a FrameLayout root with a ConstraintLayout
 * container, a notification image, a title text and a divider view. Both inflate overloads create
 * the layout and call bind, which checks the four children in order. The first absent one ends the
 * search and is named in a NullPointerException. Only a full set produces the holder, whose fields
 * are final.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.ceptesok.R;

public final class ItemFilterOptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clFilterContainer;

  @NonNull
  public final ImageView ivFilterOptionNotification;

  @NonNull
  public final TextView tvFilterOptionTitle;

  /**
   * Held as plain View. bind requires it to exist but places no type demand on it.
   */
  @NonNull
  public final View vDivider;

  private ItemFilterOptionBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clFilterContainer,
      @NonNull ImageView ivFilterOptionNotification, @NonNull TextView tvFilterOptionTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.clFilterContainer = clFilterContainer;
    this.ivFilterOptionNotification = ivFilterOptionNotification;
    this.tvFilterOptionTitle = tvFilterOptionTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params for the FrameLayout root. When asked, the root is
    // attached below, so that bind receives the root rather than parent.
    View root = inflater.inflate(R.layout.item_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterOptionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.clFilterContainer;
      ConstraintLayout clFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFilterContainer == null) {
        break missingId;
      }

      id = R.id.ivFilterOptionNotification;
      ImageView ivFilterOptionNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterOptionNotification == null) {
        break missingId;
      }

      id = R.id.tvFilterOptionTitle;
      TextView tvFilterOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterOptionTitle == null) {
        break missingId;
      }

      // Final lookup. Even with the three views before it found, a missing divider makes the whole
      // bind fail, naming vDivider.
      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemFilterOptionBinding((FrameLayout) rootView, clFilterContainer,
          ivFilterOptionNotification, tvFilterOptionTitle, vDivider);
    }
    // The holder is never partly built: reaching here means the constructor was skipped entirely.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
