/*
 * Binds layout fragment_g2m_search to thirteen typed fields under a FrameLayout root. inflate
 * creates the hierarchy from the layout resource without attaching it during inflation, optionally
 * adds it to a parent, and then calls bind. bind resolves each id among the root's descendants and
 * builds the instance through the private constructor only when all thirteen are found. A missing
 * id ends in a NullPointerException that carries that id's resource name, so a partly filled
 * binding is never handed out.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.EmptyViewLayout;

import g2m.view.layout.G2MSearchResultListLayout;

public final class FragmentG2mSearchBinding implements ViewBinding {
  /**
   * bind casts its argument to FrameLayout, so a view of another class throws a ClassCastException
   * once all the lookups pass.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvSearch;

  /**
   * The field type fixes what the layout must hold under this id: an EmptyViewLayout or a
   * subclass. A view of another class fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final EmptyViewLayout emptyViewLayout;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final RecyclerView rvSearchHistory;

  /**
   * As with emptyViewLayout, the id must resolve to a G2MSearchResultListLayout, or bind fails
   * with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final G2MSearchResultListLayout searchResultListLayout;

  @NonNull
  public final TextView tvHistoryClear;

  @NonNull
  public final TextView tvHistoryTitle;

  /**
   * Declared as plain View, so only the id's presence is checked, not the view's class.
   */
  @NonNull
  public final View vRelatedSearch;

  /**
   * ivBarcode, ivClear and ivMic share the ImageView type, and several other parameters share
   * LinearLayout or TextView. Only the argument order in bind keeps each field paired with its own
   * view, and a swap would still compile.
   */
  private FragmentG2mSearchBinding(@NonNull FrameLayout rootView, @NonNull CardView cvSearch,
      @NonNull EmptyViewLayout emptyViewLayout, @NonNull AppCompatEditText etSearch,
      @NonNull ImageView ivBarcode, @NonNull ImageView ivClear, @NonNull ImageView ivMic,
      @NonNull LinearLayout llSearchHistory, @NonNull LinearLayout llToolbar,
      @NonNull RecyclerView rvSearchHistory,
      @NonNull G2MSearchResultListLayout searchResultListLayout, @NonNull TextView tvHistoryClear,
      @NonNull TextView tvHistoryTitle, @NonNull View vRelatedSearch) {
    this.rootView = rootView;
    this.cvSearch = cvSearch;
    this.emptyViewLayout = emptyViewLayout;
    this.etSearch = etSearch;
    this.ivBarcode = ivBarcode;
    this.ivClear = ivClear;
    this.ivMic = ivMic;
    this.llSearchHistory = llSearchHistory;
    this.llToolbar = llToolbar;
    this.rvSearchHistory = rvSearchHistory;
    this.searchResultListLayout = searchResultListLayout;
    this.tvHistoryClear = tvHistoryClear;
    this.tvHistoryTitle = tvHistoryTitle;
    this.vRelatedSearch = vRelatedSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentG2mSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. That is the only null-parent
    // combination that works, because true would call addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentG2mSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind needs as
    // the base of its id search. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_g2m_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentG2mSearchBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its resource name.
    int id;
    // Each failed check breaks to the code after this block with id left at the failing resource.
    // For example, a layout that lacks only ivMic passes five checks, breaks at the sixth, and
    // reports ivMic; the seven later views are never looked up.
    missingId: {
      id = R.id.cvSearch;
      CardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.emptyViewLayout;
      EmptyViewLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLayout == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivBarcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivMic;
      ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
      if (ivMic == null) {
        break missingId;
      }

      id = R.id.llSearchHistory;
      LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      LinearLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rvSearchHistory;
      RecyclerView rvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.searchResultListLayout;
      G2MSearchResultListLayout searchResultListLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultListLayout == null) {
        break missingId;
      }

      id = R.id.tvHistoryClear;
      TextView tvHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryClear == null) {
        break missingId;
      }

      id = R.id.tvHistoryTitle;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.vRelatedSearch;
      View vRelatedSearch = ViewBindings.findChildViewById(rootView, id);
      if (vRelatedSearch == null) {
        break missingId;
      }

      return new FragmentG2mSearchBinding((FrameLayout) rootView, cvSearch, emptyViewLayout,
          etSearch, ivBarcode, ivClear, ivMic, llSearchHistory, llToolbar, rvSearchHistory,
          searchResultListLayout, tvHistoryClear, tvHistoryTitle, vRelatedSearch);
    }
    // The numeric id is turned back into its resource name only on this failure path, so a
    // successful bind does no resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
