/*
 * Binds the layout_story_list_item layout, a LinearLayout root holding a CardView, an ImageView
 * and a TextView, to public final fields. inflate delegates to bind, and bind resolves the three
 * children by id in field order. It either returns a complete holder or throws, so a holder never
 * has a null field.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;

public final class LayoutStoryListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvImage;

  @NonNull
  public final ImageView ivStory;

  @NonNull
  public final TextView tvTitle;

  private LayoutStoryListItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cvImage,
      @NonNull ImageView ivStory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.ivStory = ivStory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout attributes be resolved
    // against the parent's LayoutParams type. The separate addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_story_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStoryListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run cv_image, iv_story, tv_title and stop at the first miss. If both iv_story and
    // tv_title are absent, the exception names only iv_story, because id still holds that value
    // when the break leaves the block.
    missingId: {
      id = R.id.cv_image;
      CardView cvImage = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.iv_story;
      ImageView ivStory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutStoryListItemBinding((LinearLayout) rootView, cvImage, ivStory, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
