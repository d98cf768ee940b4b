/*
 * Maps R.layout.item_nutritional_values, whose root is a LinearLayout, to two LinearLayout
 * containers and four TextViews. Callers create the binding through inflate, which inflates the
 * layout detached, optionally adds it to a parent, and calls bind. Callers can also call bind
 * directly on an existing root. bind requires all six ids and throws on the first one that is
 * missing.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.almedex.ceptesok.R;

public final class ItemNutritionalValuesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvKey;

  @NonNull
  public final TextView tvKeyTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueTitle;

  private ItemNutritionalValuesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain, @NonNull LinearLayout llTitle, @NonNull TextView tvKey,
      @NonNull TextView tvKeyTitle, @NonNull TextView tvValue, @NonNull TextView tvValueTitle) {
    this.rootView = rootView;
    this.llMain = llMain;
    this.llTitle = llTitle;
    this.tvKey = tvKey;
    this.tvKeyTitle = tvKeyTitle;
    this.tvValue = tvValue;
    this.tvValueTitle = tvValueTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNutritionalValuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNutritionalValuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means the returned binding wraps the new root,
    // never the parent.
    View root = inflater.inflate(R.layout.item_nutritional_values, parent, false);
    // If attachToParent is true, parent must be non-null, or this addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNutritionalValuesBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the code after the labeled block knows which view was
    // absent.
    int id;
    missingId: {
      // Order matters for the error: llMain, llTitle, tvKey, tvKeyTitle, tvValue, tvValueTitle.
      // For example, with tvKey and tvValue both absent, the message names tvKey.
      id = R.id.llMain;
      LinearLayout llMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tvKey;
      TextView tvKey = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tvKeyTitle;
      TextView tvKeyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKeyTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvValueTitle;
      TextView tvValueTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValueTitle == null) {
        break missingId;
      }

      // All six children exist before the root is cast. A root that is not a LinearLayout
      // therefore throws ClassCastException rather than the missing-view error.
      return new ItemNutritionalValuesBinding((LinearLayout) rootView, llMain, llTitle, tvKey,
          tvKeyTitle, tvValue, tvValueTitle);
    }
    // getResourceName runs only on the failure path, so a successful bind makes no resource-name
    // lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
