/*
 * Bottom sheet that asks the user to pick one of two notification actions, mark read or delete,
 * and confirm it. Tapping a row stores the choice and redraws. Approve passes the stored choice to
 * the listener and dismisses. The row texts and the listener come from the chained setters and
 * must be set before prepareUI, where refreshUI first draws them.
 */
package com.almedex.ceptesok.controller.dialog

import android.view.View
import app.actions.BottomSheetFragment
import app.ui.util.setOnClick
import com.almedex.ceptesok.databinding.BottomSheetNotificationSettingsBinding

class NotificationSettingsBottomSheet : BottomSheetFragment<BottomSheetNotificationSettingsBinding>(), View.OnClickListener {
    private var mListener: NotificationSettingListener? = null
    /**
     * Null until a row is tapped. While it is null, the approve button stays disabled and a tap on
     * it does nothing.
     */
    private var mSelectedSetting: NotificationSetting? = null
    private var mMarkReadText: String? = null
    private var mDeleteText: String? = null

    enum class NotificationSetting {
        MARK_READ, DELETE
    }

    override fun setListeners() {
        super.setListeners()
        binding.llMarkRead.setOnClick(this)
        binding.llDelete.setOnClick(this)
        binding.ivClose.setOnClick(this)
        binding.btnApprove.setOnClick(this)
    }

    override fun prepareUI() {
        super.prepareUI()
        refreshUI()
    }

    override fun onClick(view: View) {
        when (view) {
            binding.llMarkRead -> {
                mSelectedSetting = NotificationSetting.MARK_READ

                refreshUI()
            }
            binding.llDelete -> {
                mSelectedSetting = NotificationSetting.DELETE

                refreshUI()
            }
            binding.ivClose -> {
                dismiss()
            }
            binding.btnApprove -> {
                // Guards against an approve tap with nothing chosen. The listener is optional, and
                // the sheet still dismisses when there is none.
                mSelectedSetting?.let {
                    mListener?.onNotificationSettingChanged(it)
                    dismiss()
                }
            }
        }
    }

    fun setListener(listener: NotificationSettingListener): NotificationSettingsBottomSheet {
        mListener = listener
        return this
    }

    fun setMarkReadText(text: String): NotificationSettingsBottomSheet {
        mMarkReadText = text
        return this
    }

    fun setDeleteText(text: String): NotificationSettingsBottomSheet {
        mDeleteText = text
        return this
    }

    private fun refreshUI() {
        binding.tvMarkRead.text = mMarkReadText
        binding.tvDelete.text = mDeleteText
        binding.btnApprove.isEnabled = mSelectedSetting != null
        // The two radio buttons are set as a pair by hand, so exactly one shows checked once a
        // choice exists. With no choice, their states are left untouched.
        when (mSelectedSetting) {
            NotificationSetting.MARK_READ -> {
                binding.rbMarkRead.isChecked = true
                binding.rbDelete.isChecked = false
            }
            NotificationSetting.DELETE -> {
                binding.rbMarkRead.isChecked = false
                binding.rbDelete.isChecked = true
            }
            null -> {}
        }
    }

    interface NotificationSettingListener {
        fun onNotificationSettingChanged(setting: NotificationSetting)
    }
}
