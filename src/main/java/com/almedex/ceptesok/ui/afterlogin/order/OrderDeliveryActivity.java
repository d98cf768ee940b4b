/*
 * Screen where the user settles the delivery of a prepared sale before seeing the order detail.
 * The "fix_status" extra picks the mode: 0 shows a two-page pager of today's and tomorrow's
 * delivery slots, and any other value lists the basket products for store delivery. The prepared
 * sale is fetched in parallel, and the continue button does nothing until it has loaded. In slot
 * mode, a SlotSelectionEvent sets the chosen slot, and continue confirms it with the server before
 * opening OrderDetailActivity. In store mode, continue opens the detail directly.
 */
package com.almedex.ceptesok.ui.afterlogin.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseActivity;
import com.almedex.ceptesok.event.PaymentSuccessEvent;
import com.almedex.ceptesok.event.SlotSelectionEvent;
import com.almedex.ceptesok.event.StoreSelectionEvent;
import com.almedex.ceptesok.event.UserUpdateEvent;
import com.almedex.ceptesok.network.enums.MapTypeEnum;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.BasketModel;
import com.almedex.ceptesok.network.model.PrepareSaleModel;
import com.almedex.ceptesok.network.model.response.BasketResponse;
import com.almedex.ceptesok.network.model.response.PrepareSaleResponse;
import com.almedex.ceptesok.network.model.response.SelectSlotResponse;
import com.almedex.ceptesok.network.model.response.StoreSlotsResponse;
import com.almedex.ceptesok.ui.afterlogin.market.DeliveryHourFragment;
import com.almedex.ceptesok.ui.afterlogin.market.MapActivity;
import com.almedex.ceptesok.util.DateUtil;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.ProductDescItem;
import com.almedex.ceptesok.widget.SmallHeader;

import java.util.ArrayList;
import java.util.List;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;
import com.squareup.otto.Subscribe;

public class OrderDeliveryActivity extends BaseActivity {

    /**
     * Page indices: loadStoreSlots adds day 0 and then day 1, so page 0 is today and page 1 is
     * tomorrow.
     */
    private final int todayTab = 0;
    private final int tomorrowTab = 1;

    /**
     * Null until loadPrepareSale succeeds with a payload; onViewClicked checks it, and
     * openOrderDetail and confirmSlotSelection read its id.
     */
    private PrepareSaleModel prepareSale;

    @BindView(R.id.tl_order_delivery_hours_tab)
    SmartTabLayout tlOrderDeliveryHoursTab;
    @BindView(R.id.vp_order_delivery_hours)
    ViewPager vpOrderDeliveryHours;
    @BindView(R.id.tv_continue_desc_text)
    PTextView tvContinueDescText;
    @BindView(R.id.tv_continue_btn_text)
    PTextView tvContinueBtnText;
    @BindView(R.id.sh_order_delivery_hours_title)
    SmallHeader shOrderDeliveryHoursTitle;
    @BindView(R.id.tv_order_delivery_hour_today_text)
    PTextView tvOrderDeliveryHourTodayText;
    @BindView(R.id.tv_order_delivery_hour_tomorrow_text)
    PTextView tvOrderDeliveryHourTomorrowText;
    @BindString(R.string.str_select_delivery_hour)
    String selectDeliveryHour;
    @BindString(R.string.continue_str)
    String strContinue;
    @BindView(R.id.ll_product_desc_container)
    LinearLayout llProductDescContainer;
    @BindView(R.id.ll_same_day_delivery_container)
    LinearLayout llSameDayDeliveryContainer;
    @BindView(R.id.ll_store_delivery_container)
    LinearLayout llStoreDeliveryContainer;

    /**
     * Tarih formatları
     */
    private String dayDatePattern = DateUtil.DatePatternEnums.dd_MMMM_EEEE.getPattern();
    /**
     * Format of the date in the slots payload, which is turned into dayDatePattern for each tab
     * title.
     */
    private String generalDatePattern = DateUtil.DatePatternEnums.generalDateFormat.getPattern();
    /**
     * Created once in setupViewPager; it is attached to the pager only after both day pages have
     * been added.
     */
    private DeliveryPagerAdapter pagerAdapter;
    /**
     * Null while no slot is chosen; set or cleared by onSlotSelection.
     */
    private StoreSlotsResponse.SlotModel selectedSlot;
    /**
     * 0 means slot mode; any other value means store delivery mode.
     */
    private int fixStatus;

    @Override
    public String getDefaultPageName() {
        return "Teslimat Zamanı Seçme";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_hours;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixStatus = getIntent().getIntExtra("fix_status", 0);
        // Started before the layout is set up and answers asynchronously, so prepareSale may still
        // be null when the user taps continue.
        loadPrepareSale();
        setupHeader();
        if (fixStatus == 0) {
            llSameDayDeliveryContainer.setVisibility(View.VISIBLE);
            llStoreDeliveryContainer.setVisibility(View.GONE);
            setupViewPager();
        } else {
            llSameDayDeliveryContainer.setVisibility(View.GONE);
            llStoreDeliveryContainer.setVisibility(View.VISIBLE);
            tvContinueDescText.setText(strContinue);
            tvContinueDescText.setGravity(Gravity.CENTER);
            BasketResponse response = App.getBasketResponse();
            // Cleared first so each product appears once, as a title and description row.
            llProductDescContainer.removeAllViews();
            if (response != null && response.payload != null) {
                for (BasketModel model : response.payload.products) {
                    ProductDescItem productDescItem = new ProductDescItem(OrderDeliveryActivity.this);
                    productDescItem.setTitle(model.title);
                    productDescItem.setDesc(model.description);
                    llProductDescContainer.addView(productDescItem);
                }
            } else {
                // Without a basket the error dialog is shown, and its button leaves the screen.
                showErrorDialog();
            }
        }
    }

    @Subscribe
    public void onPaymentSuccess(PaymentSuccessEvent event) {
        finish();
    }

    private void loadPrepareSale() {
        ApiClient.getSaleService().getPrepareSale().enqueue(new ResponseCallback<PrepareSaleResponse>(this, null) {
            @Override
            public void onSuccess(PrepareSaleResponse data) {
                // A null payload leaves prepareSale null, so continue stays inactive.
                if (data.payload != null) {
                    prepareSale = data.payload.prepareSaleModel;
                }
            }

            @Override
            public void onError(BaseResponse error) {
                showErrorDialog();
            }
        });
    }

    private void showErrorDialog() {
        showAlertDialog("Hata", "Beklenmedik bir hata oluştu.Lütfen daha sonra tekrar deneyiniz", "Tamam", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDeliveryActivity.this.onBackPressed();
            }
        }, null, false, -1, -1);
    }

    private void openOrderDetail() {
        // Precondition: prepareSale is non-null; onViewClicked checks this before any path leads
        // here.
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("order_id", prepareSale.id);
        startActivity(intent);
    }


    private void confirmSlotSelection() {
        // Needs both selectedSlot and prepareSale, which onViewClicked ensures. Only a successful
        // reply opens the order detail; a failed one leaves the user on this screen.
        ApiClient.getSaleService().selectSlot(selectedSlot.id, prepareSale.id)
                .enqueue(new ResponseCallback<SelectSlotResponse>(this, false, false, true) {
                    @Override
                    public void onSuccess(SelectSlotResponse data) {
                        openOrderDetail();
                    }

                    @Override
                    public void onError(BaseResponse error) {

                    }
                });
    }


    /**
     * Setups the header
     */
    private void setupHeader() {
        shOrderDeliveryHoursTitle.setTitleVisibility(View.VISIBLE);
        // The title is set only when a store with a name is selected; otherwise the header keeps
        // its current text.
        if (App.getSelectedStore() != null && App.getSelectedStore().name != null) {
            shOrderDeliveryHoursTitle.setTitleText(App.getSelectedStore().name + "");
        }
        shOrderDeliveryHoursTitle.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDeliveryActivity.this.onBackPressed();
            }
        });

        shOrderDeliveryHoursTitle.setRightIconAsMarketSelection(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDeliveryActivity.this, MapActivity.class);
                intent.putExtra("searchType", MapTypeEnum.CEPTESOK_MARKETS.getValue());
                OrderDeliveryActivity.this.startActivity(intent);
                // The market selection collapses after the map opens, unless the click came from
                // the tv_market_area_selection view itself.
                if (v.getId() != R.id.tv_market_area_selection) {
                    shOrderDeliveryHoursTitle.collapseMarketSelection();
                }
            }
        });
    }

    private void setupViewPager() {
        // The null check keeps the slot requests and the page listener from being set up twice.
        if (pagerAdapter == null) {
            pagerAdapter = new DeliveryPagerAdapter(getSupportFragmentManager());
            loadStoreSlots(0);
            vpOrderDeliveryHours.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Keeps the custom today and tomorrow labels in step with swipes as well as
                    // taps.
                    updateTabSelection(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    // Loads today's slots first, then tomorrow's, and only then attaches the adapter
    private void loadStoreSlots(final int dayIndex) {
        // Requires a selected store. Each day's request starts only after the previous one
        // succeeds. For example, day 0 succeeds, its page is added and loadStoreSlots(1) runs; day
        // 1 succeeds, its page is added and the adapter is attached. A failure or null payload
        // stops the chain, and the pager is left without an adapter.
        ApiClient.getStoreService().getStoreSlots(App.getSelectedStore().id, dayIndex).enqueue(new ResponseCallback<StoreSlotsResponse>(this, false) {
            @Override
            public void onSuccess(StoreSlotsResponse data) {
                if (data.payload != null) {
                    pagerAdapter.addPage(DeliveryHourFragment.newInstance(dayIndex,
                            App.getSelectedStore().id,
                            (ArrayList) data.payload.slotGroups, true),
                            DateUtil.formatDateBetweenPatterns(generalDatePattern,
                                    dayDatePattern, data.payload.date));
                    if (dayIndex == 0) {
                        loadStoreSlots(1);
                    } else {
                        vpOrderDeliveryHours.setAdapter(pagerAdapter);
                        tlOrderDeliveryHoursTab.setViewPager(vpOrderDeliveryHours);
                        // The pager opens on page 0, so today's label is marked to match.
                        updateTabSelection(todayTab);
                    }
                }
            }

            @Override
            public void onError(BaseResponse error) {

            }
        });
    }

    @Subscribe
    public void onSlotSelection(SlotSelectionEvent event) {
        // A null slot clears the choice, restores the prompt text and hides the continue button
        // text.
        if (event.slotModel != null) {
            selectedSlot = event.slotModel;
            tvContinueDescText.setText(selectedSlot.title);
            tvContinueBtnText.setVisibility(View.VISIBLE);
        } else {
            selectedSlot = null;
            tvContinueDescText.setText(selectDeliveryHour);
            tvContinueBtnText.setVisibility(View.GONE);

        }
    }

    @Subscribe
    public void onUserUpdate(UserUpdateEvent event) {
        shOrderDeliveryHoursTitle.refreshMarketSelection();
    }

    @Subscribe
    public void onStoreSelected(StoreSelectionEvent event) {
        shOrderDeliveryHoursTitle.refreshMarketSelection();
        // Assumes a store is selected once this event arrives.
        shOrderDeliveryHoursTitle.setTitleText("" + App.getSelectedStore().name);
    }

    @OnClick(R.id.tv_continue)
    public void onViewClicked() {
        // Slot mode also needs a chosen slot; without one the tap is ignored.
        if (prepareSale != null) {
            if (fixStatus == 0) {
                if (selectedSlot != null) {
                    confirmSlotSelection();
                }
            } else {
                openOrderDetail();
            }

        }
    }

    private void updateTabSelection(int position) {
        // Position 0 selects the today label; any other position selects tomorrow's.
        if (position == todayTab) {
            tvOrderDeliveryHourTodayText.setSelected(true);
            tvOrderDeliveryHourTomorrowText.setSelected(false);
        } else {
            tvOrderDeliveryHourTodayText.setSelected(false);
            tvOrderDeliveryHourTomorrowText.setSelected(true);
        }
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    public void handleEmptyBackStack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.tv_order_delivery_hour_today_text)
    public void onTvOrderDeliveryHourTodayTextClicked() {
        // Skips a redundant page change; when the page does change, onPageSelected updates the
        // labels.
        if (vpOrderDeliveryHours.getCurrentItem() != todayTab) {
            vpOrderDeliveryHours.setCurrentItem(todayTab);
        }
    }

    @OnClick(R.id.tv_order_delivery_hour_tomorrow_text)
    public void onTvOrderDeliveryHourTomorrowTextClicked() {
        if (vpOrderDeliveryHours.getCurrentItem() != tomorrowTab) {
            vpOrderDeliveryHours.setCurrentItem(tomorrowTab);
        }
    }

    /**
     * Keeps two parallel lists where index i of each belongs to the same page.
     */
    public static class DeliveryPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public DeliveryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE tells the pager that no existing page keeps its place, so after a
            // data-set change it asks for every page again.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Adds the fragment and its title together so the two lists stay the same length and
         * aligned.
         */
        public void addPage(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
