/*
 * Screen that lets the user choose one of their saved Masterpass cards, agree to the sale terms,
 * and then pay with that card or add a new one. On setup it reads the sale id and makes two ranges
 * of the agreement text open agreement dialogs. It then checks the activity's card status to
 * decide whether to load cards, show cards it already holds, or offer to link an account. The
 * `cards` list and `selectedCard` are shared by the loading, drawing, click and payment handlers.
 * The card click records the selection and asks the activity for installments. A bus event then
 * finishes the purchase, but only if a card is selected and the agreement box is ticked.
 */
package com.almedex.ceptesok.ui.afterlogin.payment;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.beldevex.common.Card;
import com.beldevex.common.MfsResponse;
import com.beldevex.mfs.IMfsGetCardsResponse;
import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseActivity;
import com.almedex.ceptesok.base.BaseFragment;
import com.almedex.ceptesok.base.PWarningMessage;
import com.almedex.ceptesok.event.SecurityPaymentClickEvent;
import com.almedex.ceptesok.ui.afterlogin.account.signup.AgreementDialogFragment;
import com.almedex.ceptesok.viewtransaction.FragmentBuilder;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.PCheckBox;
import com.almedex.ceptesok.widget.PTextView;
import com.almedex.ceptesok.widget.SavedCardView;

import java.util.ArrayList;

import com.beldevex.mastercard.android.MfsCallback;
import com.squareup.otto.Subscribe;

public class PaymentSelectCardFragment extends BaseFragment implements SavedCardView.CardClickListener {

	@BindView(R.id.ll_cards_container)
	LinearLayout llCardsContainer;
	@BindString(R.string.str_error_accept_distance_sale)
	String strErrorAcceptDistanceSale;
	@BindString(R.string.str_error_please_select_card)
	String strErrorPleaseSelectCard;

	@BindView(R.id.ll_check_container)
	LinearLayout llCheckContainer;
	@BindString(R.string.agreement_string)
	String agreementString;
	@BindView(R.id.tv_agreement)
	PTextView tvAgreement;
	@BindView(R.id.pcb_check)
	PCheckBox pCheckBox;

	@BindString(R.string.you_have_masterpass_account)
	String strYouHaveMasterpassAccount;
	@BindString(R.string.btn_ok)
	String strBtnOk;
	@BindString(R.string.btn_cancel)
	String strBtnCancel;
	/**
	 * Cards from the last successful fetch, in display order. An index into this list is the
	 * position given to each SavedCardView.
	 */
	private ArrayList<Card> cards = new ArrayList<>();
	private int saleId;


	/**
	 * Set by a card click and cleared each time the list is redrawn. While it is null, the payment
	 * event only shows a warning.
	 */
	private Card selectedCard;


	public static PaymentSelectCardFragment newInstance(int saleId) {
		Bundle args = new Bundle();
		// The int is boxed and stored as a Serializable. initViews reads it back with getInt.
		args.putSerializable("saleId", saleId);
		PaymentSelectCardFragment fragment = new PaymentSelectCardFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Returning true subscribes this fragment to the event bus, which lets onClickSecurityPayment
	 * receive SecurityPaymentClickEvent.
	 */
	@Override
	protected boolean shouldRegister() {
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.container_payment_select_card;
	}

	@Override
	public void onBackPressed() {

	}

	public PaymentActivity getPaymentActivity() {
		return (PaymentActivity) super.getBaseActivity();
	}

	@Override
	public BaseActivity getBaseActivity() {
		return getPaymentActivity();
	}

	@Override
	protected void initViews() {
		saleId = getArguments().getInt("saleId");

		SpannableString ss = new SpannableString(agreementString);
		ClickableSpan preInfoSpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				getPaymentActivity().showFragment(new FragmentBuilder(R.id.fragment_container_dialog_container)
						.setFragment(AgreementDialogFragment.newInstance(0, saleId)));
			}
		};
		// Characters 0 to 15 of the agreement string become the link for agreement type 0. setSpan
		// throws IndexOutOfBoundsException if the string is shorter than these offsets.
		ss.setSpan(preInfoSpan, 0, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		ClickableSpan distanceAgreementSpan = new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				getPaymentActivity().showFragment(new FragmentBuilder(R.id.fragment_container_dialog_container)
						.setFragment(AgreementDialogFragment.newInstance(1, saleId)));
			}
		};
		// Characters 20 to 45 link to agreement type 1, so the string resource must be at least 46
		// characters long.
		ss.setSpan(distanceAgreementSpan, 20, 46, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		tvAgreement.setText(ss);
		// Without LinkMovementMethod the TextView would not send touches to the ClickableSpans,
		// and the links would do nothing.
		tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());


		// For a linked account, cards already held from an earlier fetch are redrawn instead of
		// fetched again. An unlinked account with no Masterpass account gets neither a list nor a
		// prompt.
		if (getPaymentActivity().getCardStatus() != null) {
			if (getPaymentActivity().getCardStatus().isLinked()) {
				if (cards.size() < 1) {
					loadCards();
				} else {
					showCards();
				}
			} else if (getPaymentActivity().getCardStatus().hasAccount()) {
				// Only the OK button has a listener, and it starts linking. Cancel leaves the
				// screen with no cards.
				getPaymentActivity().showAlertDialog("", strYouHaveMasterpassAccount, strBtnOk, strBtnCancel, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						linkCardToMasterpass();
					}
				}, null, false, -1, -1);
			}
		} else {
			getPaymentActivity().showError("Masterpass e ulaşılamıyor daha sonra tekrar deneyin.");
		}

	}

	public void linkCardToMasterpass() {
		// After a successful link the cards are fetched again. A failure shows the service's
		// description on the UI thread.
		getPaymentActivity().getMfsRunner().LinkCardToMasterPass(getPaymentActivity(), getPaymentActivity().getMasterpassToken(), App.getClientId(), new MfsCallback() {
			@Override
			public void onCompleted(final MfsResponse response) {
				getPaymentActivity().dismissLoadingDialog();
				if (response.getResult()) {
					loadCards();
				} else {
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

			@Override
			public void onFragmentShown(MfsResponse response) {
				getPaymentActivity().dismissLoadingDialog();
			}
		}, true);
	}

	// load cards and show
	private void loadCards() {
		getPaymentActivity().showLoading(false);
		IMfsGetCardsResponse cardsResponse = new IMfsGetCardsResponse() {
			@Override
			public void onCardsFetched(Object sender, final MfsResponse response) {
				String sRspCode = response.getResponseCode();
				if (response.getResult()) {
					// Cards replace the list only when the result is true and the code is "" or
					// "0000". With any other code, only the loading dialog is dismissed.
					if (sRspCode.equals("") || sRspCode.equals("0000")) {
						cards.clear();
						cards.addAll(response.getCards());
						getPaymentActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								showCards();
							}
						});
					}
				} else {
					getPaymentActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							getPaymentActivity().showError(response.getResponseDescription());
						}
					});
				}
				getPaymentActivity().dismissLoadingDialog();
			}
		};
		getPaymentActivity().getMfsRunner().GetCards(App.getClientId(), getPaymentActivity().getMasterpassToken(), cardsResponse, true);
	}

	private void showCards() {
		// The container is cleared and the selection reset first, so a redraw never shows stale
		// views or keeps a choice that points to a replaced list.
		llCardsContainer.removeAllViews();
		selectedCard = null;
		llCheckContainer.setVisibility(View.INVISIBLE);
		for (int i = 0; i < cards.size(); i++) {
			SavedCardView cardView = new SavedCardView(getContext());
			cardView.setCard(cards.get(i));
			cardView.setCheckBoxChecked(false);
			// The position is the list index. onCardClick compares it with each child's position
			// to decide which box to tick.
			cardView.setPosition(i);
			cardView.setCardClickListener(this);
			llCardsContainer.addView(cardView);
		}
	}

	@Override
	public void onCardClick(Card card, int position, boolean isViewed) {
		int childCount = llCardsContainer.getChildCount();
		selectedCard = card;
		// Only the child whose position matches is ticked and all others are cleared, so at most
		// one card appears selected.
		for (int index = 0; index < childCount; index++) {
			if (llCardsContainer.getChildAt(index) instanceof SavedCardView) {
				SavedCardView childAt = (SavedCardView) llCardsContainer.getChildAt(index);
				if (position == childAt.getPosition()) {
					childAt.setCheckBoxChecked(true);
				} else {
					childAt.setCheckBoxChecked(false);
				}
			}
		}

		if (selectedCard != null) {
			llCheckContainer.setVisibility(View.VISIBLE);
			// The agreement row becomes visible only once a card is chosen. Installments are then
			// requested for that card.
			getPaymentActivity().loadInstallments(selectedCard, null);
		}
	}

	public void registerCard() {
		// The Register call passes an empty string as its fourth argument. When it succeeds, the
		// card list is fetched again so the new card appears.
		getPaymentActivity().getMfsRunner().Register(getPaymentActivity(), getPaymentActivity().getMasterpassToken(), App.getClientId(), "", new MfsCallback() {
			@Override
			public void onCompleted(final MfsResponse response) {
				getPaymentActivity().dismissLoadingDialog();
				if (response.getResult()) {
					loadCards();
				} else {
					getPaymentActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							getPaymentActivity().showAlertDialog("", response.getResponseDescription(), "Tamam", null, null, null, true, -1, -1);
						}
					});
				}
			}

			@Override
			public void onShowProgress() {
				getPaymentActivity().showLoading(false);
			}

			@Override
			public void onFragmentShown(MfsResponse response) {
				getPaymentActivity().dismissLoadingDialog();
			}
		}, true);
	}

	@OnClick(R.id.btn_add_card)
	public void onClickAddNewCard() {
		registerCard();
	}

	@OnClick(R.id.btn_pay_with_card)
	public void onClickPayWithCard() {
		getPaymentActivity().startDirectPurchase();
	}

	/**
	 * The pay action arrives as a bus event. The card must be selected first, then the agreement
	 * box checked, and each missing step shows its own warning toast.
	 */
	@Subscribe
	public void onClickSecurityPayment(SecurityPaymentClickEvent event) {
		if (selectedCard != null) {
			if (pCheckBox.isChecked()) {
				getPaymentActivity().purchaseWithCard(selectedCard);
			} else {
				PWarningMessage.makeWarningToast(getPaymentActivity(), strErrorAcceptDistanceSale, PWarningMessage.WarningType.ERROR, Toast.LENGTH_SHORT).show();
			}
		} else {
			PWarningMessage.makeWarningToast(getPaymentActivity(), strErrorPleaseSelectCard, PWarningMessage.WarningType.ERROR, Toast.LENGTH_SHORT).show();

		}
	}

	@Override
	public boolean interceptBackPress() {
		return false;
	}

	@Override
	public Page getPage() {
		return Page.PAYMENT_SELECTION_CARD;
	}

	@Override
	protected String getPageName() {
		return null;
	}
}
