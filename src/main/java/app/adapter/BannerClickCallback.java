/*
 * Click handler for one banner row. When the owning adapter has a click action set, that action
 * receives the banner's URL, the banner converted to a promotion, and the row position fixed at
 * construction; otherwise the click does nothing.
 */
package app.adapter;

import app.cart2.IndicatorView2;

import com.almedex.ceptesok.model.entity.Banner;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class BannerClickCallback implements Function0 {

    public final BannerAdapter owner;
    public final Banner banner;
    public final int position;

    public BannerClickCallback(BannerAdapter owner, Banner banner, int position) {
        this.owner = owner;
        this.banner = banner;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        IndicatorView2 bannerClickAction = owner.getBannerClickAction();
        if (bannerClickAction != null) {
            Banner clicked = banner;
            bannerClickAction.invoke(clicked.getUrl(), clicked.convertToPromotion(), position);
        }
        return Unit.INSTANCE;
    }
}
