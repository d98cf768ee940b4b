/*
 * Gives typed access to the title and the list container of the layout_search_related_result
 * layout. inflate builds the view tree and passes it to bind. bind resolves both children by id
 * and throws, naming the missing id, if either is absent.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almedex.ceptesok.R;

public final class LayoutSearchRelatedResultBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final LinearLayout llRelatedList;

  public final TextView tvTitle;

  private LayoutSearchRelatedResultBinding(RelativeLayout rootView, LinearLayout llRelatedList,
      TextView tvTitle) {
    this.rootView = rootView;
    this.llRelatedList = llRelatedList;
    this.tvTitle = tvTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutSearchRelatedResultBinding bind(View rootView) {
    // Leaving the block means the view with the current id is missing.
    int id;
    missingId: {
      id = R.id.llRelatedList;
      // Lookups run in a fixed order, and id keeps the id of the lookup in progress so the code
      // after the block can name it.
      LinearLayout llRelatedList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRelatedList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws a ClassCastException.
      return new LayoutSearchRelatedResultBinding((RelativeLayout) rootView, llRelatedList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LayoutSearchRelatedResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutSearchRelatedResultBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is carried out by the addView below, not by the inflater. A null parent with
    // attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_search_related_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
