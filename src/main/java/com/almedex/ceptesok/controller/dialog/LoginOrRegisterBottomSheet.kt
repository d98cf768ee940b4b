/*
 * Bottom sheet that offers login or registration, with an optional cancel callback that runs when
 * the sheet closes without either choice. Login starts LoginManager's login flow. Register opens
 * LoginActivity with the login request code. Both pass on the landing-fragment flag and clear the
 * cancel flag before dismissing, so onDismiss skips the callback. The close button, or any other
 * dismissal, leaves the flag set, and the callback runs.
 */
package com.almedex.ceptesok.controller.dialog

import android.content.DialogInterface
import android.view.View
import app.actions.BottomSheetFragment
import app.checkout.LoginManager
import app.ui.util.setOnClick
import com.almedex.ceptesok.controller.activity.LoginActivity
import com.almedex.ceptesok.databinding.BottomSheetLoginOrRegisterBinding

class LoginOrRegisterBottomSheet : BottomSheetFragment<BottomSheetLoginOrRegisterBinding>(), View.OnClickListener {
    private var mCancelAction: (() -> Unit)? = null
    private var mIsCalledFromLandingFragment: Boolean = false
    /**
     * Cleared by the login and register paths. onDismiss reads it to tell a real cancel from a
     * chosen action.
     */
    private var mShouldCallCancelActionWhenDismissed = true

    override fun setListeners() {
        super.setListeners()
        binding.btnLogin.setOnClick(this)
        binding.btnRegister.setOnClick(this)
        binding.ivClose.setOnClick(this)
    }

    override fun onClick(view: View) {
        when (view) {
            binding.btnLogin -> {
                LoginManager.getInstance().apply {
                    startLogin(isCalledFromLandingFragment = mIsCalledFromLandingFragment)
                    mShouldCallCancelActionWhenDismissed = false
                    dismiss()
                }
            }
            binding.btnRegister -> {
                LoginManager.getInstance().apply {
                    LoginActivity.start(
                        currentActivity!!,
                        LoginManager.loginRequestCode,
                        true,
                        isCalledFromLandingFragment = mIsCalledFromLandingFragment
                    )
                    mShouldCallCancelActionWhenDismissed = false
                    dismiss()
                }
            }
            binding.ivClose -> dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (mShouldCallCancelActionWhenDismissed) mCancelAction?.invoke()
    }

    /**
     * Passing null removes any callback.
     */
    fun setCancelAction(cancelAction: (() -> Unit)?): LoginOrRegisterBottomSheet {
        mCancelAction = cancelAction
        return this
    }

    fun setCalledFromLandingFragment(isCalledFromLandingFragment: Boolean): LoginOrRegisterBottomSheet {
        mIsCalledFromLandingFragment = isCalledFromLandingFragment
        return this
    }
}
