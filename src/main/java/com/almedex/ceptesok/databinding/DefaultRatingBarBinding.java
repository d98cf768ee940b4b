/*
 * Holds references to the rating bar, its text row and five text views of the default_rating_bar
 * layout, all found under one root view. bind looks each view up by ID in a fixed order. It either
 * builds the holder with all seven views or throws for the first one that is absent. inflate adds
 * the layout's views directly into a required parent and then binds that parent, so the parent
 * itself becomes the root.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almedex.ceptesok.R;
import com.willy.ratingbar.BaseRatingBar;

import androidx.viewbinding.ViewBindings;

public final class DefaultRatingBarBinding implements ViewBinding {
  /**
   * Root the views were found under. After inflate this is the caller's parent rather than a view
   * from the layout, which is why its type is plain View.
   */
  private final View rootView;

  public final LinearLayout llDefaultRatingBarText;

  public final BaseRatingBar rbDefaultRatingBar;

  public final TextView tvDefaultRatingBarTextFifth;

  public final TextView tvDefaultRatingBarTextFirst;

  public final TextView tvDefaultRatingBarTextFourth;

  public final TextView tvDefaultRatingBarTextSecond;

  public final TextView tvDefaultRatingBarTextThird;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private DefaultRatingBarBinding(View rootView, LinearLayout llDefaultRatingBarText,
      BaseRatingBar rbDefaultRatingBar, TextView tvDefaultRatingBarTextFifth,
      TextView tvDefaultRatingBarTextFirst, TextView tvDefaultRatingBarTextFourth,
      TextView tvDefaultRatingBarTextSecond, TextView tvDefaultRatingBarTextThird) {
    this.rootView = rootView;
    this.llDefaultRatingBarText = llDefaultRatingBarText;
    this.rbDefaultRatingBar = rbDefaultRatingBar;
    this.tvDefaultRatingBarTextFifth = tvDefaultRatingBarTextFifth;
    this.tvDefaultRatingBarTextFirst = tvDefaultRatingBarTextFirst;
    this.tvDefaultRatingBarTextFourth = tvDefaultRatingBarTextFourth;
    this.tvDefaultRatingBarTextSecond = tvDefaultRatingBarTextSecond;
    this.tvDefaultRatingBarTextThird = tvDefaultRatingBarTextThird;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Checks views in the order below, so when several are absent the message names the earliest.
   * For example, with both rb_default_rating_bar and tv_default_rating_bar_text_fifth missing, it
   * names the rating bar.
   */
  public static DefaultRatingBarBinding bind(View rootView) {
    // Each lookup records its ID so the first missing view can be reported.
    int id;
    // A break from this labeled block skips the constructor and falls through to the throw, with
    // id still holding the ID of the failed lookup.
    missingId: {
      id = R.id.ll_default_rating_bar_text;
      LinearLayout llDefaultRatingBarText = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultRatingBarText == null) {
        break missingId;
      }

      id = R.id.rb_default_rating_bar;
      BaseRatingBar rbDefaultRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (rbDefaultRatingBar == null) {
        break missingId;
      }

      id = R.id.tv_default_rating_bar_text_fifth;
      TextView tvDefaultRatingBarTextFifth = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultRatingBarTextFifth == null) {
        break missingId;
      }

      id = R.id.tv_default_rating_bar_text_first;
      TextView tvDefaultRatingBarTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultRatingBarTextFirst == null) {
        break missingId;
      }

      id = R.id.tv_default_rating_bar_text_fourth;
      TextView tvDefaultRatingBarTextFourth = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultRatingBarTextFourth == null) {
        break missingId;
      }

      id = R.id.tv_default_rating_bar_text_second;
      TextView tvDefaultRatingBarTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultRatingBarTextSecond == null) {
        break missingId;
      }

      id = R.id.tv_default_rating_bar_text_third;
      TextView tvDefaultRatingBarTextThird = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultRatingBarTextThird == null) {
        break missingId;
      }

      return new DefaultRatingBarBinding(rootView, llDefaultRatingBarText, rbDefaultRatingBar,
          tvDefaultRatingBarTextFifth, tvDefaultRatingBarTextFirst, tvDefaultRatingBarTextFourth,
          tvDefaultRatingBarTextSecond, tvDefaultRatingBarTextThird);
    }
    // getResourceName turns the int ID into a name of the form package:id/entry. It throws
    // Resources.NotFoundException itself if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Parent is required because the layout's views are attached straight into it; there is no
   * detached form.
   */
  public static DefaultRatingBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the inflated views become parent's children
    // and the binding is built from parent.
    inflater.inflate(R.layout.default_rating_bar, parent);
    return bind(parent);
  }
}
