/*
 * Shows one inbox message as a list row. A tap on the row marks the message read and hands its
 * target URL to the deeplink router. A tap on the settings icon opens a bottom sheet with this
 * item as its listener, and the sheet's choice comes back through onNotificationSettingChanged.
 * That choice either marks the message read or asks for confirmation before deleting it. setData
 * binds the content and the margins later on the UI thread.
 */
package app.cart2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.checkout.DeeplinkRouter
import app.checkout.InboxManager
import app.dialog.AlertDialogFragment
import app.dimens.Dimens
import app.ui.base.BaseLayout
import app.ui.util.DateUtils
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setOnClick
import app.ui.util.setVisible
import com.telnenix.sdk.domain.inboxmessage.model.InboxMessage
import com.almedex.ceptesok.controller.dialog.NotificationSettingsBottomSheet
import com.almedex.ceptesok.controller.dialog.NotificationSettingsBottomSheet.NotificationSetting
import com.almedex.ceptesok.databinding.LayoutNotificationItemBinding

class NotificationItem(context: Context) : BaseLayout<LayoutNotificationItemBinding>(context), View.OnClickListener, NotificationSettingsBottomSheet.NotificationSettingListener {
    var message: InboxMessage? = null
    var isFirst = false
    var isLast = false

    override fun onSetupViews() {
        binding.rlMain.setOnClick(this)

        binding.ivNotificationSetting.setOnClick(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.rlMain) {
            // message and its id must be set before the row is tapped, because the id is
            // force-unwrapped. Marking read happens before routing, so the read state is sent even
            // if routing opens another screen.
            InboxManager.getInstance().markAsRead(message?.id!!)
            DeeplinkRouter.getInstance().handleUri(message?.data?.targetUrl)
        } else if (v == binding.ivNotificationSetting) {
            NotificationSettingsBottomSheet()
                    .setMarkReadText(getString(2131887098))
                    .setDeleteText(getString(2131887093))
                    .setListener(this)
                    .show(activity)
        }
    }

    /**
     * Only MARK_READ and DELETE are acted on. Any other setting is ignored.
     */
    override fun onNotificationSettingChanged(setting: NotificationSetting) {
        if (setting == NotificationSetting.MARK_READ) {
            InboxManager.getInstance().markAsRead(message?.id!!)
        } else if (setting == NotificationSetting.DELETE) {
            // A delete is not run at once. It is passed as a button callback to a confirmation
            // dialog, so the message stays until that button is pressed.
            AlertDialogFragment()
                    .setTitle(getString(2131887095))
                    .setMessage(getString(2131887094))
                    .setNegativeButton(getString(2131887421)) { InboxManager.getInstance().deleteMessage(message?.id!!) }
                    .setPositiveButton(getString(2131887083))
                    .apply { closeVisible = true }
                    .show(activity)
        }
    }

    fun setData() {
        // post defers the binding to the UI thread, and it reads message and the flags when it
        // runs.
        post(Runnable {
            message?.let {
                binding.tvTitle.text = it.data.title
                binding.tvDate.text = DateUtils.formatTimestamp(it.data.receiveDate, DateUtils.DatePattern.DD_MMMM_YYYY_HH_MM, DateUtils.TimeZoneType.GMT_PLUS_3)
                binding.tvDescription.text = it.data.message
                // isClicked picks both the leading icon and the title colour, so read and unread
                // messages differ in both.
                if (it.isClicked) {
                    binding.imageView.setImageDrawable(activity.getDrawable(2131231464))
                    binding.tvTitle.setTextColor(activity.getColor(2131099795))
                } else {
                    binding.imageView.setImageDrawable(activity.getDrawable(2131231507))
                    binding.tvTitle.setTextColor(activity.getColor(2131099691))
                }
                // A null or blank mediaUrl hides the campaign image. Any other URL loads it and
                // shows the view again, which also resets a row that was hidden for an earlier
                // message.
                if (it.data.mediaUrl.isNullOrBlank())
                    binding.ivCampaign.setGone()
                else {
                    binding.ivCampaign.loadImage(it.data.mediaUrl)
                    binding.ivCampaign.setVisible()
                }
            }
            // The margins are set outside the message block, so they apply even when message is
            // null. The first row gets an xxl top gap, the last an xxl bottom gap, and the rest
            // xl.
            if (isFirst)
                (binding.rlMain.layoutParams as ViewGroup.MarginLayoutParams).topMargin = Dimens.xxl
            else
                (binding.rlMain.layoutParams as ViewGroup.MarginLayoutParams).topMargin = Dimens.xl

            if (isLast)
                (binding.rlMain.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = Dimens.xxl
            else
                (binding.rlMain.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = Dimens.xl
        })
    }
}
