/*
 * Shows a bottom sheet where the user picks a quantity for one product and then adds it to the
 * basket, updates an existing basket line, or updates a wish-list entry. The constructor used
 * fixes the mode and an optional preset amount. onCreate runs refreshContent, which derives
 * unitType, the starting amount and the labels. The decrease and increase handlers step that
 * shared amount within the product's bounds. The action button sends it to the service that
 * matches the mode, and the dialog closes on both success and error.
 */
package com.almedex.ceptesok.ui.afterlogin.basket;

import com.almedex.ceptesok.R;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.almedex.ceptesok.base.App;
import com.almedex.ceptesok.event.WishUpdateEvent;
import com.almedex.ceptesok.network.enums.UnitTypeEnum;
import com.almedex.ceptesok.network.model.BaseResponse;
import com.almedex.ceptesok.network.model.ProductModel;
import com.almedex.ceptesok.network.model.WishDetailModel;
import com.almedex.ceptesok.network.model.response.BasketResponse;
import com.almedex.ceptesok.network.model.response.WishListResponse;
import com.almedex.ceptesok.widget.PTextView;

import com.almedex.ceptesok.network.ApiClient;
import com.almedex.ceptesok.base.BaseBottomSheetDialog;
import com.almedex.ceptesok.util.ProductFormatter;
import com.almedex.ceptesok.network.ResponseCallback;

public class BasketBottomDialog extends BaseBottomSheetDialog {

	/**
	 * Current chosen quantity. In PIECE mode it stays a whole number stored as a double; in other
	 * units it moves in steps of product.addBasketSize.
	 */
	private double amount;
	// -1000 marks that no preset amount was given
	private final int noValue = -1000;
	private int wishItemId;
	private UnitTypeEnum unitType;
	/**
	 * Only the three-argument constructor changes this. Any other value switches the starting text
	 * and the action button from adding a new line to updating product.basketId. The int sentinel
	 * converts exactly to double, so the == checks below are reliable.
	 */
	private double presetAmount = noValue;
	@BindView(R.id.tv_amount)
	PTextView tvAmount;
	@BindView(R.id.tv_bottom_dialog_action_desc_text)
	PTextView tvBottomDialogActionDescText;
	@BindView(R.id.tv_bottom_dialog_action_btn_text)
	PTextView tvBottomDialogActionBtnText;
	public enum DialogType {
		ADD_BASKET,
		ADD_FAVORITE
	}

	private DialogType dialogType;
	private ProductModel product;

	public BasketBottomDialog(Context context, ProductModel product) {
		super(context);
		this.product = product;
		this.dialogType = DialogType.ADD_BASKET;
	}

	public BasketBottomDialog(Context context, ProductModel product, double amount) {
		super(context);
		this.product = product;
		this.dialogType = DialogType.ADD_BASKET;
		presetAmount = amount;
	}

	/**
	 * Assigning a WishDetailModel to the ProductModel field requires it to be a subtype. itemId is
	 * kept separately because the wish-list call sends it instead of the product id.
	 */
	public BasketBottomDialog(Context context, WishDetailModel product) {
		super(context);
		this.product = product;
		this.dialogType = DialogType.ADD_FAVORITE;
		this.wishItemId = product.itemId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With a null product nothing is set up: amount stays 0 and unitType stays null.
		if (product != null) refreshContent();
	}

	private void refreshContent() {
		unitType = UnitTypeEnum.parse(product.addBasketOption);
		if (dialogType == DialogType.ADD_BASKET) {
			tvBottomDialogActionDescText.setText(strActionBasketDesc);
			// Without a preset, the amount starts at the product's basket minimum and the button
			// shows the add label.
			if (presetAmount == noValue) {
				amount = product.minBasketAddAmount;
				tvAmount.setText(ProductFormatter.getMinAmountText(product));
				tvBottomDialogActionBtnText.setText(strBasketAddBtn);
			} else {
				// PIECE truncates the preset toward zero, so 2.7 becomes amount 2 and shows "2"
				// plus the unit text. Other units show the raw double, so 1.5 shows "1.5" plus the
				// unit text.
				if (unitType == UnitTypeEnum.PIECE) {
					amount = (int) presetAmount;
					tvAmount.setText((int) presetAmount + UnitTypeEnum.parse(product.addBasketOption).getUnitText());
				} else {
					amount = presetAmount;
					tvAmount.setText(amount + UnitTypeEnum.parse(product.addBasketOption).getUnitText());
				}
				tvBottomDialogActionBtnText.setText(strBasketUpdateBtn);
			}
		} else {
			// Favourite mode starts from the stored wish quantity instead of the basket minimum.
			amount = product.quantity;
			tvBottomDialogActionDescText.setText(strActionFavoriteDesc);
			tvAmount.setText(ProductFormatter.getQuantityText(product));
			tvBottomDialogActionBtnText.setText(strFavoriteUpdateBtn);
		}
	}

	@Override
	public int getLayoutId() {
		return 2131427414;
	}

	@Override
	public boolean isCancelable() {
		return true;
	}

	@Override
	public boolean isFullScreen() {
		return true;
	}

	@Override
	public int getGravity() {
		return Gravity.BOTTOM;
	}

	@OnClick(R.id.iv_cancel_btn)
	public void onIvCancelBtnClicked() {
		dismiss();
	}

	@OnClick(R.id.iv_decrease_btn)
	public void onIvDecreaseBtnClicked() {
		// PIECE decrements only while above the minimum: with min 1 and amount 1 it stays 1. Other
		// units subtract first and then clamp: min 0.5, step 0.5, amount 0.7 gives 0.2, which is
		// raised to 0.5. The basket minimum applies in favourite mode too.
		if (unitType == UnitTypeEnum.PIECE) {
			if (amount > product.minBasketAddAmount)
				amount -= 1;
			tvAmount.setText((int) amount + unitType.getUnitText());
		} else {
			amount -= product.addBasketSize;
			if (amount < product.minBasketAddAmount)
				amount = product.minBasketAddAmount;
			// String.format uses the default locale, so the decimal separator follows the device
			// setting.
			tvAmount.setText(String.format("%.1f", amount) + unitType.getUnitText());
		}
	}

	@OnClick(R.id.iv_increase_btn)
	public void onIvIncreaseBtnClicked() {
		// Favourite mode has no upper limit, unlike the basket branch below.
		if (dialogType == DialogType.ADD_FAVORITE) {
			if (unitType == UnitTypeEnum.PIECE) {
				amount += 1;
				tvAmount.setText((int) amount + unitType.getUnitText());
			} else {
				amount += product.addBasketSize;
				tvAmount.setText(String.format("%.1f", amount) + unitType.getUnitText());
			}
		} else {
			// PIECE increments only while below the maximum. Other units add first and then clamp:
			// max 3.0, step 0.5, amount 2.8 gives 3.3, which is cut to 3.0.
			if (unitType == UnitTypeEnum.PIECE) {
				if (amount < product.maxBasketAddAmount)
					amount += 1;
				tvAmount.setText((int) amount + unitType.getUnitText());
			} else {
				amount += product.addBasketSize;
				if (amount > product.maxBasketAddAmount) {
					amount = product.maxBasketAddAmount;
				}
				tvAmount.setText(String.format("%.1f", amount) + unitType.getUnitText());
			}
		}
	}

	@OnClick(R.id.ll_add_basket_btn)
	public void onLlAddBasketBtnClicked() {
		// A new line sends id, serialId, amount and addBasketOption. An update with a preset sends
		// only basketId and the new amount.
		if (dialogType == DialogType.ADD_BASKET) {
			if (presetAmount == noValue) {
				ApiClient.getBasketService().addProductToBasket(product.id, product.serialId, amount, product.addBasketOption).enqueue(new ResponseCallback<BasketResponse>(getOwnerContext(), false, false, true) {
					@Override
					public void onSuccess(BasketResponse dataModel) {
						BasketBottomDialog.this.dismiss();
					}

					@Override
					public void onError(BaseResponse response) {
						BasketBottomDialog.this.dismiss();
					}
				});
			} else {
				ApiClient.getBasketService().updateProductInBasket(product.basketId, amount).enqueue(new ResponseCallback<BasketResponse>(getOwnerContext(), false) {
					@Override
					public void onSuccess(BasketResponse dataModel) {
						BasketBottomDialog.this.dismiss();
					}

					@Override
					public void onError(BaseResponse response) {
						BasketBottomDialog.this.dismiss();
					}
				});
			}
		} else if (dialogType == DialogType.ADD_FAVORITE) {
			ApiClient.getWishListService().addProductToWishList(wishItemId, amount).enqueue(new ResponseCallback<WishListResponse>(getOwnerContext(), false) {
				@Override
				public void onSuccess(WishListResponse dataModel) {
					// Only the wish-list path posts an event, so listeners can reload the list
					// before the dialog closes.
					App.getInstance().getEventBus().post(new WishUpdateEvent());
					BasketBottomDialog.this.dismiss();
				}

				@Override
				public void onError(BaseResponse response) {
					BasketBottomDialog.this.dismiss();
				}
			});
		}
	}

	/**
	 * These labels are filled by the binding class and read only in refreshContent.
	 */
	@BindString(2131623999)
	String strBasketAddBtn;
	@BindString(2131624133)
	String strFavoriteUpdateBtn;
	@BindString(2131624002)
	String strBasketUpdateBtn;
	@BindString(2131624003)
	String strActionBasketDesc;
	@BindString(2131624004)
	String strActionFavoriteDesc;
}
