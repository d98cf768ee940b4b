/*
 * Binds the address selection sheet. Its children include a Lottie animation, an add-address
 * button, a progress frame with its icon, a close icon, an empty-state layout, the address list
 * and a title, all inside a LinearLayout root. inflate builds the view tree from the layout, and
 * bind resolves all eight children in order. bind returns a binding only if every lookup succeeds;
 * the first lookup that finds nothing stops the search and raises a NullPointerException naming
 * that view's resource. Views such as the progress frame and the empty-state layout are bound
 * whether or not they are shown, so a missing id fails even for a view that is usually hidden.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultButton;

public final class BottomSheetAddressSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final DefaultButton btnAddAddress;

    @NonNull
    public final FrameLayout flProgress;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivProgressIcon;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvAddressTitle;

    private BottomSheetAddressSelectionBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView animationView, @NonNull DefaultButton btnAddAddress,
            @NonNull FrameLayout flProgress, @NonNull ImageView ivClose, @NonNull ImageView ivProgressIcon,
            @NonNull LinearLayout llEmpty, @NonNull RecyclerView recyclerView, @NonNull TextView tvAddressTitle) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.btnAddAddress = btnAddAddress;
        this.flProgress = flProgress;
        this.ivClose = ivClose;
        this.ivProgressIcon = ivProgressIcon;
        this.llEmpty = llEmpty;
        this.recyclerView = recyclerView;
        this.tvAddressTitle = tvAddressTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetAddressSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach step, so the root's layout params come only
        // from its own XML.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetAddressSelectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView separately still lets the parent's
        // layout params apply to the root; with attachToParent true, a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.bottom_sheet_address_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetAddressSelectionBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as a single exit for every failed lookup. Each break skips the
        // constructor call and falls through to the code after the block, where id still holds the
        // id whose search returned null.
        missingId:
        {
            id = R.id.animationView;
            // The lookup searches only the views below rootView, so an id carried by the root
            // itself is not found here.
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.btnAddAddress;
            // DefaultButton is the project's own widget class; the cast fails if the view under
            // this id is of another type.
            DefaultButton btnAddAddress = (DefaultButton) ViewBindings.findChildViewById(rootView, id);
            if (btnAddAddress == null) {
                break missingId;
            }

            id = R.id.flProgress;
            FrameLayout flProgress = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flProgress == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivProgressIcon;
            ImageView ivProgressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProgressIcon == null) {
                break missingId;
            }

            id = R.id.llEmpty;
            LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The list is bound along with the empty-state layout and the progress frame, so both
            // the list and its alternatives are always reachable from the binding.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tvAddressTitle;
            TextView tvAddressTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all eight children have been found, so a
            // missing child is reported before any problem with the root's type.
            return new BottomSheetAddressSelectionBinding((LinearLayout) rootView, animationView, btnAddAddress,
                    flProgress, ivClose, ivProgressIcon, llEmpty, recyclerView, tvAddressTitle);
        }
        // The message is the full resource name, for example "com.almedex.ceptesok:id/llEmpty".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
