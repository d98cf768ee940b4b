/*
 * Shows one wallet transaction as a list row. The caller sets transaction, isFirst and isLast,
 * then calls setData. setData binds the row later on the UI thread. A badge style is derived once
 * from the transaction type and shared by the balance and campaign labels. The edge flags set the
 * margins and decide whether the divider below the row is shown.
 */
package app.cart2

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.dimens.Dimens
import app.ui.base.BaseLayout
import app.ui.util.DateUtils
import app.ui.util.loadImage
import app.ui.util.setGone
import app.ui.util.setVisible
import com.almedex.ceptesok.databinding.LayoutMyWalletTransactionHistoryItemBinding
import com.almedex.ceptesok.model.entity.MyWalletTransaction
import com.almedex.ceptesok.model.enum_.MyWalletTransactionType

class WalletTransactionItem(context: Context) : BaseLayout<LayoutMyWalletTransactionHistoryItemBinding>(context) {
    var transaction: MyWalletTransaction? = null
    var isFirst = false
    var isLast = false

    fun setData() {
        post(Runnable {
            transaction?.let {
                // The style is computed once so both badge labels for a transaction look the same.
                val badgeStyle = MyWalletTransactionType.from(it.transactionType).getBadgeStyle()
                // The logo URL is requested through getResizableImageUrl with 90. A null logo
                // passes null to loadImage.
                binding.ivIcon.loadImage(it.logo?.getResizableImageUrl(90))
                binding.tvTitle.text = it.transactionTypeText
                // A missing date is left blank.
                binding.tvDate.text = it.transactionDate?.let { date -> DateUtils.formatDate(date, DateUtils.DatePattern.DD_MM_YYYY_HH_MM, DateUtils.TimeZoneType.GMT) } ?: ""
                // A null amount passes null text to the badge.
                binding.tvBalance.bindBadge(it.amount?.priceText, badgeStyle)
                binding.tvRelatedCampaign.bindBadge(it.relatedCampaign, badgeStyle)
                // The campaign badge is bound first, then hidden when the campaign is null or
                // blank. Without this, an empty badge would still take up space.
                binding.tvRelatedCampaign.isVisible = !it.relatedCampaign.isNullOrBlank()
                // The first row's top gap is pageMargin and every other row's is s. The bottom gap
                // follows the same rule with isLast.
                if (isFirst)
                    (binding.rlMain.layoutParams as ViewGroup.MarginLayoutParams).topMargin = Dimens.pageMargin
                else
                    (binding.rlMain.layoutParams as ViewGroup.MarginLayoutParams).topMargin = Dimens.s

                // The divider is hidden only on the last row, so dividers appear between rows but
                // not after the final one.
                if (isLast) {
                    (binding.rlMain.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = Dimens.pageMargin
                    binding.divider.setGone()
                } else {
                    (binding.rlMain.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = Dimens.s
                    binding.divider.setVisible()
                }
            }
        })
    }
}
