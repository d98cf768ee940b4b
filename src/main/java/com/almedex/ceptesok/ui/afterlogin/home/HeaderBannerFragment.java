/*
 * Shows a single banner image in a header slot and reports taps on it. newInstance stores the
 * banner model in the argument bundle under "bannerModel". initViews reads it back, loads its
 * image URL and attaches a click handler. The handler reads bannerClickListener at tap time, so
 * setBannerClickListener may be called before or after the views are set up.
 */
package com.almedex.ceptesok.ui.afterlogin.home;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.BaseFragment;
import com.almedex.ceptesok.network.model.response.BannerResponse;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.PImageView;

import java.io.Serializable;

import com.almedex.ceptesok.ui.afterlogin.home.BannerClickListener;

public class HeaderBannerFragment extends BaseFragment {

    @BindView(R.id.ivHeaderBanner)
    PImageView ivHeaderBanner;

    private BannerResponse.BannerModel bannerModel;
    /**
     * Optional; while it is null, taps on the banner are ignored.
     */
    private BannerClickListener bannerClickListener;

    public void setBannerClickListener(BannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    /**
     * Takes any Serializable, but initViews casts it to BannerResponse.BannerModel, so any other
     * type fails with a ClassCastException once views are initialized.
     */
    public static HeaderBannerFragment newInstance(Serializable bannerModel) {

        Bundle args = new Bundle();
        args.putSerializable("bannerModel", bannerModel);

        HeaderBannerFragment fragment = new HeaderBannerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Page getPage() {
        return Page.HEADER_BANNER;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void initViews() {
        bannerModel = (BannerResponse.BannerModel) getArguments().getSerializable("bannerModel");
        // With no model, no image is loaded and no click handler is attached, so the banner stays
        // blank and inert.
        if (bannerModel != null) {
            ivHeaderBanner.loadImage(bannerModel.imageUrl);
            ivHeaderBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bannerClickListener != null) {
                        bannerClickListener.onBannerClick(bannerModel);
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return 2131427430;
    }

    @Override
    protected boolean shouldRegister() {
        // Returning false here and from interceptBackPress leaves back presses to the hosting
        // screen.
        return false;
    }

    @Override
    public boolean interceptBackPress() {
        return false;
    }

    @Override
    public void onBackPressed() {

    }
}
