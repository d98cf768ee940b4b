/*
 * Dialog that collects the name and phone number of the person who will take delivery of a sale
 * and sends them to the server. The sale id comes from the arguments. Submit validates both fields
 * and strips formatting from the phone number. When the call succeeds, the returned address is
 * saved in the session and the dialog closes.
 */
package com.almedex.ceptesok.ui.afterlogin.payment;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.base.BaseDialogFragment;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.response.SetReceiverPersonResponse;
import com.almedex.ceptesok.viewtransaction.Page;
import com.almedex.ceptesok.widget.CustomErrorEditText;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.network.ResponseCallback;

public class TakeDeliveryOfFragment extends BaseDialogFragment {
	@BindView(R.id.cee_take_delivery_of_surname)
	CustomErrorEditText ceeTakeDeliveryOfSurname;
	@BindView(R.id.cee_take_delivery_of_phone_number)
	CustomErrorEditText ceeTakeDeliveryOfPhoneNumber;
	private int saleId;

	public static TakeDeliveryOfFragment newInstance(int saleId) {
		Bundle args = new Bundle();
		args.putInt("saleId", saleId);
		TakeDeliveryOfFragment fragment = new TakeDeliveryOfFragment();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	protected Page getPage() {
		return Page.TAKE_DELIVERY_OF;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_fragment_take_delivery_of;
	}

	@Override
	protected void initViews() {
		// If no argument was given, the sale id defaults to -1.
		saleId = getArguments().getInt("saleId", -1);
	}

	@Override
	protected String getPageName() {
		return "Teslim Alacak Kişi";
	}

	@OnClick(R.id.btn_take_delivery_of_cancel)
	public void onTakeDeliveryOfBtnCancelClicked() {
		dismiss();
	}

	@OnClick(R.id.btn_take_delivery_of_submit)
	public void onViewClicked() {
		// Both validate() calls always run rather than stopping at the first failure, so each
		// invalid field can show its own error at the same time.
		boolean validate = true;
		if (!ceeTakeDeliveryOfPhoneNumber.validate()) {
			validate = false;
		}
		if (!ceeTakeDeliveryOfSurname.validate()) {
			validate = false;
		}
		if (validate) {
			String phoneNumberWithoutEmpty = ceeTakeDeliveryOfPhoneNumber.getEditText().getText().toString();
			// Spaces and parentheses are removed before sending. For example, "(532) 123 45 67"
			// becomes "5321234567".
			phoneNumberWithoutEmpty = phoneNumberWithoutEmpty.replaceAll(" ", "");
			phoneNumberWithoutEmpty = phoneNumberWithoutEmpty.replaceAll("[()]", "");
			final String recipientName = ceeTakeDeliveryOfSurname.getEditText().getText().toString();
			ApiClient.getService().setReceivePerson(recipientName, phoneNumberWithoutEmpty, saleId).enqueue(new ResponseCallback<SetReceiverPersonResponse>(getContext(), false) {
				@Override
				public void onSuccess(SetReceiverPersonResponse response) {
					// The session's stored address is replaced with the one the server returned,
					// and then the dialog closes.
					App.getSessionManager().saveAddress(response.payload.addressModel);

					TakeDeliveryOfFragment.this.dismiss();
				}

				// On failure nothing happens here, so the dialog stays open with what the user
				// typed.
				@Override
				public void onFailure(BaseResponse errorModel) {

				}
			});

		}
	}
}
