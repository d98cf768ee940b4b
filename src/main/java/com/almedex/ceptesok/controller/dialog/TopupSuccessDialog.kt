/*
 * A non-cancelable success dialog shown after a top-up. Both the OK and close buttons run an
 * optional callback and then dismiss the dialog. A yellow cashback banner is shown only when a
 * positive cashback amount was set, and its info icon opens an alert whose text comes from the
 * init config.
 */
package com.almedex.ceptesok.controller.dialog

import android.view.View
import app.actions.WideDialogFragment
import app.dialog.AlertDialogFragment
import app.manager.InitConfigManager
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.DialogTopupSuccessBinding
import java.math.BigDecimal
import java.math.BigInteger

class TopupSuccessDialog : WideDialogFragment<DialogTopupSuccessBinding>(), View.OnClickListener {

	/**
	 * Both setters return this for chaining and must run before prepareUI, since the banner is
	 * built only once there and is not refreshed afterwards.
	 */
	private var mPositiveButtonListener: (() -> Unit)? = null
	private var mCashbackAmount: Double? = null

	fun setCashbackAmount(cashbackAmount: Double?): TopupSuccessDialog {
		mCashbackAmount = cashbackAmount
		return this
	}

	fun setPositiveButton(listener: (() -> Unit)?): TopupSuccessDialog {
		mPositiveButtonListener = listener
		return this
	}

	override fun onClick(v: View?) {
		when (v) {
			// Both buttons share one path, so the callback runs however the user leaves.
			binding.btnOk,
			binding.btnClose -> {
				mPositiveButtonListener?.invoke()
				dismiss()
			}
			binding.winCashbackBannerYellow.ivCashbackInfoYellow -> {
				showCashbackInfoDialog()
			}
		}
	}

	override fun prepareUI() {
		super.prepareUI()
		// Turning off cancelling stops back presses or outside taps from closing the dialog
		// without running the callback.
		isCancelable = false
		refreshCashbackBanner()
	}

	override fun setListeners() {
		super.setListeners()
		binding.apply {
			btnOk.setOnClick(this@TopupSuccessDialog)
			btnClose.setOnClick(this@TopupSuccessDialog)
			winCashbackBannerYellow.ivCashbackInfoYellow.setOnClick(this@TopupSuccessDialog)
		}
	}

	private fun refreshCashbackBanner() {
		binding.winCashbackBannerYellow.apply {
			if (hasCashback()) {
				flWinCashbackBannerYellow.setVisible()
				tvCashbackTextYellow.text = getString(R.string.earned_points_with_topup)
				// Whole amounts without decimals, otherwise decimal comma
				val amountText = mCashbackAmount?.let {
					val amount = BigDecimal.valueOf(it)
					// 12.50 strips to 12.5 at scale 1 and prints as "12,5", while 20.0 strips to
					// 2E+1 at scale -1 and prints through BigInteger as "20". Zero is given an
					// explicit scale of 0 so it prints as "0".
					val stripped = if (amount.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else amount.stripTrailingZeros()
					if (stripped.scale() <= 0) stripped.toBigInteger().toString() else stripped.toPlainString().replace('.', ',')
				} ?: ""
				tvCashbackBoldTextYellow.text = getString(R.string.points_format, amountText)
			} else {
				flWinCashbackBannerYellow.setGone()
			}
		}
	}

	/**
	 * A null, zero or negative amount all count as having no cashback and hide the banner.
	 */
	private fun hasCashback() = (mCashbackAmount ?: 0.0) > 0.0

	private fun showCashbackInfoDialog() {
		AlertDialogFragment().apply {
			title = this@TopupSuccessDialog.getString(R.string.how_to_earn_sok_title)
			val walletMessage = InitConfigManager.instance.initHtmlResources?.walletMessage
			// If the HTML resources or the wallet message are missing, the alert shows an empty
			// message rather than failing.
			setMessage(walletMessage.orEmpty())
			setPositiveButton(this@TopupSuccessDialog.getString(R.string.close_lower_case))
			closeAction = null
			closeVisible = true
			show(this@TopupSuccessDialog.activity)
		}
	}
}
