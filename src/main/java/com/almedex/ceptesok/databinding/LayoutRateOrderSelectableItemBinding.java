/*
 * Gives callers typed access to a selectable item whose root must be a CardView holding one text
 * view. bind casts the root and then looks up the text view by id. If the text view is missing,
 * bind throws a NullPointerException naming its id.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.almedex.ceptesok.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutRateOrderSelectableItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * The same object as rootView, taken straight from the root without any lookup, so getRoot and
     * cvItem always return the same card.
     */
    @NonNull
    public final CardView cvItem;

    @NonNull
    public final TextView tvSelectableItem;

    private LayoutRateOrderSelectableItemBinding(@NonNull CardView rootView, @NonNull CardView cvItem,
            @NonNull TextView tvSelectableItem) {
        this.rootView = rootView;
        this.cvItem = cvItem;
        this.tvSelectableItem = tvSelectableItem;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRateOrderSelectableItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container from which to build layout parameters for
        // the card.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRateOrderSelectableItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_rate_order_selectable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRateOrderSelectableItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type throws
            // ClassCastException instead of the missing-view error.
            CardView cvItem = (CardView) rootView;

            id = R.id.tvSelectableItem;
            TextView tvSelectableItem = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSelectableItem == null) {
                break missingId;
            }

            return new LayoutRateOrderSelectableItemBinding((CardView) rootView, cvItem, tvSelectableItem);
        }
        // Only a missing tvSelectableItem can lead here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
