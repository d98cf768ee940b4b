/*
 * Binds the login layout, a LinearLayout root with a close ImageButton, a toolbar, a title
 * TextView and a DefaultWebView. bind looks up the four children in declaration order and bails
 * out at the first miss with an exception that names it; only then does it call the private
 * constructor. The inflate overloads build the tree from activity_login and route it through bind,
 * so every instance has all four views.
 */
package com.almedex.ceptesok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.view.widget.DefaultWebView;

/**
 * Holds direct references to the views of activity_login. The root view must be a
 * LinearLayout.
 */
public final class ActivityLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final DefaultWebView webView;

    /**
     * Reachable only from bind, after each argument has been checked for null.
     */
    private ActivityLoginBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btnClose,
            @NonNull Toolbar toolbar,
            @NonNull TextView tvTitle,
            @NonNull DefaultWebView webView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root's own layout params from XML are dropped and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        // Attaches by hand after inflation; a null parent here throws instead of attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so the exception names whichever view was
        // missing first.
        int id;
        missingId:
        {
            // Each lookup overwrites id before searching, so a break leaves the ID of the failing
            // view: with only webView missing, three lookups succeed and the fourth breaks with id
            // set to webView.
            id = R.id.btnClose;
            ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.webView;
            DefaultWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root's type is unchecked until here; a root of another type fails with
            // ClassCastException.
            return new ActivityLoginBinding((LinearLayout) rootView,
                    btnClose,
                    toolbar,
                    tvTitle,
                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
