/*
 * Shows the detail of one order and starts its payment. onCreate reads the order id, and
 * loadOrderDetail fetches the sale. On success it builds an OrderDetailAdapter for the list, fills
 * the total views through updateSummary and keeps the grand total in totalPrice. A tap on the
 * payment area hands that total and the order id to PaymentActivity. The activity passes itself to
 * the adapter as its click listener, so the header's different-receiver button reaches onClick,
 * which opens TakeDeliveryOfFragment. The @Subscribe methods take a new receiver AddressModel into
 * the adapter and finish the screen on a PaymentSuccessEvent.
 */
package com.almedex.ceptesok.ui.afterlogin.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseActivity;
import com.almedex.ceptesok.event.PaymentSuccessEvent;
import com.almedex.ceptesok.network.model.AddressModel;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.PriceModel;
import com.almedex.ceptesok.network.model.SummaryModel;
import com.almedex.ceptesok.network.model.response.OrderDetailResponse;
import com.almedex.ceptesok.ui.afterlogin.payment.PaymentActivity;
import com.almedex.ceptesok.ui.afterlogin.payment.TakeDeliveryOfFragment;
import com.almedex.ceptesok.viewtransaction.FragmentBuilder;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallPriceView;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;
import com.squareup.otto.Subscribe;

/**
 * Activity which handles OrderDetail
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set once in onCreate. Stays -1 when the intent carries no "order_id".
     */
    private int orderId;
    /**
     * Null until a successful response has both a payload and a sale.
     */
    private OrderDetailAdapter adapter;
    @BindView(R.id.rvOrderListDetail)
    PRecyclerView rvOrderListDetail;
    @BindView(R.id.tvTotalAmountDescription)
    PTextView tvTotalAmountDescription;
    @BindView(R.id.spvTotalAmountPrice)
    SmallPriceView spvTotalAmountPrice;
    @BindView(R.id.llPriceArea)
    LinearLayout llPriceArea;
    @BindView(R.id.spvTotalAmountPriceDeprecated)
    SmallPriceView spvTotalAmountPriceDeprecated;
    /**
     * The summary's grand total, or null before loading or when the sale has no summary.
     */
    private PriceModel totalPrice;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }


    /**
     * Called through BaseActivity. Here an empty back stack ends the whole activity rather than
     * leaving a blank screen.
     */
    @Override
    public void handleEmptyBackStack() {
        finish();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
    /**
     * Only applied once the adapter exists. An address that arrives before the detail has loaded
     * is dropped, not kept for later.
     */
    @Subscribe
    public void onReceiverChange(AddressModel addressModel) {
        if(adapter!=null) {
            adapter.setReceiverAddress(addressModel);
        }
    }


    @Override
    public String getDefaultPageName() {
        return "Sipariş Detay" ;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The -1 default is the value loadOrderDetail checks. The same id is later sent as
        // "sale_id" and passed to TakeDeliveryOfFragment.
        orderId = getIntent().getIntExtra("order_id", -1);
        loadOrderDetail();
    }


    @OnClick(R.id.ivBackBtn)
    public void onClickBackBtn() {
        finish();
    }

    /**
     * Posts a PaymentSuccessEvent flagged as canceled, then schedules finish 100 ms later on this
     * thread's looper. If this activity also receives the event, onPaymentSuccess may finish it
     * first, and the delayed call then acts on an already finishing activity.
     */
    @OnClick(R.id.ivDeleteBtn)
    public void onClickCancelBtn() {
        PaymentSuccessEvent event = new PaymentSuccessEvent(true);
        event.setCanceled(true);
        App.getInstance().getEventBus().post(event);

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                OrderDetailActivity.this.finish();
            }
        }, 100);
    }


    /**
     * The request runs asynchronously. With an id of -1 nothing is sent and the list stays empty.
     */
    private void loadOrderDetail() {
        if (orderId != -1) {
            ApiClient.getSaleService().getOrderDetail(orderId).enqueue(new ResponseCallback<OrderDetailResponse>(this, false) {
                @Override
                public void onSuccess(OrderDetailResponse response) {
                    // When the payload or sale is missing, the list keeps no layout manager or
                    // adapter, and totalPrice keeps its previous value.
                    if (response.payload != null && response.payload.sale != null) {
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OrderDetailActivity.this, LinearLayoutManager.VERTICAL, false);
                        rvOrderListDetail.setLayoutManager(linearLayoutManager);
                        // Passing this activity as the listener is what routes the header button
                        // to onClick.
                        adapter=new OrderDetailAdapter(response.payload.sale, OrderDetailActivity.this);
                        rvOrderListDetail.setAdapter(adapter);
                        updateSummary(response.payload.sale.summaryModel);
                        // Stays null when summaryModel is null, so PaymentActivity would then
                        // receive a null "total_amount".
                        totalPrice= response.payload.sale.summaryModel != null ? response.payload.sale.summaryModel.grandTotal : null;



                    }
                }

                @Override
                public void onFailure(BaseResponse response) {

                }

            });

        }
    }

    /**
     * Shows the grand total, and under it shows the summary price struck through only when there
     * is a promotion code or at least one service and the two original values differ. Example:
     * promotionCode set, price.original 100, grandTotal.original 90 gives a visible crossed-out
     * 100. The same prices with no code and no services hide it. This step expects services, price
     * and grandTotal to be non-null once the summary exists.
     */
    private void updateSummary(SummaryModel summaryModel) {
        if (summaryModel != null) {
            spvTotalAmountPrice.setPrice(summaryModel.grandTotal);
            if (summaryModel.promotionCode == null && summaryModel.services.isEmpty()) {
                spvTotalAmountPriceDeprecated.setVisibility(View.GONE);
            } else if (!summaryModel.price.original.equals(summaryModel.grandTotal.original)) {
                spvTotalAmountPriceDeprecated.setVisibility(View.VISIBLE);
                spvTotalAmountPriceDeprecated.setPriceAsDeprecated(summaryModel.price);
            } else
                spvTotalAmountPriceDeprecated.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onPaymentSuccess(PaymentSuccessEvent event) {
        finish();
    }

    /**
     * Reached from the adapter header's different-receiver button. Shows TakeDeliveryOfFragment
     * for the same order id inside fl_order_detail.
     */
    @Override
    public void onClick(View view) {
        showFragment(new FragmentBuilder(R.id.fl_order_detail).setFragment(TakeDeliveryOfFragment.newInstance(orderId)));

    }
    /**
     * Works before loading finishes too, but then "total_amount" is null.
     */
    @OnClick(R.id.llPaymentArea)
    public void onViewClicked() {
        Intent paymentIntent = new Intent(OrderDetailActivity.this, PaymentActivity.class);
        paymentIntent.putExtra("sale_id", orderId);
        paymentIntent.putExtra("total_amount", totalPrice);
        startActivity(paymentIntent);
    }
}
