/*
 * Wraps the layout fragment_sok_net_landing in typed references to seven views and its
 * RelativeLayout root. inflate builds the tree from R.layout.fragment_sok_net_landing and hands
 * the root to bind. bind resolves each view by ID in a fixed order and constructs the binding only
 * when all are found. A missing ID stops bind with a NullPointerException naming it, so no partly
 * filled binding is ever created.
 */
package com.almedex.ceptesok.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.layout.SokNetLandingLayout;
import com.almedex.ceptesok.view.layout.SokNetPacketInformationLayout;
import com.almedex.ceptesok.view.layout.toolbar.DefaultToolbarLayout;

import androidx.viewbinding.ViewBindings;

public final class FragmentSokNetLandingBinding implements ViewBinding {
    /**
     * Held as a RelativeLayout, the type bind casts the root to and getRoot returns.
     */
    private final RelativeLayout rootView;

    public final Button btnPayForOtherAccount;

    public final LinearLayout llFaq;

    public final LinearLayout llPayForOtherAccount;

    public final SokNetLandingLayout sokNetLandingLayout;

    /**
     * bind casts the view under this ID to SokNetPacketInformationLayout, so the layout must use
     * that class or a subclass.
     */
    public final SokNetPacketInformationLayout sokNetPacketInformationLayout;

    public final DefaultToolbarLayout toolbar;

    /**
     * Plain View, so bind accepts any view class under R.id.vDivider.
     */
    public final View vDivider;

    /**
     * Called only from bind, after every argument was checked non-null.
     */
    private FragmentSokNetLandingBinding(RelativeLayout rootView,
                                         Button btnPayForOtherAccount,
                                         LinearLayout llFaq,
                                         LinearLayout llPayForOtherAccount,
                                         SokNetLandingLayout sokNetLandingLayout,
                                         SokNetPacketInformationLayout sokNetPacketInformationLayout,
                                         DefaultToolbarLayout toolbar,
                                         View vDivider) {
        this.rootView = rootView;
        this.btnPayForOtherAccount = btnPayForOtherAccount;
        this.llFaq = llFaq;
        this.llPayForOtherAccount = llPayForOtherAccount;
        this.sokNetLandingLayout = sokNetLandingLayout;
        this.sokNetPacketInformationLayout = sokNetPacketInformationLayout;
        this.toolbar = toolbar;
        this.vDivider = vDivider;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentSokNetLandingBinding inflate(LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentSokNetLandingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root rather than the parent, which
        // is what bind needs. addView then attaches it on request. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.fragment_sok_net_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSokNetLandingBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Each lookup first stores its ID, so a break leaves id holding the first missing
            // view. If btnPayForOtherAccount and llFaq are both absent, only btnPayForOtherAccount
            // is reported.
            id = R.id.btnPayForOtherAccount;
            Button btnPayForOtherAccount = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnPayForOtherAccount == null) {
                break missingId;
            }

            id = R.id.llFaq;
            LinearLayout llFaq = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llFaq == null) {
                break missingId;
            }

            id = R.id.llPayForOtherAccount;
            LinearLayout llPayForOtherAccount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPayForOtherAccount == null) {
                break missingId;
            }

            id = R.id.sokNetLandingLayout;
            SokNetLandingLayout sokNetLandingLayout = (SokNetLandingLayout) ViewBindings.findChildViewById(rootView, id);
            if (sokNetLandingLayout == null) {
                break missingId;
            }

            id = R.id.sokNetPacketInformationLayout;
            SokNetPacketInformationLayout sokNetPacketInformationLayout = (SokNetPacketInformationLayout) ViewBindings.findChildViewById(rootView, id);
            if (sokNetPacketInformationLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            DefaultToolbarLayout toolbar = (DefaultToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vDivider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a RelativeLayout; any other type throws
            // ClassCastException.
            return new FragmentSokNetLandingBinding((RelativeLayout) rootView,
                    btnPayForOtherAccount,
                    llFaq,
                    llPayForOtherAccount,
                    sokNetLandingLayout,
                    sokNetPacketInformationLayout,
                    toolbar,
                    vDivider);
        }
        // Produces "package:id/name", for example "com.almedex.ceptesok:id/llFaq", so the
        // exception names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break from the labelled block; when every lookup succeeds, bind
        // returns before this line.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
