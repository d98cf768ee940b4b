/*
 * Holds the views of the den_carousel_portrait layout: item title and description, arrows and
 * containers on both sides, current, left and right images, and a binding for the included
 * collapsed section. bind resolves them under a LinearLayout root in a fixed order and delegates
 * the collapsed section to DenCarouselCollapsedBinding.bind. inflate makes the layout detached,
 * attaches it to a parent only on request, then binds the root. Apart from the layout resource, it
 * matches DenCarouselLandscapeBinding field for field and step for step.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almedex.ceptesok.R;

import androidx.viewbinding.ViewBindings;

public final class DenCarouselPortraitBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its three child views are already checked by the time
   * this field is set.
   */
  public final DenCarouselCollapsedBinding denCarouselCollapsed;

  public final TextView denCarouselItemDescription;

  public final TextView denCarouselItemTitle;

  public final ImageView denCarouselLeftArrow;

  public final RelativeLayout denCarouselLeftContainer;

  public final ImageView denCarouselPortraitCurrentImage;

  public final ImageView denCarouselPortraitLeftImage;

  public final ImageView denCarouselPortraitRightImage;

  public final ImageView denCarouselRightArrow;

  public final RelativeLayout denCarouselRightContainer;

  private DenCarouselPortraitBinding(LinearLayout rootView,
      DenCarouselCollapsedBinding denCarouselCollapsed, TextView denCarouselItemDescription,
      TextView denCarouselItemTitle, ImageView denCarouselLeftArrow,
      RelativeLayout denCarouselLeftContainer, ImageView denCarouselPortraitCurrentImage,
      ImageView denCarouselPortraitLeftImage, ImageView denCarouselPortraitRightImage,
      ImageView denCarouselRightArrow, RelativeLayout denCarouselRightContainer) {
    this.rootView = rootView;
    this.denCarouselCollapsed = denCarouselCollapsed;
    this.denCarouselItemDescription = denCarouselItemDescription;
    this.denCarouselItemTitle = denCarouselItemTitle;
    this.denCarouselLeftArrow = denCarouselLeftArrow;
    this.denCarouselLeftContainer = denCarouselLeftContainer;
    this.denCarouselPortraitCurrentImage = denCarouselPortraitCurrentImage;
    this.denCarouselPortraitLeftImage = denCarouselPortraitLeftImage;
    this.denCarouselPortraitRightImage = denCarouselPortraitRightImage;
    this.denCarouselRightArrow = denCarouselRightArrow;
    this.denCarouselRightContainer = denCarouselRightContainer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DenCarouselPortraitBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is passed as false here, so the returned view is the layout root and not
    // parent.
    View root = inflater.inflate(R.layout.den_carousel_portrait, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DenCarouselPortraitBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root stays unattached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static DenCarouselPortraitBinding bind(View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // The included collapsed view must exist before its inner views can be checked.
      id = R.id.den_carousel_collapsed;
      View denCarouselCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (denCarouselCollapsed == null) {
        break missingId;
      }
      // A missing view inside the collapsed section throws from the nested bind with the inner ID,
      // e.g. den_carousel_message, before any lookup below runs.
      DenCarouselCollapsedBinding binding_denCarouselCollapsed = DenCarouselCollapsedBinding.bind(denCarouselCollapsed);

      id = R.id.den_carousel_item_description;
      TextView denCarouselItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (denCarouselItemDescription == null) {
        break missingId;
      }

      id = R.id.den_carousel_item_title;
      TextView denCarouselItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (denCarouselItemTitle == null) {
        break missingId;
      }

      id = R.id.den_carousel_left_arrow;
      ImageView denCarouselLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (denCarouselLeftArrow == null) {
        break missingId;
      }

      id = R.id.den_carousel_left_container;
      RelativeLayout denCarouselLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (denCarouselLeftContainer == null) {
        break missingId;
      }

      id = R.id.den_carousel_portrait_current_image;
      ImageView denCarouselPortraitCurrentImage = ViewBindings.findChildViewById(rootView, id);
      if (denCarouselPortraitCurrentImage == null) {
        break missingId;
      }

      id = R.id.den_carousel_portrait_left_image;
      ImageView denCarouselPortraitLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (denCarouselPortraitLeftImage == null) {
        break missingId;
      }

      id = R.id.den_carousel_portrait_right_image;
      ImageView denCarouselPortraitRightImage = ViewBindings.findChildViewById(rootView, id);
      if (denCarouselPortraitRightImage == null) {
        break missingId;
      }

      id = R.id.den_carousel_right_arrow;
      ImageView denCarouselRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (denCarouselRightArrow == null) {
        break missingId;
      }

      id = R.id.den_carousel_right_container;
      RelativeLayout denCarouselRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (denCarouselRightContainer == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the layout root is not a LinearLayout.
      return new DenCarouselPortraitBinding((LinearLayout) rootView, binding_denCarouselCollapsed,
          denCarouselItemDescription, denCarouselItemTitle, denCarouselLeftArrow,
          denCarouselLeftContainer, denCarouselPortraitCurrentImage, denCarouselPortraitLeftImage,
          denCarouselPortraitRightImage, denCarouselRightArrow, denCarouselRightContainer);
    }
    // id holds the ID of the lookup that failed. If both containers are absent, the message names
    // den_carousel_left_container, which is checked before den_carousel_right_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
