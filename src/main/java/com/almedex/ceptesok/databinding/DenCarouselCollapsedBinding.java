/*
 * Holds the image, message and title views of the den_carousel_collapsed layout, whose root must
 * be a LinearLayout. inflate creates the layout detached, optionally adds it to a parent, and
 * hands the root to bind. bind checks the three views and throws for the first one that is absent.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almedex.ceptesok.R;

import androidx.viewbinding.ViewBindings;

public final class DenCarouselCollapsedBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView denCarouselImage;

  public final TextView denCarouselMessage;

  public final TextView denCarouselTitle;

  private DenCarouselCollapsedBinding(LinearLayout rootView, ImageView denCarouselImage,
      TextView denCarouselMessage, TextView denCarouselTitle) {
    this.rootView = rootView;
    this.denCarouselImage = denCarouselImage;
    this.denCarouselMessage = denCarouselMessage;
    this.denCarouselTitle = denCarouselTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DenCarouselCollapsedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root, so bind receives that root
    // rather than parent; parent only supplies layout params.
    View root = inflater.inflate(R.layout.den_carousel_collapsed, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DenCarouselCollapsedBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static DenCarouselCollapsedBinding bind(View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.den_carousel_image;
      ImageView denCarouselImage = ViewBindings.findChildViewById(rootView, id);
      if (denCarouselImage == null) {
        break missingId;
      }

      id = R.id.den_carousel_message;
      TextView denCarouselMessage = ViewBindings.findChildViewById(rootView, id);
      if (denCarouselMessage == null) {
        break missingId;
      }

      id = R.id.den_carousel_title;
      TextView denCarouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (denCarouselTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DenCarouselCollapsedBinding((LinearLayout) rootView, denCarouselImage,
          denCarouselMessage, denCarouselTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
