/*
 * A row of two banner images, each tied to a BannerModel, where tapping an image hands its model
 * to a BannerClickListener. The constructor inflates the layout and binds through
 * ShowCaseItemView_ViewBinding, which routes both image clicks to onViewClicked. The setters can
 * then supply the models and the listener in any order, since the click handler reads the fields
 * only when an image is tapped.
 */
package com.almedex.ceptesok.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.network.model.response.BannerResponse;

import com.almedex.ceptesok.ui.afterlogin.home.BannerClickListener;

public class ShowCaseItemView extends LinearLayout {

    @BindView(R.id.iv_show_case_image_left) PImageView ivShowCaseImageLeft;
    @BindView(R.id.iv_show_case_image_right) PImageView ivShowCaseImageRight;
    private BannerResponse.BannerModel leftBannerModel;
    private BannerResponse.BannerModel rightBannerModel;
    private BannerClickListener bannerListener;

    public ShowCaseItemView(Context context) {
        super(context);
        initView();
    }

    /**
     * Method to inflate the layout and bind its views
     */
    private void initView() {
        // With this view as root, inflate returns this view, so the bind fills this view's own
        // fields.
        View rootView = inflate(getContext(),
                R.layout.item_showcase_with_large_image, this);
        ButterKnife.bind(rootView);
    }

    public void setLeftBannerModel(BannerResponse.BannerModel leftBannerModel) {

        if (leftBannerModel != null) {
            this.leftBannerModel = leftBannerModel;
            ivShowCaseImageLeft.loadImage(leftBannerModel.imageUrl);
        } else {
            // A null model hides the image but keeps its space. leftBannerModel keeps its earlier
            // value, which is null on a fresh view.
            ivShowCaseImageLeft.setVisibility(INVISIBLE);
        }
    }

    public void setRightBannerModel(BannerResponse.BannerModel rightBannerModel) {

        if (rightBannerModel != null) {

            this.rightBannerModel = rightBannerModel;
            ivShowCaseImageRight.loadImage(rightBannerModel.imageUrl);
        } else {
            ivShowCaseImageRight.setVisibility(INVISIBLE);
        }
    }

    public void setBannerClickListener(BannerClickListener bannerClickListener) {

        // A null listener is ignored, so once a listener is set it cannot be cleared through this
        // method.
        if (bannerClickListener != null) {
            this.bannerListener = bannerClickListener;
        }
    }

    @OnClick({R.id.iv_show_case_image_left, R.id.iv_show_case_image_right})
    public void onViewClicked(View view) {
        // The view id picks which model is passed, and a model that was never set is passed as
        // null.
        switch (view.getId()) {
            case R.id.iv_show_case_image_left:
                if (bannerListener != null){
                    bannerListener.onBannerClick(leftBannerModel);
                }
                break;
            case R.id.iv_show_case_image_right:
                if (bannerListener != null){
                    bannerListener.onBannerClick(rightBannerModel);
                }
                break;
        }
    }
}
