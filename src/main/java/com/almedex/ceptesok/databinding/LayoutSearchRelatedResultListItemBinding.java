/*
 * Binds the views of the layout_search_related_result_list_item layout to typed fields. inflate
 * builds the view tree and bind resolves six children by id, throwing with the resource name of
 * the first one missing. rlRoot is the root view itself, so a returned instance exposes the root
 * both through getRoot and through that field.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almedex.ceptesok.R;

public final class LayoutSearchRelatedResultListItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivSearch;

  public final ImageView ivShowMore;

  public final LinearLayout llContent;

  /**
   * Same object as rootView: bind casts the root rather than searching for a child with this id.
   */
  public final RelativeLayout rlRoot;

  public final TextView tvSearchText;

  public final TextView tvShowMore;

  public final View vDivider;

  private LayoutSearchRelatedResultListItemBinding(RelativeLayout rootView, ImageView ivSearch,
      ImageView ivShowMore, LinearLayout llContent, RelativeLayout rlRoot,
      TextView tvSearchText, TextView tvShowMore, View vDivider) {
    this.rootView = rootView;
    this.ivSearch = ivSearch;
    this.ivShowMore = ivShowMore;
    this.llContent = llContent;
    this.rlRoot = rlRoot;
    this.tvSearchText = tvSearchText;
    this.tvShowMore = tvShowMore;
    this.vDivider = vDivider;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutSearchRelatedResultListItemBinding bind(View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.ivSearch;
      ImageView ivSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivShowMore;
      ImageView ivShowMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShowMore == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root view is already in hand. id still
      // holds llContent's id at this point, but it is read only after a break.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.tvSearchText;
      TextView tvSearchText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchText == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // Kept as a plain View, so a view of any type with this id is accepted.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new LayoutSearchRelatedResultListItemBinding((RelativeLayout) rootView, ivSearch,
          ivShowMore, llContent, rlRoot, tvSearchText, tvShowMore, vDivider);
    }
    // id names the first view that failed. For example, if only tvShowMore is missing, the five
    // earlier lookups succeed and the message names tvShowMore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutSearchRelatedResultListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSearchRelatedResultListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A null parent works only when attachToParent is false; otherwise addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_search_related_result_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
