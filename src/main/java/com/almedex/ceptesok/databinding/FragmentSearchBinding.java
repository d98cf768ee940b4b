/*
 * Gives typed access to the sixteen views of fragment_search and to its FrameLayout root. Either
 * inflate overload builds the tree from R.layout.fragment_search and passes the root to bind. bind
 * looks up each view by ID in a fixed order and calls the private constructor only when every
 * lookup succeeds. The first missing ID ends the search and is reported in a NullPointerException.
 * The fields are final and set once, so a binding always points at the views found when bind ran.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.EmptyViewLayout;
import com.almedex.ceptesok.view.layout.SearchRelatedResultLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentSearchBinding implements ViewBinding {

    /**
     * The layout's top-level view. getRoot exposes it as a FrameLayout rather than a plain View.
     */
    private final FrameLayout rootView;

    public final ImageButton btnBack;

    public final CardView cvSearch;

    /**
     * Typed as plain View, so bind accepts any view class under this ID; the same holds for
     * vRelatedSearch.
     */
    public final View divider;

    public final EmptyViewLayout emptyViewLayout;

    public final AppCompatEditText etSearch;

    /**
     * Unlike the ImageView fields around it, bind casts this one to FrameLayout. The layout must
     * keep a FrameLayout or a subclass under this ID.
     */
    public final FrameLayout ivBack;

    public final ImageView ivBarcode;

    public final ImageView ivClear;

    public final ImageView ivMic;

    public final LinearLayout llSearchHistory;

    public final LinearLayout llToolbar;

    public final RecyclerView rvSearchHistory;

    public final SearchRelatedResultLayout searchRelatedResultLayout;

    public final TextView tvHistoryClear;

    public final TextView tvHistoryTitle;

    public final View vRelatedSearch;

    /**
     * Only bind calls this, after every argument has been checked non-null, so each public field
     * is non-null for the whole life of the binding.
     */
    private FragmentSearchBinding(
            FrameLayout rootView,
            ImageButton btnBack,
            CardView cvSearch,
            View divider,
            EmptyViewLayout emptyViewLayout,
            AppCompatEditText etSearch,
            FrameLayout ivBack,
            ImageView ivBarcode,
            ImageView ivClear,
            ImageView ivMic,
            LinearLayout llSearchHistory,
            LinearLayout llToolbar,
            RecyclerView rvSearchHistory,
            SearchRelatedResultLayout searchRelatedResultLayout,
            TextView tvHistoryClear,
            TextView tvHistoryTitle,
            View vRelatedSearch
    ) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.cvSearch = cvSearch;
        this.divider = divider;
        this.emptyViewLayout = emptyViewLayout;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.ivBarcode = ivBarcode;
        this.ivClear = ivClear;
        this.ivMic = ivMic;
        this.llSearchHistory = llSearchHistory;
        this.llToolbar = llToolbar;
        this.rvSearchHistory = rvSearchHistory;
        this.searchRelatedResultLayout = searchRelatedResultLayout;
        this.tvHistoryClear = tvHistoryClear;
        this.tvHistoryTitle = tvHistoryTitle;
        this.vRelatedSearch = vRelatedSearch;
    }

    /**
     * Narrows ViewBinding's View return type to FrameLayout, the class bind cast the root to.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root is inflated without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed to the inflater. Passing false keeps the returned view as
        // the layout root that bind expects, while parent still provides layout params. The
        // addView below then attaches the root; a true flag with a null parent throws there.
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a root from inflate or one the caller inflated elsewhere. It only reads the tree and
     * never changes it.
     */
    public static FragmentSearchBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Lookups run in field order, and id is reassigned before each one, so a break leaves
            // it holding the first ID not found. If etSearch and ivMic are both absent, id ends as
            // R.id.etSearch and ivMic is never checked.
            id = R.id.btnBack;
            // If a view exists under this ID but is not an ImageButton, the cast throws
            // ClassCastException instead of reaching the NullPointerException path.
            ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.cvSearch;
            CardView cvSearch = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cvSearch == null) {
                break missingId;
            }

            id = R.id.divider;
            // No cast here, so any view type passes; only absence fails.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.emptyViewLayout;
            EmptyViewLayout emptyViewLayout = (EmptyViewLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyViewLayout == null) {
                break missingId;
            }

            id = R.id.etSearch;
            AppCompatEditText etSearch = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivBack;
            FrameLayout ivBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBarcode;
            ImageView ivBarcode = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBarcode == null) {
                break missingId;
            }

            id = R.id.ivClear;
            ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClear == null) {
                break missingId;
            }

            id = R.id.ivMic;
            ImageView ivMic = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMic == null) {
                break missingId;
            }

            id = R.id.llSearchHistory;
            LinearLayout llSearchHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llSearchHistory == null) {
                break missingId;
            }

            id = R.id.llToolbar;
            LinearLayout llToolbar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llToolbar == null) {
                break missingId;
            }

            id = R.id.rvSearchHistory;
            RecyclerView rvSearchHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvSearchHistory == null) {
                break missingId;
            }

            id = R.id.searchRelatedResultLayout;
            SearchRelatedResultLayout searchRelatedResultLayout = (SearchRelatedResultLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchRelatedResultLayout == null) {
                break missingId;
            }

            id = R.id.tvHistoryClear;
            TextView tvHistoryClear = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryClear == null) {
                break missingId;
            }

            id = R.id.tvHistoryTitle;
            TextView tvHistoryTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHistoryTitle == null) {
                break missingId;
            }

            id = R.id.vRelatedSearch;
            View vRelatedSearch = ViewBindings.findChildViewById(rootView, id);
            if (vRelatedSearch == null) {
                break missingId;
            }

            // rootView must be a FrameLayout; otherwise this cast throws ClassCastException, even
            // though all sixteen lookups succeeded.
            return new FragmentSearchBinding((FrameLayout) rootView,
                    btnBack,
                    cvSearch,
                    divider,
                    emptyViewLayout,
                    etSearch,
                    ivBack,
                    ivBarcode,
                    ivClear,
                    ivMic,
                    llSearchHistory,
                    llToolbar,
                    rvSearchHistory,
                    searchRelatedResultLayout,
                    tvHistoryClear,
                    tvHistoryTitle,
                    vRelatedSearch);
        }
        // getResourceName gives "package:type/entry", for example
        // "com.almedex.ceptesok:id/etSearch". This makes the message name the missing view
        // instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The String local reuses the name of the block label. Labels and variables live in
        // separate Java namespaces, so they do not clash.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
