package com.almedex.ceptesok.controller.activity

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import app.actions.BaseActivity
import app.ui.util.setGone
import app.ui.util.setOnClickAction
import app.util.AppUtils
import com.almedex.ceptesok.databinding.DialogSoftUpdateBinding

/**
 * Shown when the backend answers 428: this app version may no longer be used. It offers only the
 * store link (the soft update layout without its "later" button); the caller ends the process.
 */
class ForceUpdateActivity : BaseActivity<DialogSoftUpdateBinding>() {

    override fun setListeners() {
        super.setListeners()
        binding.btnLater.setGone()
        binding.btnUpdate.setOnClickAction { invokeCallback(this) }
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, ForceUpdateActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        }

        /** The update button: opens the store page; the toast tells when no store could be opened. */
        @JvmStatic
        fun invokeCallback(activity: ForceUpdateActivity) {
            if (!AppUtils.openAppStore(activity)) {
                Toast.makeText(activity, 2131887373, Toast.LENGTH_LONG).show()
            }
        }
    }
}
