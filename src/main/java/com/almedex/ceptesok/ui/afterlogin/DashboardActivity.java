/*
 * Main screen after startup: a non-swipeable pager of four tab fragments driven by a custom bottom
 * navigation, where menu index 4 opens the basket as a separate activity. On creation it sends one
 * startup request chosen from stored session state, then sets up the pager and the navigation
 * listener. Otto event handlers move between tabs, update the basket badge, refetch the basket
 * after user or payment changes, and unwind the products tab's nested fragments using
 * currentFragment, which setBackPressListener keeps. It can also place a phone call to a resource
 * number once the CALL_PHONE permission is granted.
 */
package com.almedex.ceptesok.ui.afterlogin;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;

import butterknife.BindString;
import butterknife.BindView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseActivity;
import com.almedex.ceptesok.base.BaseFragment;
import com.almedex.ceptesok.event.BottomNavigationSelectEvent;
import com.almedex.ceptesok.event.GoToRootEvent;
import com.almedex.ceptesok.event.PaymentSuccessEvent;
import com.almedex.ceptesok.event.UpdateBasketEvent;
import com.almedex.ceptesok.event.UserUpdateEvent;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.response.BasketResponse;
import com.almedex.ceptesok.network.model.response.UserInitResponse;
import com.almedex.ceptesok.network.model.response.UserLoginResponse;
import com.almedex.ceptesok.ui.afterlogin.account.AccountFragment;
import com.almedex.ceptesok.ui.afterlogin.basket.BasketActivity;
import com.almedex.ceptesok.ui.afterlogin.category.CategoryFragment;
import com.almedex.ceptesok.ui.afterlogin.home.HomeFragment;
import com.almedex.ceptesok.ui.afterlogin.shoplist.ShopListFragment;
import com.almedex.ceptesok.widget.NonSwipeableViewPager;
import com.almedex.ceptesok.widget.PBottomNavigation;
import com.skyfishjy.library.RippleBackground;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.util.PermissionUtils;
import com.almedex.ceptesok.network.ResponseCallback;
import com.squareup.otto.Subscribe;

public class DashboardActivity extends BaseActivity {
    @BindView(R.id.bnBottomNavBar)
    PBottomNavigation bnBottomNavBar;
    @BindView(R.id.vpDashboardPager)
    NonSwipeableViewPager vpDashboardPager;
    @BindView(R.id.bottom_navigation_ripple)
    RippleBackground bottomNavigationRipple;
    @BindString(2131624195)
    String phoneNumber;
    /**
     * Set only through setBackPressListener while menu 1 is selected; unwindProductsTab compares
     * it with the active back press listener to know when to stop.
     */
    private BaseFragment currentFragment;
    /**
     * Static, so shared by every instance; it serves both as the adapter's page count and as the
     * pager's offscreen limit.
     */
    private static int pageCount = 4;

    public void setCurrentFragment(BaseFragment currentFragment) {
        this.currentFragment = currentFragment;
    }

    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    protected int getLayoutId() {
        return 2131427356;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    public void handleEmptyBackStack() {
        // Back on any tab other than home first returns to tab 0; only Back on the home tab
        // finishes the activity.
        if (vpDashboardPager.getCurrentItem() == 0) {
            this.finish();
        } else {
            selectTab(0);
        }
    }

    @Override
    public String getDefaultPageName() {
        return null;
    }


    @Override
    public void setBackPressListener(BackPressListener backPressListener) {
        super.setBackPressListener(backPressListener);
        // The listener becomes currentFragment only while menu 1 is selected, and
        // unwindProductsTab relies on that. The listener must be a BaseFragment, or the cast
        // throws.
        if (bnBottomNavBar.getCurrentSelectedMenu() == 1) {
                setCurrentFragment((BaseFragment) backPressListener);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupDashboard();
    }

    private void setupDashboard() {
        // Exactly one request runs: without a guest token it calls userInit, with a token and a
        // stored user it loads the profile, and with a token but no user it loads the basket. The
        // callbacks here do no work themselves.
        if (App.getGuestToken() == null) {
            ApiClient.getApi().userInit().enqueue(new ResponseCallback<UserInitResponse>(this, null) {
                @Override
                public void onSuccess(UserInitResponse result) {
                    // do nothing
                }

                @Override
                public void onError(BaseResponse errorBody) {
                }
            });
        } else if (App.getUserModel() != null) {
            // fetchUserProfile sends nothing when no user token is stored, so this branch can end
            // with no request at all.
            fetchUserProfile();
        } else {
            fetchBasket();
        }

        vpDashboardPager.setAdapter(new DashboardPagerAdapter(getSupportFragmentManager()));
        // With a limit of 4 and four pages, each tab keeps its fragment alive while the user moves
        // between tabs.
        vpDashboardPager.setOffscreenPageLimit(pageCount);

        bnBottomNavBar.setBottomNavigationSelectListener(new PBottomNavigation.OnNavigationSelectListener() {
            @Override
            public void onNavigationSelect(int position) {
                // index 4 is the basket, which opens its own screen
                if (position != 4) {
                    // Tapping the tab already shown posts GoToRootEvent instead; onGoToRootEvent
                    // acts only when the index is 1.
                    if (vpDashboardPager.getCurrentItem() != position) {
                        vpDashboardPager.setCurrentItem(position);
                    } else {
                        // Go to root
                        App.getInstance().getEventBus().post(new GoToRootEvent(position));
                    }
                } else {
                    // The pager stays on its current tab while the basket screen is open.
                    Intent intent = new Intent(DashboardActivity.this, BasketActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    private void fetchUserProfile() {
        if (App.getUserToken() != null) {
            ApiClient.getApi().getMe().enqueue(new ResponseCallback<UserLoginResponse>(this, null) {
                @Override
                public void onSuccess(UserLoginResponse result) {
                    // do nothing
                }

                @Override
                public void onError(BaseResponse errorBody) {
                }
            });
        }
    }

    @Subscribe
    public void onBasketUpdate(UpdateBasketEvent event) {
        // Expects the event to carry a payload with a non-null products list. A non-empty list
        // sets chart state false and puts the summary grand total in the badge; an empty list
        // restores chart state true with no badge.
        if (event.getBasketPayload().products.size() > 0) {
            bnBottomNavBar.setChartState(false);
            bnBottomNavBar.setBage(event.getBasketPayload().summaryModel.grandTotal);
        } else {
            resetBasketBadge();
        }
    }

    @Subscribe
    public void onPaymentSuccess(PaymentSuccessEvent paymentSuccessEvent) {
        // A canceled payment leaves tabs and basket untouched.
        if (paymentSuccessEvent.isCanceled()) {
            return;
        }

        // The order matters: selecting tab 1 comes first because the delayed unwind only acts
        // while the pager is on index 1, and it then returns to tab 0.
        selectTab(1);
        fetchBasket();
        unwindProductsTab(true);
    }

    private void unwindProductsTab(boolean returnToHomeTab) {
        // Posted on the pager with a 300 ms delay, so the checks run later rather than now; if the
        // pager is not on index 1 by then, nothing happens.
        vpDashboardPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (vpDashboardPager.getCurrentItem() == 1 && getCurrentFragment() != null) {
                    try {
                        // The loop stops once currentFragment is no longer the active back press
                        // listener or has no parent fragment. Each back press can swap the
                        // listener, which setBackPressListener then records as currentFragment
                        // while menu 1 is selected.
                        while (getCurrentFragment() == getBackPressListener() && getCurrentFragment().getParentFragment() != null) {
                            getCurrentFragment().onBackPressed();
                        }
                    } catch (Exception e) {
                        // An exception ends the unwinding early, but the switch to the home tab
                        // below still runs.
                        e.printStackTrace();
                    }
                    if (returnToHomeTab) {
                        selectTab(0);
                    }
                }
            }
        }, 300L);
    }

    @Subscribe
    public void onGoToRootEvent(GoToRootEvent goToRootEvent) {
        // Only index 1 triggers the unwind, with returnToHomeTab false, so the user stays on the
        // products tab at its root.
        if (goToRootEvent.getPageIndex() == 1) {
            unwindProductsTab(false);
        }
    }

    @Subscribe
    public void onUserUpdate(UserUpdateEvent event) {
        // Without a user token the badge is cleared at once; in both cases the basket is refetched
        // 500 ms later.
        if (App.getUserToken() == null) {
            resetBasketBadge();
        }

        // new Handler() binds to the looper of the thread delivering the event, so fetchBasket
        // runs on that thread after the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fetchBasket();
            }
        }, 500L);
    }

    private void resetBasketBadge() {
        bnBottomNavBar.setChartState(true);
        bnBottomNavBar.setBage(null);
    }

    private void fetchBasket() {
        ApiClient.getBasketApi().getBasket().enqueue(new ResponseCallback<BasketResponse>(this, null) {
            @Override
            public void onSuccess(BasketResponse result) {
                // do nothing
            }

            @Override
            public void onError(BaseResponse errorBody) {
            }
        });
    }

    public void dialPhoneNumber() {
        // The permission path uses request code 1, the only code onRequestPermissionsResult acts
        // on; otherwise the call starts right away, and startCall still checks the permission.
        if (PermissionUtils.shouldRequestPermission()) {
            requestPermission(Manifest.permission.CALL_PHONE, 1);
        } else {
            startCall();
        }
    }

    public void requestPermission(String permission, Integer requestCode) {
        // If already granted the call starts at once; otherwise the system prompt appears and its
        // result comes back through onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    permission)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{permission}, requestCode);
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{permission}, requestCode);
            }
        } else {
            startCall();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the first requested permission's current state rather than reading grantResults;
        // only request code 1 leads to a call.
        if (permissions.length > 0
                && ActivityCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 1:
                    startCall();
                    break;
            }
        }
    }

    @Subscribe
    public void onBottomNavigationSelectEvent(BottomNavigationSelectEvent event) {
        selectTab(event.getBottomNavigationIndex());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getDefaultPageName returns null in this class, so onResume tracks no screen here.
        if (getDefaultPageName() != null) {
            trackScreen(getDefaultPageName());
        }
    }

    private void startCall() {
        final Intent intent = new Intent(Intent.ACTION_CALL);
        // The resource string is parsed as the whole call URI, so it needs its scheme, as in tel:
        // followed by the number.
        intent.setData(Uri.parse(phoneNumber));

        // Without the permission this returns quietly: no call starts and no message is shown.
        if (ActivityCompat.checkSelfPermission(DashboardActivity.this, android.Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED) {

            startActivity(intent);
        }
    }

    public void selectTab(int page) {
        // Only the navigation bar is told about the new page here; the pager itself is not moved
        // by this method.
        bnBottomNavBar.setMenuOnPageChange(page);
    }

    /**
     * Inner class so that getItem can read the activity's intent; FragmentPagerAdapter calls
     * getItem only for pages whose fragment is not already in the fragment manager.
     */
    public class DashboardPagerAdapter extends FragmentPagerAdapter {
        public DashboardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment = null;
            switch (position) {
                case 0:
                    // The slug passed on by the splash reaches only the home tab.
                    fragment = HomeFragment.newInstance(getIntent().getStringExtra("slug"));
                    break;
                case 1:
                    fragment = CategoryFragment.newInstance(null, "Ürünler");
                    break;
                case 2:
                    fragment = ShopListFragment.newInstance();
                    break;
                case 3:
                    fragment = AccountFragment.newInstance();
                    break;
                // Positions outside 0 to 3 return null; getCount keeps the adapter within that
                // range.
                default:
                    break;
            }
            return fragment;
        }
    }
}
