/*
 * Shows one product image as a pager page and opens ZoomViewActivity with the same URL when it is
 * tapped. onCreateView binds the view through ButterKnife, onViewCreated reads the URL argument
 * and loads the image, and onDestroyView releases the binding.
 */
package com.almedex.ceptesok.ui.afterlogin.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.ZoomViewActivity;

public class ProductDetailImagePager extends Fragment {

    @BindView(R.id.iv_product_detail_image_item) PImageView ivProductDetailImageItem;

    private Unbinder unbinder;
    private String imageUrl;

    /**
     * A null URL is accepted; the pager passes null when the product has no images, and taps are
     * then ignored.
     */
    public static ProductDetailImagePager newInstance(String imageUrl){

        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", imageUrl);

        ProductDetailImagePager instance = new ProductDetailImagePager();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView =  inflater.inflate(R.layout.pager_product_detail_image, container, false);
        // The Unbinder is kept so onDestroyView can release the view references.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The URL is read here, after binding, so the image view already exists when loadImage
        // runs.
        imageUrl = getArguments().getString("imageUrl");
        ivProductDetailImageItem.loadImage(imageUrl);
    }

    @OnClick(R.id.iv_product_detail_image_item) public void onViewClicked() {
        // Without a URL there is nothing to zoom, so the tap does nothing.
        if (imageUrl != null) {
            Intent showImage = new Intent(getActivity(), ZoomViewActivity.class);
            showImage.putExtra("url", imageUrl);
            startActivity(showImage);
        }
    }

}
