/*
 * Draws an order's delivery progress as a vertical timeline. Each StatusTimelineItem becomes a row
 * with state text, an optional date, an icon and connector lines, and one row can also carry cargo
 * details. A row's look depends on where it sits relative to the first item not marked completed,
 * so onBindViewHolder reads the whole currentList and onCurrentListChanged rebinds every row after
 * each submit. Taps on the tracking number go to trackingListener and taps on the tracking URL go
 * to urlListener, both set by the owner. The active row's pulse is cleared in onViewRecycled so a
 * reused holder starts without a running pulse.
 */
package app.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.webkit.URLUtil
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickActionHandler
import app.callback.DispatchingCallback
import app.ui.util.setOnClickAction
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.LayoutStatusTimelineItemBinding
import com.almedex.ceptesok.model.entity.StatusTimelineItem
import com.almedex.ceptesok.model.enum_.OrderSummaryState
import com.almedex.ceptesok.view.widget.DefaultTextView

class StatusTimelineAdapter(itemCallback: DiffUtil.ItemCallback<StatusTimelineItem>) :
    ListAdapter<StatusTimelineItem, RecyclerView.ViewHolder>(itemCallback) {

    /**
     * These fields are read during binding only. Assigning any of them does not rebind rows by
     * itself.
     */
    var cargoInfo: TimelineCargoInfo? = null
    var urlListener: ClickActionHandler? = null
    var trackingListener: DispatchingCallback? = null

    companion object {
        // States during which the cargo info is shown
        val activeStates = listOf(
            OrderSummaryState.IN_DELIVERY,
            OrderSummaryState.COURIER_APPROACHING
        )
        val diffCallback = StatusTimelineDiffCallback()
    }

    object StatusTimelineStyles {
        /**
         * Colors for the connector lines. The top line uses the row's own status and the bottom
         * line uses the next row's status.
         */
        fun getStateColor(status: DeliveryStatus) = when (status) {
            DeliveryStatus.COMPLETED -> R.color.positiveHighContrastText
            DeliveryStatus.ACTIVE -> R.color.positiveBlue
            DeliveryStatus.PENDING -> R.color.steelGrey
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = LayoutStatusTimelineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StatusTimelineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) as StatusTimelineItem
        val currentList = currentList

        // Index of the first item whose completed is not true, so a null flag counts as not
        // completed. A value of -1 means every item is completed.
        val firstCompletedIndex = currentList.indexOfFirst { it.completed != true }

        // Example: completed flags [true, true, false, false] give index 2, so rows 0 and 1 are
        // COMPLETED, row 2 is ACTIVE and row 3 is PENDING. With index -1, every row is COMPLETED.
        val currentStatus = if (firstCompletedIndex == -1) DeliveryStatus.COMPLETED else {
            when {
                position < firstCompletedIndex -> DeliveryStatus.COMPLETED
                position == firstCompletedIndex -> DeliveryStatus.ACTIVE
                else -> DeliveryStatus.PENDING
            }
        }

        // Status of the row below, used to color this row's bottom line so it matches that row's
        // top line. In the example above, row 1 gets ACTIVE and the last row gets null.
        val nextStatus = if (position < itemCount - 1) {
            val nextCompleted = firstCompletedIndex == -1
            val nextActiveIndex = firstCompletedIndex
            when {
                nextCompleted -> DeliveryStatus.COMPLETED
                position + 1 < nextActiveIndex -> DeliveryStatus.COMPLETED
                position + 1 == nextActiveIndex -> DeliveryStatus.ACTIVE
                else -> DeliveryStatus.PENDING
            }
        } else null

        // Cargo details appear only on the first row whose state is in activeStates. If several
        // rows share such a state, the later ones get none; if no row has one, no row shows it.
        val cargoInfo = cargoInfo?.takeIf {
            position == currentList.indexOfFirst { status -> status.state in activeStates }
        }
        val lastIndex = itemCount - 1

        with((holder as StatusTimelineViewHolder).binding) {
            val context = root.context

            tvStateText.text = item.stateText
            tvDateText.text = item.dateText
            tvDateText.isVisible = !item.dateText.isNullOrEmpty()

            if (currentStatus == DeliveryStatus.PENDING) {
                // Pending rows use the smaller 14 style. The color is set after the text
                // appearance because a style can carry its own text color, which would otherwise
                // win.
                tvStateText.setTextAppearance(R.style.STPBaseTextView_Bold_14)
            } else {
                tvStateText.setTextAppearance(R.style.STPBaseTextView_Bold_16)
            }
            tvStateText.setTextColor(
                context.getColor(
                    when (currentStatus) {
                        DeliveryStatus.COMPLETED -> R.color.positiveHighContrastText
                        DeliveryStatus.ACTIVE -> R.color.positiveBlackText
                        DeliveryStatus.PENDING -> R.color.steelGreyText
                    }
                )
            )

            vTopLine.setBackgroundColor(
                context.getColor(
                    StatusTimelineStyles.getStateColor(currentStatus)
                )
            )
            nextStatus?.let {
                // Skipped on the last row, whose bottom line is hidden further down anyway.
                vBottomLine.setBackgroundColor(
                    context.getColor(
                        StatusTimelineStyles.getStateColor(it)
                    )
                )
            }

            ivStateIcon.setImageResource(
                when (item.state) {
                    OrderSummaryState.INITIAL -> R.drawable.ic_w8_black
                    OrderSummaryState.IN_DELIVERY, OrderSummaryState.COURIER_APPROACHING -> R.drawable.ic_transfer_copy
                    OrderSummaryState.DELIVERED, OrderSummaryState.COMPLETED -> R.drawable.ic_unseen
                    else -> R.drawable.ic_information
                }
            )
            ivStateIcon.setBackgroundResource(
                when (currentStatus) {
                    DeliveryStatus.COMPLETED -> R.drawable.bg_timeline_icon_completed
                    DeliveryStatus.ACTIVE -> R.drawable.bg_timeline_icon_active
                    DeliveryStatus.PENDING -> R.drawable.bg_timeline_icon_pending
                }
            )
            ivStateIcon.imageTintList = ColorStateList.valueOf(
                context.getColor(
                    when (currentStatus) {
                        DeliveryStatus.COMPLETED -> R.color.positiveHighContrastText
                        DeliveryStatus.ACTIVE -> R.color.positiveTextAlternative
                        DeliveryStatus.PENDING -> R.color.steelGreyText
                    }
                )
            )

            ivCompletedBadge.isVisible = currentStatus == DeliveryStatus.COMPLETED

            if (currentStatus == DeliveryStatus.ACTIVE) {
                vPulse.isVisible = true
                // The pulse starts only when no animation is attached, so rebinding the already
                // active row does not restart it from the beginning.
                if (vPulse.animation == null) {
                    vPulse.startAnimation(
                        AnimationUtils.loadAnimation(
                            vPulse.context,
                            R.anim.timeline_pulse
                        )
                    )
                }
            } else {
                vPulse.clearAnimation()
                vPulse.isVisible = false
            }

            clCargoInfo.isVisible = cargoInfo != null

            cargoInfo?.let { cargo ->
                val context = root.context

                tvCargoCompanyName.text = cargo.companyName ?: ""

                // An empty tracking number is treated like a missing one and hides the tracking
                // row.
                val trackingNo = cargo.trackingNo?.takeIf { it.isNotEmpty() }

                tvCargoTrackingNo.isVisible = trackingNo != null
                trackingNo?.let { tracking ->
                    tvCargoTrackingNo.setHighlightedText(
                        context.getString(R.string.track_cargo, tracking),
                        tracking,
                        R.color.positiveBlackText,
                        R.color.positiveBlackText
                    )
                    tvCargoTrackingNo.setOnClickAction { trackingListener?.dispatch(tracking) }
                }

                // A URL that URLUtil does not accept as valid hides the link instead of making it
                // tappable.
                val trackingUrl = cargo.trackingUrl?.takeIf { URLUtil.isValidUrl(it) }

                tvCargoTrackingUrl.isVisible = trackingUrl != null
                trackingUrl?.let { url ->
                    tvCargoTrackingUrl.setOnClickAction { urlListener?.invoke(url) }
                }
            }

            // The first row has no line above it and the last row none below, which closes both
            // ends of the timeline.
            vTopLine.isVisible = (position != 0)
            vBottomLine.isVisible = (position != lastIndex)
        }
    }

    /**
     * Every row's status and connectors depend on the whole list, so all rows are rebound, not
     * only those the diff reports as changed.
     */
    override fun onCurrentListChanged(previousList: MutableList<StatusTimelineItem>, currentList: MutableList<StatusTimelineItem>) {
        notifyItemRangeChanged(0, currentList.size)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Clearing here lets the next bind of this holder start a fresh pulse, since binding
        // starts one only when none is attached.
        with((holder as StatusTimelineViewHolder).binding.vPulse) {
            clearAnimation()
            isVisible = false
        }
    }

    inner class StatusTimelineViewHolder(
        val binding: LayoutStatusTimelineItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class StatusTimelineDiffCallback : DiffUtil.ItemCallback<StatusTimelineItem>() {
        override fun areContentsTheSame(oldItem: StatusTimelineItem, newItem: StatusTimelineItem): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: StatusTimelineItem,
            newItem: StatusTimelineItem
        ): Boolean {
            // Rows are matched by state, so the diff treats two items with the same state as one
            // row.
            return oldItem.state == newItem.state
        }
    }
}
