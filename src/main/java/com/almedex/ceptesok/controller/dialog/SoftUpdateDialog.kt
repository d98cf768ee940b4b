/*
 * Asks the user to update the app in a dialog that can only be closed through its two buttons.
 * When shown, it saves the configured soft update version under LAST_SHOWN_SOFT_UPDATE_VERSION.
 * Update opens the app store and then closes. Later just closes.
 */
package com.almedex.ceptesok.controller.dialog

import android.view.View
import android.widget.Toast
import app.actions.WideDialogFragment
import app.manager.InitConfigManager
import app.repository.PreferencesStore
import app.ui.util.setOnClick
import app.util.AppUtils
import com.almedex.ceptesok.databinding.DialogSoftUpdateBinding

class SoftUpdateDialog : WideDialogFragment<DialogSoftUpdateBinding>(), View.OnClickListener {

    override fun setListeners() {
        super.setListeners()
        binding.btnUpdate.setOnClick(this)
        binding.btnLater.setOnClick(this)
    }

    override fun prepareUI() {
        super.prepareUI()
        // With cancel turned off, back presses and outside touches leave the dialog open.
        setCancelable(false)
        val softUpdateVersion = InitConfigManager.instance.getSoftUpdateVersion()
        // If no soft update version is configured, nothing is written to preferences.
        softUpdateVersion?.let {
            setLatestUpdateVersion(it)
        }
    }

    private fun setLatestUpdateVersion(version: Int) {
        val preferences = PreferencesStore.getInstance(requireContext()).prefs
        val editor = preferences.edit()
        editor.putInt("LAST_SHOWN_SOFT_UPDATE_VERSION", version)
        // commit writes synchronously, so the value is stored before the method returns. Its
        // success result is ignored.
        editor.commit()
    }

    private fun redirectToStore() {
        // A toast is shown only when openAppStore reports failure.
        if (!AppUtils.openAppStore(activity)) {
            Toast.makeText(
                activity,
                2131887373,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.btnUpdate -> {
                redirectToStore()
                // The dialog closes even when the store could not be opened.
                dismiss()
            }
            binding.btnLater -> {
                dismiss()
            }
        }
    }
}
