package com.almedex.ceptesok.ui.afterlogin.home;

import com.almedex.ceptesok.network.model.response.BannerResponse;

/** Told when a banner (header, showcase or deeplink result) is tapped. */
public interface BannerClickListener {
    void onBannerClick(BannerResponse.BannerModel model);
}
