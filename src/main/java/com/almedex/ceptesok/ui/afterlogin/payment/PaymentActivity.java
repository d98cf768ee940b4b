/*
 * Drives the payment screen. onCreate reads the sale id, amount and mode from the intent and
 * requests a token from the API. The token reply starts the MfsRunner user check, and the card
 * status from that check lets the mode flag pick the fragment that fills the screen. Hosted
 * fragments call back into purchaseWithCard, startDirectPurchase, loadInstallments and the
 * getters, which share masterpassToken, saleId, totalAmount and installmentCount. A purchase that
 * succeeds yields a token for commitPurchase; a failed commit restarts the user check, and
 * MfsRunner errors end in showError.
 */
package com.almedex.ceptesok.ui.afterlogin.payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.beldevex.common.Card;
import com.beldevex.common.MfsResponse;
import com.beldevex.mastercard.android.MfsRunner;
import com.beldevex.mastercard.db.Utils;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseActivity;
import com.almedex.ceptesok.event.PaymentSuccessEvent;
import com.almedex.ceptesok.event.SecurityPaymentClickEvent;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.InstallmentModel;
import com.almedex.ceptesok.network.model.PriceModel;
import com.almedex.ceptesok.network.model.response.CommitPurchaseResponse;
import com.almedex.ceptesok.network.model.response.InstallmentResponse;
import com.almedex.ceptesok.network.model.response.MasterpassTokenResponse;
import com.almedex.ceptesok.ui.afterlogin.order.OrderSummaryActivity;
import com.almedex.ceptesok.viewtransaction.FragmentBuilder;
import com.almedex.ceptesok.widget.BigHeader;
import com.almedex.ceptesok.widget.PSpinner;
import com.almedex.ceptesok.widget.RippleLinearLayout;
import com.almedex.ceptesok.widget.SmallPriceView;

import java.util.ArrayList;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.ui.afterlogin.payment.CardStatus;
import ecommerce.ConversionTracker;
import com.beldevex.mastercard.android.MfsCallback;
import com.almedex.ceptesok.network.ResponseCallback;

/**
 * Requests a client token from the API, checks the user through MfsRunner, then shows either the
 * card list or the payment-options list. Purchase results go through commitPurchase and on to
 * OrderSummaryActivity.
 */
public class PaymentActivity extends BaseActivity {

    /**
     * Read from the "sale_id" extra, -1 when absent; sent to the API as text through saleId + "".
     */
    private int saleId;
    private MfsRunner mfsRunner;
    /**
     * Supplies the amount for every MfsRunner purchase call and the original value sent when
     * loading installments.
     */
    private PriceModel totalAmount;

    /**
     * True selects card-management mode: no bottom payment bar, the options title, an empty sale
     * id in the token request, and PaymentOptionsFragment after the user check.
     */
    private boolean showPaymentOptions;

    @BindString(R.string.masterpass_client_id)
    String masterpassClientId;
    @BindString(R.string.masterpass_macro_merchant_id)
    String masterpassMacroMerchantId;
    @BindString(R.string.masterpass_language)
    String masterpassLanguage;
    @BindString(R.string.masterpass_country_code)
    String masterpassCountryCode;
    @BindString(R.string.masterpass_url)
    String masterpassUrl;
    @BindString(R.string.icon_title_save_payment)
    String titleSavePayment;
    @BindString(R.string.str_unexpected_error)
    String strUnexpectedError;
    @BindView(R.id.bhHeaderPayment)
    BigHeader bhHeaderPayment;
    @BindView(R.id.spvTotalAmountPrice)
    SmallPriceView spvTotalAmountPrice;
    @BindView(R.id.llMakeSecurePayment)
    RippleLinearLayout llMakeSecurePayment;
    @BindView(R.id.flCardListContainer)
    FrameLayout flCardListContainer;
    @BindView(R.id.spInstallment)
    PSpinner spInstallment;
    @BindString(R.string.payment_options)
    String paymentOptionsTitle;
    @BindView(R.id.llPaymentBottomContainer)
    LinearLayout llPaymentBottomContainer;

    /**
     * Set only when the user check returns a true result with a non-null card status.
     */
    private CardStatus cardStatus;
    @BindView(R.id.svPaymentContainer)
    ScrollView svPaymentContainer;
    @BindView(R.id.llInstalmentContainer)
    LinearLayout llInstalmentContainer;
    @BindString(R.string.adwords_conversion_id)
    String adWordsConversionId;
    @BindString(R.string.adwords_label)
    String adWordsLabel;

    /**
     * Parallel to installmentLabels: spinner position i maps to installments.get(i).
     */
    private ArrayList<InstallmentModel> installments = new ArrayList<>();
    private ArrayList<String> installmentLabels;
    /**
     * Starts at 1, and that value reaches commitPurchase if no installment is ever selected.
     */
    private int installmentCount = 1;
    /**
     * Null until fetchMasterpassToken succeeds; every MfsRunner call reads it through
     * getMasterpassToken.
     */
    private String masterpassToken;

    @Override
    public String getDefaultPageName() {
        return null;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    public CardStatus getCardStatus() {
        return cardStatus;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The runner must exist before the token request, because the token reply goes straight on
        // to use it in checkMasterpassUser; setUrl relies on masterpassUrl already being filled by
        // the view binding.
        mfsRunner = new MfsRunner(this);
        mfsRunner.setUrl(masterpassUrl);

        saleId = getIntent().getIntExtra("sale_id", -1);
        totalAmount = (PriceModel) getIntent().getSerializableExtra("total_amount");
        showPaymentOptions = getIntent().getBooleanExtra("show_payment_options", false);
        setupHeader();
        // Utils is set up before the token fetch so the settings are in place for the first
        // MfsRunner call in checkMasterpassUser.
        configureMasterpass();
        fetchMasterpassToken();

        if (totalAmount != null)
            ConversionTracker.trackConversion(getApplicationContext(), adWordsConversionId, adWordsLabel, totalAmount.getPaymentAmount(), false);

    }

    private void setupHeader() {
        // Options mode hides the bottom bar and never sets the price, so totalAmount is not read
        // on that branch.
        if (showPaymentOptions) {
            llPaymentBottomContainer.setVisibility(View.GONE);
            bhHeaderPayment.setTitleText(paymentOptionsTitle);
        } else {
            spvTotalAmountPrice.setPrice(totalAmount);
            llPaymentBottomContainer.setVisibility(View.VISIBLE);
            bhHeaderPayment.setTitleText(titleSavePayment);
        }
        bhHeaderPayment.setLeftIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The right icon cancels the whole flow. It posts a PaymentSuccessEvent flagged as
        // canceled on the app event bus, then finishes the activity 100 ms later through a Handler
        // on the current thread's looper rather than at once.
        bhHeaderPayment.setRightIconClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PaymentSuccessEvent paymentSuccessEvent = new PaymentSuccessEvent(true);
                paymentSuccessEvent.setCanceled(true);
                App.getInstance().getEventBus().post(paymentSuccessEvent);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                },100);
            }
        });
    }

    private void configureMasterpass() {
        Utils.setClientID(masterpassClientId);
        Utils.setLanguage(masterpassLanguage);
        Utils.setCountryCode(masterpassCountryCode);
    }

    private void fetchMasterpassToken() {
        // For example, saleId 42 is sent as "42", while options mode sends an empty string.
        ApiClient.getService().getMasterpassClientToken(showPaymentOptions ? "" : saleId + "").enqueue(new ResponseCallback<MasterpassTokenResponse>(this, false) {
            @Override
            public void onSuccess(MasterpassTokenResponse response) {
                // Stored before checkMasterpassUser runs, since that method reads the token
                // through getMasterpassToken.
                masterpassToken = response.payload.token.token;
                checkMasterpassUser();
            }

            @Override
            public void onFailure(BaseResponse errorResponse) {
                // Passing null makes showError fall back to the generic unexpected-error string.
                showError(null);
            }
        });
    }

    public void showError(String errMessage) {
        // The dialog's button calls onBackPressed, so confirming an error goes through the same
        // back handling as the back key.
        showAlertDialog("Hata", errMessage == null ? strUnexpectedError : errMessage, "Tamam", null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        }, null, false, -1, -1);
    }

    /**
     * Commits the sale with the token from an MfsRunner purchase and the current installmentCount.
     * Success opens the order summary; failure re-runs checkMasterpassUser, which shows the
     * payment fragment again.
     */
    public void commitPurchase(String token) {
        ApiClient.getService().commitPurchase(saleId, token, installmentCount)
                .enqueue(new ResponseCallback<CommitPurchaseResponse>(this, false) {

                    @Override
                    public void onSuccess(CommitPurchaseResponse response) {
                        openOrderSummary(response.payload.saleId, response.payload.saleCode);
                    }

                    @Override
                    public void onFailure(BaseResponse errorResponse) {
                        checkMasterpassUser();
                    }
                });
    }

    private void checkMasterpassUser() {
        showLoading(false);
        // Fragment and dialog work is posted with runOnUiThread whatever thread the callback
        // arrives on. A true result with a null card status dismisses the loading dialog but shows
        // no fragment.
        getMfsRunner().CheckMasterPassEndUser(this, getMasterpassToken(), App.getDeviceId(), new MfsCallback() {
            @Override
            public void onCompleted(final MfsResponse mfsResponse) {
                dismissLoadingDialog();
                if (mfsResponse.getResult() == true) {
                    if (mfsResponse.getCardStatus() != null) {
                        cardStatus = new CardStatus(mfsResponse.getCardStatus());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showPaymentFragment();
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showError(mfsResponse.getResponseDescription());
                        }
                    });
                }
            }

            @Override
            public void onShowProgress() {
                showLoading(false);
            }

        }, true);
    }

    /**
     * Pays with a saved card, identified by its name. A true result passes the returned token to
     * commitPurchase, and onFragmentShown hides the secure-payment row and card list.
     */
    public void purchaseWithCard(final Card card) {
        mfsRunner.Purchase(this, getMasterpassToken(), new MfsCallback() {
            @Override
            public void onCompleted(final MfsResponse mfsResponse) {
                dismissLoadingDialog();
                if (mfsResponse.getResult() == true) {
                    commitPurchase(mfsResponse.getToken());
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showError(mfsResponse.getResponseDescription());
                        }
                    });
                }
            }

            @Override
            public void onShowProgress() {
                showLoading(false);
            }

            @Override
            public void onFragmentShown(MfsResponse mfsResponse) {
                dismissLoadingDialog();
                hideSecurePaymentViews();
            }
        }, App.getDeviceId(), totalAmount.getPaymentAmount(), card.getCardName(), null);
    }

    /**
     * Both views are hidden together here and shown together again in onBackPressed; posting to
     * the UI thread lets MfsRunner callbacks call this from any thread.
     */
    private void hideSecurePaymentViews() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                llMakeSecurePayment.setVisibility(View.GONE);
                flCardListContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Pays with a newly entered card. When the first six digits are reported, loadInstallments
     * runs with a null card and that prefix. onShowTermsAndConditions places
     * MultiAgreementFragment for this sale in flContainer.
     */
    public void startDirectPurchase() {
        mfsRunner.directPurchase(this, getMasterpassToken(), totalAmount.getPaymentAmount(), saleId + "", new MfsCallback() {
            @Override
            public void onCompleted(final MfsResponse mfsResponse) {
                dismissLoadingDialog();
                if (mfsResponse.getResult() == true)
                    commitPurchase(mfsResponse.getToken());
                else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showError(mfsResponse.getResponseDescription());
                        }
                    });
                }
            }

            @Override
            public void onGetFirst6Digits(String bin) {
                loadInstallments((Card) null, bin);
            }

            @Override
            public void onShowProgress() {
                showLoading(false);
            }

            @Override
            public void onShowTermsAndConditions() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showFragment(
                                new FragmentBuilder(R.id.flContainer)
                                        .setFragment(MultiAgreementFragment.newInstance(saleId))
                        );
                    }
                });
            }

            @Override
            public void onFragmentShown(MfsResponse mfsResponse) {
                dismissLoadingDialog();
                hideSecurePaymentViews();
            }

            @Override
            public void onCanceled() {
                super.onCanceled();
            }
        }, true);
    }

    /**
     * finish removes this screen, so leaving the summary does not return to a payment that was
     * already committed.
     */
    private void openOrderSummary(int saleId, String saleCode) {
        Intent intent = new Intent(PaymentActivity.this, OrderSummaryActivity.class);
        intent.putExtra("sale_id", saleId);
        intent.putExtra("sale_code", saleCode);
        startActivity(intent);
        finish();
    }

    /**
     * Not added to the back stack, so showing it does not trigger the restore branch in
     * onBackPressed.
     */
    private void showSelectCardFragment() {
        showFragment(new FragmentBuilder(R.id.flCardListContainer)
                .setFragmentManager(getSupportFragmentManager())
                .setFragment(PaymentSelectCardFragment.newInstance(saleId)).setAddToBackStack(false));

    }

    public void showPaymentOptionsFragment() {
        showFragment(new FragmentBuilder(R.id.container)
                .setFragmentManager(getSupportFragmentManager())
                .setFragment(PaymentOptionsFragment.newInstance()).setAddToBackStack(false));

    }

    /**
     * Reached only after a successful user check; the mode flag from the intent decides which
     * fragment is shown.
     */
    private void showPaymentFragment() {
        if (showPaymentOptions)
            showPaymentOptionsFragment();
        else
            showSelectCardFragment();
    }

    /**
     * The click is only broadcast on the event bus; whatever handles SecurityPaymentClickEvent
     * starts the payment.
     */
    @OnClick(R.id.llMakeSecurePayment)
    public void onClickSecurePayment() {
        App.getInstance().getEventBus().post(new SecurityPaymentClickEvent());
    }

    public MfsRunner getMfsRunner() {
        return mfsRunner;
    }

    public String getMasterpassToken() {
        return masterpassToken;
    }

    @Override
    public void handleEmptyBackStack() {
        finish();
    }

    @Override
    public void onBackPressed() {

        // A back stack entry means a fragment is about to be popped, so the views hidden by
        // hideSecurePaymentViews are shown again first.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            llMakeSecurePayment.setVisibility(View.VISIBLE);
            flCardListContainer.setVisibility(View.VISIBLE);
        }
        super.onBackPressed();
    }

    @OnItemSelected(R.id.spInstallment)
    public void onInstallmentSelected(int position) {
        // The spinner can report a position that installments has no entry for, and such positions
        // leave installmentCount unchanged. For example, position 2 of models with installment 1,
        // 3 and 6 sets the count to 6 and records it through Utils.
        if (position < installments.size()) {
            installmentCount = installments.get(position).installment;
            Utils.setLastPurchaseInstallmentCount(installmentCount);
        }
    }

    /**
     * Uses bin when one is given, otherwise the first six characters of the card number, so
     * "1234567890123456" gives "123456". The request also sends the original amount and the sale
     * id as text.
     */
    public void loadInstallments(Card card, final String bin) {
        ApiClient.getService().getInstalment(bin == null ? card.getCardNo().substring(0, 6) : bin, totalAmount.original.toString(), saleId + "").enqueue(new ResponseCallback<InstallmentResponse>(this, false) {
            @Override
            public void onSuccess(InstallmentResponse response) {
                // A null or empty list leaves the previous spinner contents and visibility as they
                // were.
                if (response.payload.installments != null && !response.payload.installments.isEmpty()) {
                    installments.clear();
                    llInstalmentContainer.setVisibility(View.VISIBLE);
                    installmentLabels = new ArrayList<>();
                    installments.addAll(response.payload.installments);
                    // For example, installment 3 with description D and monthly amount "33.33" TL
                    // gives "D (Aylık 33.33 TL)", while installment 1 drops the prefix and gives
                    // "D (33.33 TL)".
                    for (InstallmentModel installmentModel : response.payload.installments)
                        installmentLabels.add(installmentModel.description + (installmentModel.installment > 1 ? " (Aylık " : " (") + installmentModel.monthlyInstallmentAmount.originalStr + " " + installmentModel.monthlyInstallmentAmount.currency + ")");

                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(PaymentActivity.this, R.layout.spinner_item_category, installmentLabels);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spInstallment.setAdapter(dataAdapter);
                }
            }

            @Override
            public void onFailure(BaseResponse errorResponse) {

            }
        });
        // Runs as soon as the request is queued, not when the reply arrives, so it scrolls the
        // layout as it stands before any installment list appears.
        svPaymentContainer.fullScroll(View.FOCUS_DOWN);
    }

}
