/*
 * Renders a summary of one order in a header slot, choosing between two layouts from the order's
 * status. newInstance puts the order in the arguments under "order", and initViews reads it back.
 * Delivered or returned orders get a rating layout with smile and sad icons. Other statuses get a
 * detail layout with delivery code, total, store and delivery time. The click handlers read
 * orderDetail, so they depend on initViews having run first.
 */
package com.almedex.ceptesok.ui.afterlogin.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.BaseFragment;
import com.almedex.ceptesok.network.enums.ShoppingStatusEnum;
import com.almedex.ceptesok.network.model.OrderDetailModel;
import com.almedex.ceptesok.ui.afterlogin.order.SurveyFragment;
import com.almedex.ceptesok.util.DateUtil;
import com.almedex.ceptesok.viewtransaction.FragmentBuilder;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallPriceView;

public class HeaderOrderFragment extends BaseFragment {

    @BindView(R.id.tvHeaderOrderStatus)
    PTextView tvHeaderOrderStatus;
    @BindView(R.id.tvHeaderOrderMarketNameDate)
    PTextView tvHeaderOrderMarketNameDate;
    @BindView(R.id.spvPrice)
    SmallPriceView spvPrice;
    @BindView(R.id.llPriceContainer)
    LinearLayout llPriceContainer;

    /**
     * Grey tint applied to whichever score icon the order already has.
     */
    @BindColor(2131099739)
    int colorGray;
    @BindView(R.id.llDetailContainer)
    LinearLayout llDetailContainer;

    @BindView(R.id.ivScoreSmile)
    PImageView ivScoreSmile;
    @BindView(R.id.ivScoreSad)
    PImageView ivScoreSad;

    @BindView(R.id.llScoreContainer)
    LinearLayout llScoreContainer;
    @BindView(R.id.tvDeliveryCode)
    PTextView tvDeliveryCode;

    /**
     * Body text of the dialog opened by tapping the delivery code.
     */
    @BindString(2131624110)
    String strDeliveryCodePopup;
    /**
     * Shown instead of the date and hours when the order's fixStatus is not 0.
     */
    @BindString(2131624247)
    String strStroreDelivery;

    @BindView(R.id.spvTotalAmount)
    SmallPriceView spvTotalAmount;
    @BindView(R.id.tvMarketName)
    PTextView tvMarketName;
    @BindView(R.id.tvDeliveryDate)
    PTextView tvDeliveryDate;
    /**
     * Set in initViews; the survey handlers take its id from here.
     */
    private OrderDetailModel orderDetail;

    public static HeaderOrderFragment newInstance(OrderDetailModel order) {

        Bundle args = new Bundle();
        args.putSerializable("order", order);

        HeaderOrderFragment fragment = new HeaderOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Page getPage() {
        return Page.HEADER_ORDER;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    @Override
    protected void initViews() {
        // The "order" argument and its store must be present: both branches below dereference
        // orderDetail and orderDetail.store without a null check.
        orderDetail = (OrderDetailModel) getArguments().getSerializable("order");
        ShoppingStatusEnum shoppingStatus = ShoppingStatusEnum.getStatusByValue(orderDetail.status);

        tvHeaderOrderStatus.setText(orderDetail.statusText);

        // Computed before the branch because both layouts show it. It converts the server date
        // from the yyy_MM_dd pattern to the dd_MMMM_EEEE pattern.
        final String deliveryDate = DateUtil.formatDateBetweenPatterns(DateUtil.DatePatternEnums.yyy_MM_dd.getPattern(), DateUtil.DatePatternEnums.dd_MMMM_EEEE.getPattern(), orderDetail.deliveryDate);
        // Only these two statuses lead to the rating layout. Every other value returned by
        // getStatusByValue falls to the detail layout.
        if (shoppingStatus == ShoppingStatusEnum.ORDER_DELIVERED || shoppingStatus == ShoppingStatusEnum.RETURNED_ORDER) {

            // The three parts are joined with " / ", for example store name, then formatted date,
            // then delivery code.
            tvHeaderOrderMarketNameDate.setText(orderDetail.store.name + " / " + deliveryDate + " / " + orderDetail.deliveryCode);
            spvPrice.setPrice(orderDetail.saleTotal);

            llScoreContainer.setVisibility(View.VISIBLE);
            llDetailContainer.setVisibility(View.GONE);
            tvHeaderOrderMarketNameDate.setVisibility(View.VISIBLE);
            llPriceContainer.setVisibility(View.VISIBLE);
            // Replaces the server status text set above with a fixed rating prompt.
            tvHeaderOrderStatus.setText("Alışverişinizi Değerlendirin!");

            // A present score means the order was already rated. Both icons stop responding to
            // taps, and only the chosen one is shown, tinted grey. Status 1 shows the sad icon and
            // 5 shows the smile. Any other value leaves both icons' visibility as it was.
            if (orderDetail.score != null) {
                ivScoreSmile.setClickable(false);
                ivScoreSad.setClickable(false);
                if (orderDetail.score.getStatus() == 1) {
                    ivScoreSmile.setVisibility(View.GONE);
                    ivScoreSad.setVisibility(View.VISIBLE);
                    ivScoreSad.setColorFilter(colorGray);
                } else if (orderDetail.score.getStatus() == 5) {
                    ivScoreSad.setVisibility(View.GONE);
                    ivScoreSmile.setVisibility(View.VISIBLE);
                    ivScoreSmile.setColorFilter(colorGray);
                }

            } else {
                // Not yet rated, so both icons accept taps and open the survey.
                ivScoreSmile.setClickable(true);
                ivScoreSad.setClickable(true);
            }

        } else {

            tvDeliveryCode.setText(orderDetail.deliveryCode);
            spvTotalAmount.setPrice(orderDetail.saleTotal);
            tvMarketName.setText(orderDetail.store.name);
            // With fixStatus 0 the text is the date plus the hours, such as formatted date + " / "
            // + deliveryHours; otherwise it is the fixed store-delivery string.
            if (orderDetail.fixStatus == 0) {
                tvDeliveryDate.setText(deliveryDate + " / " + orderDetail.deliveryHours);
            } else {
                tvDeliveryDate.setText(strStroreDelivery);
            }

            // These visibilities are the exact inverse of the rating branch, so only one layout
            // shows at a time.
            llScoreContainer.setVisibility(View.GONE);
            llDetailContainer.setVisibility(View.VISIBLE);
            tvHeaderOrderMarketNameDate.setVisibility(View.GONE);
            llPriceContainer.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return 2131427431;
    }

    @Override
    protected boolean shouldRegister() {
        return false;
    }

    @Override
    public boolean interceptBackPress() {
        return false;
    }

    @Override
    public void onBackPressed() {

    }

    @OnClick(R.id.ivScoreSmile)
    public void onIvScoreSmileClicked() {
        // Smile sends score 5 and sad sends 1, the same values initViews checks on
        // orderDetail.score. The survey is shown in the container given to FragmentBuilder.
        getBaseActivity().showFragment(new FragmentBuilder(2131296483).setFragment(SurveyFragment.newInstance(5, orderDetail.id)));
    }

    @OnClick(R.id.ivScoreSad)
    public void onIvScoreSadClicked() {
        getBaseActivity().showFragment(new FragmentBuilder(2131296483).setFragment(SurveyFragment.newInstance(1, orderDetail.id)));
    }

    @OnClick(R.id.tvDeliveryCode)
    public void onTvDeliveryCodeClicked() {
        // Empty title, a single fixed "Tamam" button, and no callbacks.
        getBaseActivity().showAlertDialog("", strDeliveryCodePopup, "Tamam", null, null, null, true, -1, -1);
    }
}
