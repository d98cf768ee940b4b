/*
 * Shows the signed-in user's past orders in a vertical list under a collapsing app bar, and routes
 * the actions taken on each order. initViews sets up the header, then the app-bar scroll listener,
 * then the list. The list setup ends by starting the first fetch, so the adapter and its backing
 * list exist before any response arrives. Fetched orders are copied into the one ArrayList the
 * adapter was built on, and the adapter is then told to redraw; a RefreshShoppingListEvent from
 * the Otto bus repeats the same fetch. Tapping an order opens ShoppingDetailActivity with the
 * order id, and the two score icons open SurveyFragment with 5 or 1.
 */
package com.almedex.ceptesok.ui.afterlogin.account.myshopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindString;
import butterknife.BindView;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.BaseFragment;
import com.almedex.ceptesok.event.RefreshShoppingListEvent;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.OrderModel;
import com.almedex.ceptesok.network.model.response.UserOrdersResponse;
import com.almedex.ceptesok.ui.afterlogin.order.SurveyFragment;
import com.almedex.ceptesok.viewtransaction.FragmentBuilder;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.PProgressBar;
import com.almedex.ceptesok.widget.PRecyclerView;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SmallHeader;

import java.util.ArrayList;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;
import com.squareup.otto.Subscribe;

public class AccountMyShoppingFragment extends BaseFragment implements AccountMyShoppingAdapter.OrderActionListener {

    @BindView(R.id.rvAccountMyShoppingList)
    PRecyclerView rvAccountMyShoppingList;
    @BindView(R.id.shHeaderAccountMyShopping)
    SmallHeader shHeaderAccountMyShopping;
    @BindView(R.id.tbToolbarAccountMyShopping)
    Toolbar tbToolbarAccountMyShopping;
    @BindView(R.id.tvBigTitleAccountMyShopping)
    PTextView tvBigTitleAccountMyShopping;
    @BindView(R.id.collapsingToolbarAccountMyShopping)
    CollapsingToolbarLayout collapsingToolbarAccountMyShopping;
    @BindView(R.id.appbarAccountMyShopping)
    AppBarLayout appbarAccountMyShopping;
    @BindView(R.id.flAccountMyShoppingContainer)
    FrameLayout flAccountMyShoppingContainer;
    @BindString(R.string.tv_title)
    String title;

    @BindView(R.id.pbAccountMyShoppingProgressBar)
    PProgressBar pbAccountMyShoppingProgressBar;

    @BindView(R.id.llBasketNoDataCaseView)
    LinearLayout llBasketNoDataCaseView;

    /**
     * Created once in setupRecyclerView and handed to the adapter. loadOrders only clears and
     * refills this same instance and then calls notifyDataSetChanged; it never assigns a new list.
     */
    private ArrayList<OrderModel> orders;
    private AccountMyShoppingAdapter adapter;
    /**
     * Becomes true once the app bar has scrolled past the collapse threshold. It stops the title
     * swap and its animation from running again on every offset callback.
     */
    private boolean collapsed;

    public static AccountMyShoppingFragment newInstance() {
        Bundle args = new Bundle();
        AccountMyShoppingFragment fragment = new AccountMyShoppingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean shouldRegister() {
        return true;
    }

    @Override
    public Page getPage() {
        return Page.ACCOUNT_MY_SHOPPING;
    }

    @Override
    protected String getPageName() {
        return "Alışverişlerim";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_my_shopping;
    }

    @Override
    protected void initViews() {
        setupHeader();
        setupAppBarListener();
        setupRecyclerView();
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean interceptBackPress() {
        return false;
    }

    @Subscribe
    public void onRefresh(RefreshShoppingListEvent event) {
        // Refetches the full order list and replaces what is shown with whatever the server now
        // returns.
        loadOrders();
    }

    private void loadOrders() {
        // ResponseCallback is given the context and this fragment's progress bar. onFailure is
        // empty, so a failed request leaves the current list and the no-data view as they were.
        ApiClient.getInstance().getMyOrders().enqueue(new ResponseCallback<UserOrdersResponse>(getContext(), pbAccountMyShoppingProgressBar) {
            @Override
            public void onSuccess(UserOrdersResponse response) {
                // A null payload or an empty list shows the no-data view and empties the list.
                if (response.payload != null && !response.payload.orders.isEmpty()) {
                    llBasketNoDataCaseView.setVisibility(View.GONE);
                    // Clearing before addAll replaces the contents instead of appending to them,
                    // so repeated refreshes never duplicate orders. For example, with 3 orders
                    // shown and 4 returned, the list ends up holding exactly those 4.
                    orders.clear();
                    orders.addAll(response.payload.orders);
                    adapter.notifyDataSetChanged();
                } else {
                    llBasketNoDataCaseView.setVisibility(View.VISIBLE);
                    orders.clear();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(BaseResponse response) {

            }
        });
    }

    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvAccountMyShoppingList.setLayoutManager(manager);
        orders = new ArrayList<>();
        adapter = new AccountMyShoppingAdapter(this, orders);
        rvAccountMyShoppingList.setAdapter(adapter);

        loadOrders();
    }

    private void setupHeader() {
        // Both views get the same text: the large title is shown while the bar is expanded, and
        // the small header's title once it is collapsed.
        tvBigTitleAccountMyShopping.setText(title);
        shHeaderAccountMyShopping.setTitleText(title);
        shHeaderAccountMyShopping.setLeftIconVisibility(View.VISIBLE);
        shHeaderAccountMyShopping.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header's back icon uses the host activity's back handling, not this
                // fragment's onBackPressed.
                getBaseActivity().onBackPressed();
            }
        });
    }

    private void setupAppBarListener() {
        appbarAccountMyShopping.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appbar, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and grows more negative
                // as it collapses. Below -10 the big title is hidden and the header title is
                // animated in. The state reverts only at exactly 0, so offsets from -10 to -1 keep
                // whichever state is current. For example, scrolling to -11 collapses, coming back
                // to -4 stays collapsed, and reaching 0 expands again.
                if (verticalOffset < -10) {
                    if (!collapsed) {
                        tvBigTitleAccountMyShopping.setVisibility(View.GONE);
                        shHeaderAccountMyShopping.animateTitleIn();
                        if (shHeaderAccountMyShopping.getTitleTextView().getVisibility() != View.VISIBLE) {
                            shHeaderAccountMyShopping.getTitleTextView().setVisibility(View.VISIBLE);
                        }
                        collapsed = true;
                    }
                } else {
                    if (verticalOffset == 0) {
                        if (collapsed) {
                            shHeaderAccountMyShopping.animateTitleOut();
                            tvBigTitleAccountMyShopping.setVisibility(View.VISIBLE);
                            collapsed = false;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onScoreSmileClicked(OrderModel orderModel) {
        // 5 is the score passed for the smile icon and 1 for the sad icon. ShoppingDetailActivity
        // uses the same two values when it shows a stored score.
        getBaseActivity().showFragment(new FragmentBuilder(R.id.flTransactionContainer)
                .setFragment(SurveyFragment.newInstance(5, orderModel.id)));
    }

    @Override
    public void onScoreSadClicked(OrderModel orderModel) {
        getBaseActivity().showFragment(new FragmentBuilder(R.id.flTransactionContainer)
                .setFragment(SurveyFragment.newInstance(1, orderModel.id)));
    }

    @Override
    public void onOrderClicked(OrderModel orderModel) {
        // ShoppingDetailActivity.onCreate reads the "orderId" extra with -1 as its default, so
        // both sides must use the same key.
        Intent intent = new Intent(getBaseActivity(), ShoppingDetailActivity.class);
        intent.putExtra("orderId", orderModel.id);
        getBaseActivity().startActivity(intent);
    }
}
