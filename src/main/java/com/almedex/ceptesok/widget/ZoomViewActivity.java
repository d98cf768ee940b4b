/*
 * Full-window screen that shows one image, given as the "url" intent extra, in a zoomable
 * PhotoView. Glide loads the image while a progress bar is showing, and a listener hides the bar
 * once the load ends, whether it worked or failed. Both the cancel icon and the back key close the
 * screen by finishing the activity.
 */
package com.almedex.ceptesok.widget;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.github.chrisbanes.photoview.PhotoView;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.BaseActivity;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

public class ZoomViewActivity extends BaseActivity {
    @BindView(R.id.pbProgress)
    PProgressBar pbProgress;
    @BindView(R.id.ivImageView)
    PhotoView ivImageView;
    @BindView(R.id.ivCancelIcon)
    PImageView ivCancelIcon;


    @Override
    protected int getLayoutId() { return R.layout.activity_zoom_view; }

    @Override
    protected boolean isFullScreen() { return false; }

    @Override
    public void handleEmptyBackStack() {}

    @Override
    public String getDefaultPageName() {
        return "Ürün zoom";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the extra is missing, nothing is loaded: the progress bar stays visible and the image
        // view stays empty.
        String imgUrl = getIntent().getStringExtra("url");

        if (imgUrl != null) {
            // The listener hides the spinner on both outcomes. Returning false from each callback
            // lets Glide go on with its default behaviour: it sets the drawable into ivImageView
            // on success, or applies any error handling on failure.
            Glide.with(this).load(imgUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    pbProgress.setVisibility(View.GONE);

                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable d, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    pbProgress.setVisibility(View.GONE);

                    return false;
                }
            }).into(ivImageView);
        }
    }

    @OnClick(R.id.ivCancelIcon)
    public void OnClickCancel() {
        // Routed through onBackPressed so the icon and the back key close the screen in the same
        // way.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The activity is finished directly and super is not called.
        finish();
    }
}
