/*
 * Holds the views of the den_carousel_landscape layout: title and description text, left and right
 * arrows and containers, three portrait images, and a nested binding for the included collapsed
 * section. bind looks each one up under the root in a fixed order and hands the collapsed section
 * to DenCarouselCollapsedBinding.bind. It throws with the first missing ID. inflate builds the
 * layout detached, optionally adds it to a parent, then binds its root. Fields and lookup order
 * match DenCarouselPortraitBinding; only the layout resource differs.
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

public final class DenCarouselLandscapeBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * A binding over the included collapsed view, not the view itself; its root is reached through
   * denCarouselCollapsed.getRoot().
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

  private DenCarouselLandscapeBinding(LinearLayout rootView,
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

  public static DenCarouselLandscapeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached, so root is the layout's own LinearLayout even when parent is given.
    View root = inflater.inflate(R.layout.den_carousel_landscape, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static DenCarouselLandscapeBinding inflate(LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by one.
    return inflate(inflater, null, false);
  }

  public static DenCarouselLandscapeBinding bind(View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    missingId: {
      // The collapsed section is found here by its own ID, and its children are then checked by
      // the nested bind.
      id = R.id.den_carousel_collapsed;
      View denCarouselCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (denCarouselCollapsed == null) {
        break missingId;
      }
      // If a view inside the collapsed section is missing, the nested bind throws with that inner
      // ID, e.g. den_carousel_title. The remaining lookups below then never run.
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

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new DenCarouselLandscapeBinding((LinearLayout) rootView, binding_denCarouselCollapsed,
          denCarouselItemDescription, denCarouselItemTitle, denCarouselLeftArrow,
          denCarouselLeftContainer, denCarouselPortraitCurrentImage, denCarouselPortraitLeftImage,
          denCarouselPortraitRightImage, denCarouselRightArrow, denCarouselRightContainer);
    }
    // Reached only through a break, with id naming the lookup that returned null. For example, if
    // both arrows are missing, the message names den_carousel_left_arrow, because the left arrow
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
