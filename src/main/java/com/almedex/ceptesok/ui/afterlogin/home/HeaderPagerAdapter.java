package com.almedex.ceptesok.ui.afterlogin.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.almedex.ceptesok.network.model.OrderDetailModel;
import com.almedex.ceptesok.network.model.response.BannerResponse;

import java.util.List;

/**
 * The home header pages: the order notices first, then the banners. It reads the caller's lists,
 * so the caller changes them in place and calls notifyDataSetChanged.
 */
public class HeaderPagerAdapter extends FragmentStatePagerAdapter {

    private final List<BannerResponse.BannerModel> banners;
    private final List<OrderDetailModel> orderNotices;
    private final BannerClickListener bannerClickListener;

    public HeaderPagerAdapter(FragmentManager fm, List<BannerResponse.BannerModel> banners, List<OrderDetailModel> orderNotices,
                              BannerClickListener bannerClickListener) {
        super(fm);
        this.banners = banners;
        this.orderNotices = orderNotices;
        this.bannerClickListener = bannerClickListener;
    }

    @Override
    public Fragment getItem(int position) {
        if (position < orderNotices.size()) {
            return HeaderOrderFragment.newInstance(orderNotices.get(position));
        }
        HeaderBannerFragment fragment = HeaderBannerFragment.newInstance(banners.get(position - orderNotices.size()));
        fragment.setBannerClickListener(bannerClickListener);
        return fragment;
    }

    @Override
    public int getCount() {
        return orderNotices.size() + banners.size();
    }

    /** Rebuilds every page on a data change, since pages may move between the two lists. */
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
