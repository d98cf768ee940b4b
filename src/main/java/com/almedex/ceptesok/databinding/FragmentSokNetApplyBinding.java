/*
 * Wraps fragment_sok_net_apply in typed fields for its seven views and its LinearLayout root.
 * inflate creates the tree, and bind resolves every view by ID in a fixed order. bind then passes
 * them to the private constructor, and callers read the public final fields or getRoot. A missing
 * view stops bind with a NullPointerException carrying the resource name of the first view not
 * found.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;
import com.almedex.ceptesok.view.widget.DefaultTextView;

import androidx.viewbinding.ViewBindings;

public final class FragmentSokNetApplyBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * The view under R.id.btnApply must be a Button or a subclass, or the cast in bind throws
     * ClassCastException.
     */
    public final Button btnApply;

    public final LinearLayout llPacketName;

    public final LinearLayout llPhoneNumber;

    public final DefaultToolbarLayout toolbar;

    public final TextView tvAccountName;

    public final DefaultTextView tvInformation;

    public final TextView tvPhoneNumber;

    /**
     * Private, so bind is the only way to get an instance, and every field it receives is
     * non-null.
     */
    private FragmentSokNetApplyBinding(
            LinearLayout rootView,
            Button btnApply,
            LinearLayout llPacketName,
            LinearLayout llPhoneNumber,
            DefaultToolbarLayout toolbar,
            TextView tvAccountName,
            DefaultTextView tvInformation,
            TextView tvPhoneNumber
    ) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.llPacketName = llPacketName;
        this.llPhoneNumber = llPhoneNumber;
        this.toolbar = toolbar;
        this.tvAccountName = tvAccountName;
        this.tvInformation = tvInformation;
        this.tvPhoneNumber = tvPhoneNumber;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSokNetApplyBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentSokNetApplyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root for bind.
        // Attaching happens through addView instead, which throws if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.fragment_sok_net_apply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSokNetApplyBinding bind(View rootView) {
        int id;
        missingId:
        {
            // id is assigned before each lookup, so after a break it names the missing view.
            // btnApply is checked first, so it is reported ahead of any later absence.
            id = R.id.btnApply;
            Button btnApply = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.llPacketName;
            LinearLayout llPacketName = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPacketName == null) {
                break missingId;
            }

            id = R.id.llPhoneNumber;
            LinearLayout llPhoneNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPhoneNumber == null) {
                break missingId;
            }

            id = R.id.toolbar;
            DefaultToolbarLayout toolbar = (DefaultToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvAccountName;
            TextView tvAccountName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAccountName == null) {
                break missingId;
            }

            id = R.id.tvInformation;
            // The cast needs the layout to keep a DefaultTextView, or a subclass, under this ID.
            DefaultTextView tvInformation = (DefaultTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvInformation == null) {
                break missingId;
            }

            id = R.id.tvPhoneNumber;
            TextView tvPhoneNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            // Assumes the layout's top element is a LinearLayout; otherwise this cast throws
            // ClassCastException.
            return new FragmentSokNetApplyBinding((LinearLayout) rootView,
                    btnApply,
                    llPacketName,
                    llPhoneNumber,
                    toolbar,
                    tvAccountName,
                    tvInformation,
                    tvPhoneNumber);
        }
        // The message holds the full resource name, for example
        // "com.almedex.ceptesok:id/btnApply". Only the first missing view is named.
        String missingId = rootView.getResources().getResourceName(id);
        // Because bind throws rather than returning null, callers need no null check on its
        // result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
