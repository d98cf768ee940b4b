/*
 * Connects the special landing page layout to typed, final fields. inflate creates the tree from
 * R.layout.fragment_special_landing_page and hands it to bind, which fetches nine children by id
 * in a fixed order. The first null lookup ends the search with a NullPointerException naming that
 * id, so an instance that is returned never has a null field.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultCenteredToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultButton;
import com.almedex.ceptesok.view.widget.DefaultWebView;

/**
 * Created only through inflate or bind because the constructor is private; fields are set once and
 * never change.
 */
public final class FragmentSpecialLandingPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is named button because its layout id is R.id.button; bind finds it by that id and
   * casts it to DefaultButton.
   */
  @NonNull
  public final DefaultButton button;

  @NonNull
  public final ImageView ivTopImage;

  @NonNull
  public final LinearLayout llImagesContainer;

  /**
   * Unlike the pay screen's toolbar field, this one must be a DefaultCenteredToolbarLayout, as
   * bind casts the view under R.id.toolbar to that class.
   */
  @NonNull
  public final DefaultCenteredToolbarLayout toolbar;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final TextView tvTitleLabel;

  @NonNull
  public final TextView tvTopTitle;

  /**
   * Both web views are DefaultWebView instances found by id; bind only stores them and sets no
   * content on them.
   */
  @NonNull
  public final DefaultWebView wvBottom;

  @NonNull
  public final DefaultWebView wvDescription;

  private FragmentSpecialLandingPageBinding(@NonNull RelativeLayout rootView,
      @NonNull DefaultButton button, @NonNull ImageView ivTopImage,
      @NonNull LinearLayout llImagesContainer, @NonNull DefaultCenteredToolbarLayout toolbar,
      @NonNull TextView tvBottomTitle, @NonNull TextView tvTitleLabel,
      @NonNull TextView tvTopTitle, @NonNull DefaultWebView wvBottom,
      @NonNull DefaultWebView wvDescription) {
    this.rootView = rootView;
    this.button = button;
    this.ivTopImage = ivTopImage;
    this.llImagesContainer = llImagesContainer;
    this.toolbar = toolbar;
    this.tvBottomTitle = tvBottomTitle;
    this.tvTitleLabel = tvTitleLabel;
    this.tvTopTitle = tvTopTitle;
    this.wvBottom = wvBottom;
    this.wvDescription = wvDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialLandingPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result with no parent layout params; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialLandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the attach, when requested, is the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_special_landing_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialLandingPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the throw with id naming the view that was missing; later views
    // are not checked.
    missingId: {
      id = R.id.button;
      DefaultButton button = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.iv_top_image;
      ImageView ivTopImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.ll_images_container;
      LinearLayout llImagesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llImagesContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      DefaultCenteredToolbarLayout toolbar = (DefaultCenteredToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_label;
      TextView tvTitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabel == null) {
        break missingId;
      }

      id = R.id.tv_top_title;
      TextView tvTopTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.wv_bottom;
      // As with every lookup here, the cast runs before the null check: a null passes the cast and
      // leads to the named error, but a view of the wrong class throws ClassCastException.
      DefaultWebView wvBottom = (DefaultWebView) ViewBindings.findChildViewById(rootView, id);
      if (wvBottom == null) {
        break missingId;
      }

      id = R.id.wv_description;
      DefaultWebView wvDescription = (DefaultWebView) ViewBindings.findChildViewById(rootView, id);
      if (wvDescription == null) {
        break missingId;
      }

      // Reached only when all nine lookups find a view; the root cast to RelativeLayout fails with
      // ClassCastException for any other root type.
      return new FragmentSpecialLandingPageBinding((RelativeLayout) rootView, button, ivTopImage,
          llImagesContainer, toolbar, tvBottomTitle, tvTitleLabel, tvTopTitle, wvBottom,
          wvDescription);
    }
    // For example, if wv_description is missing, id still holds R.id.wv_description and the
    // exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
