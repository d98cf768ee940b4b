/*
 * Lists the user's saved cards in options mode and lets the user delete them. initViews attaches
 * an adapter built on the cards list, then asks the hosting PaymentActivity's MfsRunner for the
 * cards using its token. The reply refills cards on the UI thread and toggles the empty-state
 * view. A deletion reported by the adapter calls DeleteCard and, on success, fetches the list
 * again. Every MfsRunner call goes through getPaymentActivity, so PaymentActivity must host this
 * fragment.
 */
package com.almedex.ceptesok.ui.afterlogin.payment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.beldevex.common.Card;
import com.beldevex.common.MfsResponse;
import com.beldevex.mfs.IMfsGetCardsResponse;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseActivity;
import com.almedex.ceptesok.base.BaseFragment;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.PRecyclerView;

import java.util.ArrayList;

import com.beldevex.mastercard.android.MfsCallback;

public class PaymentOptionsFragment extends BaseFragment implements CardListAdapter.OnCardDeleteListener {
    @BindView(R.id.ll_card_list_no_data_case)
    LinearLayout llCardListNoDataCase;
    @BindView(R.id.rv_card_list)
    PRecyclerView rvCardList;
    private CardListAdapter cardListAdapter;

    /**
     * Passed to cardListAdapter at setup; each change to it is followed by notifyDataSetChanged in
     * updateEmptyState.
     */
    private ArrayList<Card> cards = new ArrayList<>();

    @Override
    protected boolean shouldRegister() {
        return true;
    }

    @Override
    public Page getPage() {
        return Page.PAYMENT_OPTIONS;
    }

    @Override
    protected String getPageName() {
        return null;
    }

    /**
     * Adapter setup must come first, since the fetch reply calls notifyDataSetChanged on
     * cardListAdapter.
     */
    @Override
    protected void initViews() {
        setupRecyclerView();
        fetchCards();
    }

    /**
     * The cast throws ClassCastException if a different activity hosts this fragment.
     */
    public PaymentActivity getPaymentActivity() {
        return ((PaymentActivity) super.getBaseActivity());
    }

    @Override
    public BaseActivity getBaseActivity() {
        return getPaymentActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_options;
    }

    public static PaymentOptionsFragment newInstance() {
        Bundle args = new Bundle();
        PaymentOptionsFragment fragment = new PaymentOptionsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBackPressed() {
    }

    private void setupRecyclerView() {
        rvCardList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        cardListAdapter = new CardListAdapter(cards, this);
        rvCardList.setAdapter(cardListAdapter);
    }

    private void fetchCards() {
        getPaymentActivity().showLoading(false);
        // Needs the activity's token to be set already, which is the case when the fragment is
        // shown through showPaymentFragment after the user check.
        getPaymentActivity().getMfsRunner().GetCards(App.getDeviceId(), getPaymentActivity().getMasterpassToken(), new IMfsGetCardsResponse() {
            @Override
            public void onCardsFetched(Object mfsRunner, final MfsResponse response) {
                if (response.getResult() == true) {
                    getPaymentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            cards.clear();
                            if (response.getResult())
                                cards.addAll(response.getCards());
                            updateEmptyState();
                        }
                    });
                } else {
                    getPaymentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getPaymentActivity().showError(response.getResponseDescription());
                        }
                    });
                }
                // The loading dialog is dismissed on both branches, from the thread the callback
                // runs on.
                getPaymentActivity().dismissLoadingDialog();
            }
        }, true);
    }

    /**
     * Posted to the UI thread again even when it is already called from there, so the visibility
     * change and the adapter refresh run after the list update that queued them.
     */
    private void updateEmptyState() {
        getPaymentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (cards.isEmpty())
                    llCardListNoDataCase.setVisibility(View.VISIBLE);
                else
                    llCardListNoDataCase.setVisibility(View.GONE);
                cardListAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public boolean interceptBackPress() {
        return false;
    }

    @Override
    public void onCardDelete(Card card) {
        // Deletes by card name. Success refetches the whole list rather than removing the item
        // locally, and failure shows the MfsRunner description in the activity's error dialog.
        getPaymentActivity().getMfsRunner().DeleteCard(getPaymentActivity(), getPaymentActivity().getMasterpassToken(), card.getCardName(), App.getDeviceId(), new MfsCallback() {
            @Override
            public void onCompleted(final MfsResponse response) {
                getPaymentActivity().dismissLoadingDialog();
                if (response.getResult() == true)
                    fetchCards();
                else {
                    getPaymentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            getPaymentActivity().showError(response.getResponseDescription());
                        }
                    });
                }
            }

            @Override
            public void onShowProgress() {
                getPaymentActivity().showLoading(false);
            }
        }, true);
    }
}
