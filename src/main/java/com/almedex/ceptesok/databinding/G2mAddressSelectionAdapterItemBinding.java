/*
 * Binds the g2m_address_selection_adapter_item layout, a CardView with a ConstraintLayout, a radio
 * button and three text views, one of them tvBlockageMessage. inflate creates the view tree from
 * the layout and passes it to bind. bind resolves each child by ID in a fixed sequence and throws
 * an exception naming the first one that is absent. Otherwise it casts the root to CardView and
 * stores that root twice, as rootView and as cardView.
 */
package com.almedex.ceptesok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almedex.ceptesok.R;

/**
 * Holds direct references to the views of g2m_address_selection_adapter_item. The root view must be a
 * CardView.
 */
public final class G2mAddressSelectionAdapterItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Refers to the same object as rootView. It comes from the root cast in bind, not from a
     * lookup by ID.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView tvAddressInfo;

    @NonNull
    public final TextView tvAddressTitle;

    /**
     * This view is required like every other child, so a layout without tvBlockageMessage makes
     * bind throw instead of leaving this field null.
     */
    @NonNull
    public final TextView tvBlockageMessage;

    /**
     * The constructor is private, so bind is its only caller, and every argument it passes has
     * already been checked as non-null.
     */
    private G2mAddressSelectionAdapterItemBinding(@NonNull CardView rootView,
            @NonNull CardView cardView,
            @NonNull ConstraintLayout clMain,
            @NonNull RadioButton radioButton,
            @NonNull TextView tvAddressInfo,
            @NonNull TextView tvAddressTitle,
            @NonNull TextView tvBlockageMessage) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.clMain = clMain;
        this.radioButton = radioButton;
        this.tvAddressInfo = tvAddressInfo;
        this.tvAddressTitle = tvAddressTitle;
        this.tvBlockageMessage = tvBlockageMessage;
    }

    /**
     * Returns the CardView root with its concrete type, so callers do not need to cast the
     * ViewBinding result.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static G2mAddressSelectionAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static G2mAddressSelectionAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only resolves the root's layout params here. When attachToParent
        // is true, the explicit addView attaches the view, and a null parent then throws.
        View root = inflater.inflate(R.layout.g2m_address_selection_adapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static G2mAddressSelectionAdapterItemBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so the exception names whichever view was
        // missing first.
        int id;
        missingId:
        {
            // The lookup order is clMain, radioButton, tvAddressInfo, tvAddressTitle,
            // tvBlockageMessage, and this order decides which ID a failure reports when several
            // are missing.
            id = R.id.clMain;
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.radioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            id = R.id.tvAddressInfo;
            TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressInfo == null) {
                break missingId;
            }

            id = R.id.tvAddressTitle;
            TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTitle == null) {
                break missingId;
            }

            // If only tv_BlockageMessage's ID is absent, the four earlier lookups succeed, and
            // their results are discarded when control breaks to the throw.
            id = R.id.tvBlockageMessage;
            TextView tvBlockageMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvBlockageMessage == null) {
                break missingId;
            }

            // The root cannot be found by findChildViewById because that method searches only
            // descendants, so it is cast here. A root that is not a CardView throws
            // ClassCastException.
            CardView cardView = (CardView) rootView;
            return new G2mAddressSelectionAdapterItemBinding((CardView) rootView,
                    cardView,
                    clMain,
                    radioButton,
                    tvAddressInfo,
                    tvAddressTitle,
                    tvBlockageMessage);
        }
        // Turns the failed numeric ID into its resource name, so the exception text identifies the
        // view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
