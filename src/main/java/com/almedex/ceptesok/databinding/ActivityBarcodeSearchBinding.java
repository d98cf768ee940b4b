/*
 * Wraps the barcode search layout so code can reach its ZXing scanner view through a field instead
 * of repeated lookups. Both inflate methods build the tree from activity_barcode_search and hand
 * the root to bind. bind finds the scanner, fails fast if it is absent and keeps both views in
 * final fields, so getRoot returns the same FrameLayout for the object's lifetime.
 */
package com.almedex.ceptesok.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.almedex.ceptesok.R;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Holds direct references to the views of activity_barcode_search. The root view must be a
 * FrameLayout.
 */
public final class ActivityBarcodeSearchBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ZXingScannerView scannerView;

    private ActivityBarcodeSearchBinding(@NonNull FrameLayout rootView,
            @NonNull ZXingScannerView scannerView) {
        this.rootView = rootView;
        this.scannerView = scannerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBarcodeSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBarcodeSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_barcode_search, parent, false);
        // Inflation always passes false so that the parent only supplies layout params; attaching
        // is done here, and a null parent with attachToParent true throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBarcodeSearchBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress, so the exception names whichever view was
        // missing first.
        int id;
        missingId:
        {
            id = R.id.scannerView;
            ZXingScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
            if (scannerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a FrameLayout.
            return new ActivityBarcodeSearchBinding((FrameLayout) rootView,
                    scannerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
