/*
 * Connects BasketBottomDialog to its layout. It finds the three text views, attaches the four
 * click handlers, and loads the five label strings. unbind later releases all of these. The
 * constructor must finish before the dialog reads its views or labels, and unbind may run only
 * once.
 */
package com.almedex.ceptesok.ui.afterlogin.basket;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.almedex.ceptesok.R;
import com.almedex.ceptesok.widget.PTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BasketBottomDialog_ViewBinding implements Unbinder {
	private BasketBottomDialog target;

	private View cancelBtnView;
	private View decreaseBtnView;
	private View increaseBtnView;
	private View addBasketBtnView;

	public BasketBottomDialog_ViewBinding(BasketBottomDialog target) {
		// Uses the dialog window's decor view as the search root, so the window must already
		// exist.
		this(target, target.getWindow().getDecorView());
	}

	public BasketBottomDialog_ViewBinding(final BasketBottomDialog target, View source) {
		this.target = target;

		View view;
		// A required lookup fails at once if the id is missing or the view has another type. This
		// avoids a null view later in refreshContent.
		target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", PTextView.class);
		target.tvBottomDialogActionDescText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_dialog_action_desc_text, "field 'tvBottomDialogActionDescText'", PTextView.class);
		target.tvBottomDialogActionBtnText = Utils.findRequiredViewAsType(source, R.id.tv_bottom_dialog_action_btn_text, "field 'tvBottomDialogActionBtnText'", PTextView.class);
		view = Utils.findRequiredView(source, R.id.iv_cancel_btn, "method 'onIvCancelBtnClicked'");
		cancelBtnView = view;
		// The debouncing listener ignores rapid repeat taps. This keeps one tap on the action
		// button from sending the request twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onIvCancelBtnClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_decrease_btn, "method 'onIvDecreaseBtnClicked'");
		decreaseBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onIvDecreaseBtnClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_increase_btn, "method 'onIvIncreaseBtnClicked'");
		increaseBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onIvIncreaseBtnClicked();
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_add_basket_btn, "method 'onLlAddBasketBtnClicked'");
		addBasketBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onLlAddBasketBtnClicked();
			}
		});

		// Strings are resolved through the source view's context, so they follow the same
		// resources as the layout.
		Context context = source.getContext();
		Resources res = context.getResources();
		target.strBasketAddBtn = res.getString(2131623999);
		target.strFavoriteUpdateBtn = res.getString(2131624133);
		target.strBasketUpdateBtn = res.getString(2131624002);
		target.strActionBasketDesc = res.getString(2131624003);
		target.strActionFavoriteDesc = res.getString(2131624004);
	}

	@Override
	public void unbind() {
		BasketBottomDialog target = this.target;
		// A second unbind throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvAmount = null;
		target.tvBottomDialogActionDescText = null;
		target.tvBottomDialogActionBtnText = null;

		// Clearing the listeners breaks the references from the views back to the dialog.
		cancelBtnView.setOnClickListener(null);
		cancelBtnView = null;
		decreaseBtnView.setOnClickListener(null);
		decreaseBtnView = null;
		increaseBtnView.setOnClickListener(null);
		increaseBtnView = null;
		addBasketBtnView.setOnClickListener(null);
		addBasketBtnView = null;
	}
}
