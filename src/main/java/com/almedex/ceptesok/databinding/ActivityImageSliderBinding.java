/*
 * Binds the image slider layout, a LinearLayout root holding a toolbar, a ViewPager2 and an
 * IndicatorView. bind resolves the three children one by one in indicator, toolbar, pager order
 * and returns a binding only when every lookup succeeds. Otherwise it throws, naming the first
 * missing view. The inflate overloads create the tree from activity_image_slider and defer to
 * bind.
 */
package com.almedex.ceptesok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.almedex.ceptesok.R;
import com.zhpan.indicator.IndicatorView;

/**
 * Holds direct references to the views of activity_image_slider. The root view must be a
 * LinearLayout.
 */
public final class ActivityImageSliderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IndicatorView indicatorView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    private ActivityImageSliderBinding(@NonNull LinearLayout rootView,
            @NonNull IndicatorView indicatorView,
            @NonNull Toolbar toolbar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.indicatorView = indicatorView;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), so the root keeps no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageSliderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so inflation never attaches; the optional attach below
        // then adds the root as the parent's last child.
        View root = inflater.inflate(R.layout.activity_image_slider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImageSliderBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so the exception names whichever view was
        // missing first.
        int id;
        missingId:
        {
            // Example of the order: with toolbar and viewPager both missing, the indicator is
            // found, the toolbar lookup breaks out, and the message names toolbar.
            id = R.id.indicatorView;
            IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // All three references are non-null at this point, so the cast of the root is the only
            // remaining way to fail.
            return new ActivityImageSliderBinding((LinearLayout) rootView,
                    indicatorView,
                    toolbar,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
