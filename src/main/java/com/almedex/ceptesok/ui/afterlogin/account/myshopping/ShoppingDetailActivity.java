/*
 * Shows the details of one order, fetched by the id in the launching intent, and lets the user act
 * on it. onCreate reads the id and starts the fetch. The success callback stores the order and its
 * store, updates the scoring area, rebuilds the product-list adapter and fills in the price
 * summary. Delivered orders show a smile/sad scoring row that opens SurveyFragment with 5 or 1;
 * other orders show a button that opens WhatNextFragment. The activity implements
 * View.OnClickListener and is passed to ShoppingDetailAdapter; its onClick routes store, delivery,
 * reorder and contact actions, and the contact path goes through a call dialog, a CALL_PHONE
 * permission request and a call intent.
 */
package com.almedex.ceptesok.ui.afterlogin.account.myshopping;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.BaseActivity;
import com.almedex.ceptesok.event.RefreshShoppingListEvent;
import com.almedex.ceptesok.network.enums.ShoppingStatusEnum;
import com.almedex.ceptesok.network.model.AddressModel;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.OrderDetailModel;
import com.almedex.ceptesok.network.model.PriceModel;
import com.almedex.ceptesok.network.model.StoreModel;
import com.almedex.ceptesok.network.model.SummaryModel;
import com.almedex.ceptesok.network.model.response.OrdersDetailResponse;
import com.almedex.ceptesok.ui.afterlogin.market.MarketDetailActivity;
import com.almedex.ceptesok.ui.afterlogin.order.SurveyFragment;
import com.almedex.ceptesok.ui.afterlogin.payment.TakeDeliveryOfFragment;
import com.almedex.ceptesok.ui.afterlogin.payment.WhatNextFragment;
import com.almedex.ceptesok.ui.afterlogin.shoplist.AddShoppingListFragment;
import com.almedex.ceptesok.viewtransaction.FragmentBuilder;
import com.almedex.ceptesok.widget.PImageView;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.RippleLinearLayout;
import com.almedex.ceptesok.widget.SmallPriceView;

import java.util.ArrayList;

import com.almedex.ceptesok.util.PermissionUtils;
import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;
import com.squareup.otto.Subscribe;

public class ShoppingDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rvShoppingListDetail)
    PRecyclerView rvShoppingListDetail;

    @BindView(R.id.tvTotalAmountDescription)
    PTextView tvTotalAmountDescription;
    @BindView(R.id.tvScoreText)
    PTextView tvScoreText;

    @BindView(R.id.spvTotalAmountPriceDeprecated)
    SmallPriceView spvTotalAmountPriceDeprecated;
    @BindView(R.id.spvTotalAmountPrice)
    SmallPriceView spvTotalAmountPrice;

    @BindView(R.id.ivScoreSmile)
    PImageView ivScoreSmile;
    @BindView(R.id.ivScoreSad)
    PImageView ivScoreSad;

    @BindView(R.id.llBottomScoreContainer)
    LinearLayout llBottomScoreContainer;

    @BindView(R.id.llWhatWillBtn)
    RippleLinearLayout llWhatWillBtn;

    @BindColor(R.color.gray_light)
    int colorGray;

    @BindString(R.string.str_shopping_detail_delivery_popup)
    String strDeliveryCodePopup;

    @BindString(R.string.str_shopping_detail_scored)
    String strScoredText;

    @BindString(R.string.str_shopping_detail_score)
    String strScoreText;

    /**
     * This resource string is parsed as the data URI of the ACTION_CALL intent in makeCall.
     */
    @BindString(R.string.tel_call)
    String phoneNumber;

    @BindView(R.id.llPriceArea)
    LinearLayout llPriceArea;

    /**
     * Set from the "orderId" extra. It stays -1 when the extra is absent, and then loadOrderDetail
     * never fetches.
     */
    private int orderId;
    /**
     * Null until the first successful fetch, then replaced on every later successful refresh.
     */
    private OrderDetailModel order;
    private StoreModel store;
    private ShoppingDetailAdapter adapter;
    /**
     * Derived from order.status each time updateScoreView runs.
     */
    private ShoppingStatusEnum status;
    /**
     * Holds the grand total from the last fetched summary, or null when the response has no
     * summary.
     */
    private PriceModel grandTotal;

    @Override
    public String getDefaultPageName() {
        return "Alışveriş Detayı";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopping_list_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        orderId = getIntent().getIntExtra("orderId", -1);
        loadOrderDetail();
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    private void loadOrderDetail() {
        if (orderId != -1) {
            // onFailure is empty, so a failed fetch leaves whatever was last shown on screen.
            ApiClient.getInstance().getOrderDetail(orderId).enqueue(new ResponseCallback<OrdersDetailResponse>(this, false) {
                @Override
                public void onSuccess(OrdersDetailResponse response) {
                    if (response.payload != null && response.payload.order != null) {
                        // order must be assigned before updateScoreView runs, because that method
                        // reads this field and not the response.
                        order = response.payload.order;
                        store = response.payload.order.store;

                        updateScoreView();

                        // A new layout manager and adapter are created on every successful fetch.
                        // A refresh therefore rebuilds the list from the new order instead of
                        // updating the old adapter.
                        LinearLayoutManager manager = new LinearLayoutManager(ShoppingDetailActivity.this, LinearLayoutManager.VERTICAL, false);
                        rvShoppingListDetail.setLayoutManager(manager);
                        adapter = new ShoppingDetailAdapter(response.payload.order, ShoppingDetailActivity.this);
                        rvShoppingListDetail.setAdapter(adapter);
                        showPriceSummary(response.payload.order.summaryModel);
                        // Stays null if the response has no summaryModel.
                        grandTotal = response.payload.order.summaryModel != null ? response.payload.order.summaryModel.grandTotal : null;
                    }
                }

                @Override
                public void onFailure(BaseResponse response) {

                }
            });
        }
    }

    private void showPriceSummary(SummaryModel summaryModel) {
        // A null summary leaves both price views as they were.
        if (summaryModel != null) {
            spvTotalAmountPrice.setPrice(summaryModel.grandTotal);
            // The old price is shown struck through only when a promotion code or at least one
            // service is present and the two original values differ. For example, with a promotion
            // code and a price of 100 against a grand total of 90, 100 is shown deprecated; with
            // no code and no services it stays hidden even though the values differ.
            if (summaryModel.promotionCode != null || !summaryModel.services.isEmpty()) {
                if (!summaryModel.price.original.equals(summaryModel.grandTotal.original)) {
                    spvTotalAmountPriceDeprecated.setVisibility(View.VISIBLE);
                    spvTotalAmountPriceDeprecated.setPriceAsDeprecated(summaryModel.price);
                } else {
                    spvTotalAmountPriceDeprecated.setVisibility(View.GONE);
                }
            } else {
                spvTotalAmountPriceDeprecated.setVisibility(View.GONE);
            }
        }
    }

    private void updateScoreView() {
        if (order != null) {
            // getStatusByValue maps the raw status value; only ORDER_DELIVERED reveals the score
            // row.
            status = ShoppingStatusEnum.getStatusByValue(order.status);
            if (status == ShoppingStatusEnum.ORDER_DELIVERED) {
                llWhatWillBtn.setVisibility(View.GONE);
                llBottomScoreContainer.setVisibility(View.VISIBLE);
                // A stored score locks both icons and leaves only the chosen one visible, greyed
                // out. Status 1 keeps the sad icon and 5 keeps the smile icon, the same values the
                // survey is opened with. Any other value changes only the text and whether the
                // icons can be clicked.
                if (order.score != null) {
                    ivScoreSad.setClickable(false);
                    ivScoreSmile.setClickable(false);
                    tvScoreText.setText(strScoredText);

                    if (order.score.getStatus() == 1) {
                        ivScoreSmile.setVisibility(View.GONE);
                        ivScoreSad.setVisibility(View.VISIBLE);
                        ivScoreSad.setColorFilter(colorGray);
                    } else if (order.score.getStatus() == 5) {
                        ivScoreSad.setVisibility(View.GONE);
                        ivScoreSmile.setVisibility(View.VISIBLE);
                        ivScoreSmile.setColorFilter(colorGray);
                    }

                } else {
                    // With no score yet, both icons are made tappable. This has to be set
                    // explicitly because the views keep their last clickable state across
                    // refreshes.
                    tvScoreText.setText(strScoreText);
                    ivScoreSmile.setClickable(true);
                    ivScoreSad.setClickable(true);
                }

            } else {
                llWhatWillBtn.setVisibility(View.VISIBLE);
                llBottomScoreContainer.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe
    public void onReceiverChange(AddressModel address) {
        // adapter is null until the first successful fetch, so an address event that arrives
        // earlier is dropped.
        if (adapter != null) {
            adapter.setSelectedAddress(address);
        }
    }

    @Override
    public void handleEmptyBackStack() {
        finish();
    }

    @OnClick(R.id.ivClose)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id; any id not listed here is ignored.
        switch (view.getId()) {
            case R.id.llStoreHeaderView:
                // store comes from the last fetched order, so a tap before any fetch does nothing.
                if (store != null) {
                    Intent intent = new Intent(this, MarketDetailActivity.class);
                    intent.putExtra("storeModel", store);
                    startActivity(intent);
                }
                break;
            // Opens TakeDeliveryOfFragment for this order in the transaction container.
            case 2131296689:
                showFragment(new FragmentBuilder(R.id.flTransactionContainer)
                        .setFragment(TakeDeliveryOfFragment.newInstance(orderId)));
                break;
            case R.id.llAlreadyDeliveryCode:
                // Shows the delivery-code text in a dialog with a single "Tamam" button; the
                // remaining arguments are null, true or -1.
                showAlertDialog("", strDeliveryCodePopup, "Tamam", null, null, null, true, -1, -1);
                break;
            case R.id.llSendIt:
                // Opens AddShoppingListFragment prefilled with this order's products. Unlike the
                // other fragments opened here, it is added to the back stack.
                showFragment(new FragmentBuilder(2131296480)
                        .setFragment(AddShoppingListFragment.newBasketInstance((ArrayList) order.products))
                        .setAddToBackStack(true));
                break;
            case R.id.llContactStoreActionBtn:
                showCallDialog();
                break;
        }
    }

    /**
     * Called from the call dialog. Where runtime permissions apply it goes through
     * requestPermission; otherwise it goes straight to makeCall.
     */
    public void checkCallPermission() {
        if (PermissionUtils.needsRuntimePermission()) {
            requestPermission(Manifest.permission.CALL_PHONE, 1);
        } else {
            makeCall();
        }
    }

    public void requestPermission(String permission, Integer requestCode) {
        // If the permission is already granted, the call starts at once. Otherwise the system
        // prompt's result comes back in onRequestPermissionsResult with the same requestCode.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            // both branches request the permission
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            } else {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            }
        } else {
            // if permission is granted
            makeCall();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the current state of the first requested permission rather than reading
        // grantResults. requestCode 1 is the code that checkCallPermission passes.
        if (permissions.length > 0
                && ActivityCompat.checkSelfPermission(ShoppingDetailActivity.this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 1:
                    makeCall();
                    break;
            }
        }
    }

    private void makeCall() {
        Intent phoneIntent = new Intent(Intent.ACTION_CALL);
        phoneIntent.setData(Uri.parse(phoneNumber));
        // ACTION_CALL needs CALL_PHONE to be granted, so the intent is started only in that case;
        // otherwise the method does nothing.
        if (ActivityCompat.checkSelfPermission(ShoppingDetailActivity.this,
                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(phoneIntent);
        }
    }

    public void showCallDialog() {
        // Inflates a custom layout with a cancel row and a call row. The call row starts the
        // permission flow, and the cancel row only dismisses the dialog.
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.alert_dialog_call, null);
        dialogBuilder.setView(dialogView);
        RippleLinearLayout cancelLayout = (RippleLinearLayout) dialogView.findViewById(R.id.llAlertDialogCallCancelLayout);
        RippleLinearLayout callLayout = (RippleLinearLayout) dialogView.findViewById(R.id.llAlertDialogCallLayout);
        final AlertDialog alertDialogAndroid = dialogBuilder.create();

        callLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkCallPermission();
            }
        });

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialogAndroid.dismiss();
            }
        });

        alertDialogAndroid.show();
    }

    @Subscribe
    public void onRefresh(RefreshShoppingListEvent event) {
        // Fetches the order again; on success the score view, adapter and price summary are
        // rebuilt from the new data.
        loadOrderDetail();
    }

    @OnClick(R.id.ivScoreSmile)
    public void onIvScoreSmileClicked() {
        // Opens the survey with score 5, the value that updateScoreView later shows as the smile
        // icon. Before the first fetch, order is still null here.
        showFragment(new FragmentBuilder(R.id.flTransactionContainer)
                .setFragment(SurveyFragment.newInstance(5, order.id)));
    }

    @OnClick(R.id.ivScoreSad)
    public void onIvScoreSadClicked() {
        // Opens the survey with score 1, the value that updateScoreView later shows as the sad
        // icon.
        showFragment(new FragmentBuilder(R.id.flTransactionContainer)
                .setFragment(SurveyFragment.newInstance(1, order.id)));
    }

    @OnClick(R.id.llWhatWillBtn)
    public void onLlWhatWillBtnClicked() {
        showFragment(new FragmentBuilder(2131296494)
                .setFragment(WhatNextFragment.newInstance()));
    }
}
