/*
 * Builds its screen in code as a scrolling vertical column and appends text lines to it in order.
 * onCreate adds the heading and starts the summary request; on success showSummary appends the
 * available order fields and sends the tracker event, and both outcomes end with the dashboard
 * button. Back with an empty stack and that button both go through openDashboard.
 */
package com.almedex.ceptesok.ui.afterlogin.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseActivity;
import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.SaleDetailModel;
import com.almedex.ceptesok.network.model.response.DeliverySummaryResponse;
import com.almedex.ceptesok.ui.afterlogin.DashboardActivity;
import com.almedex.ceptesok.widget.PTextView;

/**
 * The page after a paid order: reads sale/summary/{sale_id}/{sale_code} and shows the order
 * number, store, delivery day and hours, delivery code and total; reports the purchase to the
 * e-commerce tracker. The button (and back) return to the dashboard.
 */
public class OrderSummaryActivity extends BaseActivity {

    /**
     * Column that addLine and addDoneButton append to; set in onCreate before the first line is
     * added.
     */
    private LinearLayout content;

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void handleEmptyBackStack() {
        openDashboard();
    }

    @Override
    public String getDefaultPageName() {
        return "Sipariş Özeti";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        ScrollView scroll = new ScrollView(this);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        scroll.addView(content);
        setContentView(scroll);
        addLine("Siparişiniz alındı", 22);

        // A missing sale_id extra gives -1 and a missing sale_code gives null; both are sent as
        // they are.
        int saleId = getIntent().getIntExtra("sale_id", -1);
        String saleCode = getIntent().getStringExtra("sale_code");
        ApiClient.getService().getDeliverySummary(saleId, saleCode).enqueue(new ResponseCallback<DeliverySummaryResponse>(this, true) {
            @Override
            public void onSuccess(DeliverySummaryResponse response) {
                showSummary(response);
            }

            @Override
            public void onError(BaseResponse error) {
                // Lets the base callback handle the error first, then still offers the way back to
                // the dashboard.
                super.onError(error);
                addDoneButton();
            }
        });
        trackScreen(getDefaultPageName());
    }

    private void showSummary(DeliverySummaryResponse response) {
        // Without a sale, only the button is added and no purchase is tracked.
        if (response.payload != null && response.payload.sale != null) {
            SaleDetailModel sale = response.payload.sale;
            // Falls back to the numeric sale id when there is no sale code.
            addLine("Sipariş No: " + (sale.saleCode != null ? sale.saleCode : String.valueOf(sale.id)), 16);
            if (sale.storeName != null) addLine("Mağaza: " + sale.storeName, 16);
            if (sale.deliveryDate != null) {
                // The hours are appended only when known, giving either the date alone or the
                // date, a space and the hours.
                addLine("Teslimat: " + sale.deliveryDate + (sale.deliveryHours != null ? " " + sale.deliveryHours : ""), 16);
            }
            if (sale.deliveryCode != null) addLine("Teslimat Kodu: " + sale.deliveryCode, 16);
            if (response.payload.summaryModel != null && response.payload.summaryModel.grandTotal != null) {
                addLine("Toplam: " + response.payload.summaryModel.grandTotal.getPaymentAmount() + " TL", 18);
            }
            App.getTracker().build().send(response.getAnalyticTransactionBuilder().build());
        }
        addDoneButton();
    }

    private void addLine(String text, int sizeSp) {
        PTextView line = new PTextView(this);
        line.setText(text);
        // Sizes are in sp: 22 for the heading, 18 for the total and 16 for the other lines.
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        line.setPadding(0, 8, 0, 8);
        content.addView(line);
    }

    private void addDoneButton() {
        PTextView done = new PTextView(this);
        done.setText("Alışverişe Devam Et");
        done.setGravity(Gravity.CENTER);
        done.setPadding(0, 32, 0, 32);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDashboard();
            }
        });
        content.addView(done);
    }

    private void openDashboard() {
        Intent intent = new Intent(this, DashboardActivity.class);
        // CLEAR_TOP with SINGLE_TOP returns to an existing dashboard in this task, closing the
        // screens above it, instead of stacking a new one; finish then removes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
