/*
 * Dialog that shows delivery hours for one store on two pager pages, today and tomorrow, each a
 * DeliveryHourFragment in fetch mode that loads its own slots. initViews reads the store from the
 * arguments and then builds the pager and header, both of which read it. Two text views mirror the
 * current page: updateTabSelection highlights one of them, both from the page-change listener and,
 * through the click handlers, by moving the pager. The header's right icon opens MapActivity to
 * pick a market, and user-update and store-selection bus events refresh the header's market
 * selection.
 */
package com.almedex.ceptesok.ui.afterlogin.market;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseDialogFragment;
import com.almedex.ceptesok.event.StoreSelectionEvent;
import com.almedex.ceptesok.event.UserUpdateEvent;
import com.almedex.ceptesok.network.enums.MapTypeEnum;
import com.almedex.ceptesok.network.model.StoreModel;
import com.almedex.ceptesok.util.DateUtil;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallHeader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.squareup.otto.Subscribe;

public class DeliveryHoursDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tlDeliveryHoursTab) SmartTabLayout tlDeliveryHoursTab;
    @BindView(R.id.vpDeliveryHours) ViewPager vpDeliveryHours;
    @BindView(R.id.tvDeliveryHourTodayText) PTextView tvDeliveryHourTodayText;
    @BindView(R.id.tvDeliveryHourTomorrowText) PTextView tvDeliveryHourTomorrowText;
    @BindView(R.id.shDeliveryHoursTitle) SmallHeader shDeliveryHoursTitle;
    /**
     * Used both as pager positions and as the day argument for each page, matching the order in
     * which the pages are added.
     */
    private final int TODAY_INDEX = 0;
    private final int TOMORROW_INDEX = 1;

    private TabPagerAdapter pagerAdapter;
    /**
     * Replaced by the app's selected store on a store event; this does not rebuild the header
     * title or the pages, which update their own store id from the same event.
     */
    private StoreModel store;



    public static DeliveryHoursDialogFragment newInstance(StoreModel store) {
        Bundle args = new Bundle();
        args.putSerializable("store_model", store);
        DeliveryHoursDialogFragment fragment = new DeliveryHoursDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected Page getPage() {
        return Page.DELIVERY_HOURS;
    }

    @Override protected int getLayoutId() {
        return 2131427417;
    }

    @Override protected void initViews() {
        // Must come before setupViewPager and setupHeader, which read store.id and store.name.
        store = (StoreModel) getArguments().getSerializable("store_model");

        setupViewPager();
        setupHeader();
    }

    @Override
    protected String getPageName() {
        return "Teslimat Zamanlar\u0131";
    }

    private void setupHeader() {
        shDeliveryHoursTitle.setTitleVisibility(View.VISIBLE);
        // String concatenation shows a null name as the text "null" instead of throwing.
        shDeliveryHoursTitle.setTitleText("" + store.name);
        shDeliveryHoursTitle.setLeftIconClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Dismisses even if the dialog's state has already been saved.
                dismissAllowingStateLoss();
            }
        });
        shDeliveryHoursTitle.setRightIconAsMarketSelection(new View.OnClickListener() {
            @Override public void onClick(View v) {
                Intent intent = new Intent(getHostActivity(), MapActivity.class);
                intent.putExtra("searchType", MapTypeEnum.CEPTESOK_MARKETS.getValue());
                startActivity(intent);
                // The market selection is collapsed unless the click came from the market
                // selection icon itself.
                if (v.getId() != R.id.ivMarketSelectionIcon) {
                    shDeliveryHoursTitle.collapseMarketSelection();
                }
            }
        });

    }

    @Subscribe public void onUserUpdate(UserUpdateEvent event) {
        shDeliveryHoursTitle.refreshMarketSelection();
    }

    @Subscribe
    public void onStoreSelected(StoreSelectionEvent event) {
        // Keeps the current store when the app has none selected, but still refreshes the header.
        if (App.getSelectedStore() != null) store = App.getSelectedStore();
        shDeliveryHoursTitle.refreshMarketSelection();
    }

    private void setupViewPager() {
        // The null check keeps repeated calls from adding duplicate pages and listeners.
        if (pagerAdapter == null) {
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
            // The child fragment manager nests the pages in this dialog; tab titles are today's
            // and tomorrow's dates in a day-month-weekday pattern.
            pagerAdapter.addFragment(DeliveryHourFragment.newInstance(TODAY_INDEX, store.id, null,false), DateUtil.formatDate(DateUtil.DatePatternEnums.dd_MMMM_EEEE.getPattern(), Calendar.getInstance()));
            pagerAdapter.addFragment(DeliveryHourFragment.newInstance(TOMORROW_INDEX, store.id, null,false), DateUtil.formatDate(DateUtil.DatePatternEnums.dd_MMMM_EEEE.getPattern(), DateUtil.getTomorrow()));
            vpDeliveryHours.setAdapter(pagerAdapter);
            // Sets the first highlight, since the listener fires only when the page changes.
            updateTabSelection(TODAY_INDEX);
            vpDeliveryHours.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override public void onPageSelected(int position) {
                    updateTabSelection(position);
                }

                @Override public void onPageScrollStateChanged(int state) {

                }
            });
            tlDeliveryHoursTab.setViewPager(vpDeliveryHours);
        }
    }

    private void updateTabSelection(int position) {
        // Any position other than 0 highlights tomorrow.
        if (position == TODAY_INDEX) {
            tvDeliveryHourTodayText.setSelected(true);
            tvDeliveryHourTomorrowText.setSelected(false);
        } else {
            tvDeliveryHourTodayText.setSelected(false);
            tvDeliveryHourTomorrowText.setSelected(true);
        }
    }

    @OnClick(R.id.tvDeliveryHourTodayText) public void onTvDeliveryHourTodayTextClicked() {
        // The check avoids moving the pager to the page it is already on.
        if (vpDeliveryHours.getCurrentItem() != TODAY_INDEX) {
            vpDeliveryHours.setCurrentItem(TODAY_INDEX);
        }
    }

    @OnClick(R.id.tvDeliveryHourTomorrowText) public void onTvDeliveryHourTomorrowTextClicked() {
        if (vpDeliveryHours.getCurrentItem() != TOMORROW_INDEX) {
            vpDeliveryHours.setCurrentItem(TOMORROW_INDEX);
        }
    }

    /**
     * Keeps pages and titles in parallel lists that addFragment grows together, so a position
     * indexes both; a position at or past getCount() throws IndexOutOfBoundsException.
     */
    public static class TabPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
