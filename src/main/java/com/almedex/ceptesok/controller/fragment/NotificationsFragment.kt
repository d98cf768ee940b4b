/*
 * Shows the user's inbox messages from InboxManager in a list with three filter tabs: all
 * messages, long-id messages and short-id messages. New data reaches the screen through
 * InboxManager's refresh event, which calls updateUI. The initial load, swipe-to-refresh and the
 * bulk actions only start fetches and wait for that event. mSelectedTabPosition is the state
 * shared by the tab clicks, updateUI and refreshTabProperties; it picks which list is shown and
 * which tab is highlighted. The settings sheet offers mark-all-read and delete-all, which call
 * Telnenix for each message and then refetch after one second.
 */
package com.almedex.ceptesok.controller.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.actions.BaseActivity
import app.actions.BaseFragmentActivity
import app.adapter.InboxMessageAdapter
import app.checkout.InboxManager
import app.dialog.AlertDialogFragment
import app.ui.util.gone
import app.ui.util.invisible
import app.ui.util.setOnClick
import app.ui.util.visible
import com.telnenix.sdk.Telnenix
import com.telnenix.sdk.domain.inboxmessage.model.InboxMessage
import com.almedex.ceptesok.R
import com.almedex.ceptesok.controller.base.BaseCepteSokFragment
import com.almedex.ceptesok.controller.dialog.NotificationSettingsBottomSheet
import com.almedex.ceptesok.controller.dialog.NotificationSettingsBottomSheet.NotificationSetting
import com.almedex.ceptesok.databinding.FragmentNotificationsBinding
import kotlinx.coroutines.launch

class NotificationsFragment : BaseCepteSokFragment<FragmentNotificationsBinding>(),
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,
    NotificationSettingsBottomSheet.NotificationSettingListener {
    /**
     * Created in assignObjects and attached to the recycler in prepareUI; being lateinit, any use
     * before assignObjects throws.
     */
    private lateinit var mAdapter: InboxMessageAdapter
    /**
     * 0 is all, 1 is long-id and 2 is short-id; any other value is treated like 2 by both updateUI
     * and refreshTabProperties.
     */
    private var mSelectedTabPosition = 0

    override fun assignObjects() {
        super.assignObjects()

        mAdapter = InboxMessageAdapter(InboxMessageAdapter.InboxMessageDiffCallback())
    }

    override fun isLoginRequired(): Boolean {
        return true
    }

    override fun isBottomNavigationVisible(): Boolean {
        return false
    }

    override fun setListeners() {
        super.setListeners()

        binding.btnStartShopping.setOnClick(this)
        binding.ivNotificationSetting.setOnClick(this)
        binding.llAll.setOnClick(this)
        binding.llOrders.setOnClick(this)
        binding.llTransactional.setOnClick(this)

        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    override fun onEventReceive(
        eventId: Int,
        vararg args: Any?
    ) {
        super.onEventReceive(eventId, *args)

        // Passes forceNotify true, so every row is rebound even when the diff callback finds no
        // change between the old and new lists.
        if (eventId == InboxManager.refreshEvent) {
            updateUI(true)
        }
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        // Only starts the fetch; the list is drawn when the resulting refresh event reaches
        // onEventReceive.
        InboxManager.instance.fetchMessages(true)
    }

    override fun prepareUI() {
        super.prepareUI()

        binding.recyclerView.adapter = mAdapter
        // With no item animator, the full rebinds from notifyDataSetChanged do not run change
        // animations.
        binding.recyclerView.itemAnimator = null
    }

    /*
    ******************************************* Actions -start-
     */
    private fun refreshTabText() {
        // Counts always come from the full cached lists, whatever tab is selected; for example, 5
        // messages with 2 long-id and 3 short-id give labels of 5, 2 and 3.
        binding.tvAll.text = getString(
            R.string.fls_notifications_all,
            InboxManager.instance.messages.size
        )
        binding.tvOrders.text = getString(
            R.string.fls_notifications_long_value,
            InboxManager.instance.getLongIdMessages().size
        )
        binding.tvTransactional.text = getString(
            R.string.fls_notifications_short_value,
            InboxManager.instance.getShortIdMessages().size
        )
    }

    private fun refreshTabProperties() {
        // Exactly one tab gets the primary text color and a visible underline view; the other two
        // get the tab color and an invisible underline, so the layout does not shift.
        when (mSelectedTabPosition) {
            0 -> {
                binding.tvAll.setTextColor(baseActivity.getColor(R.color.color_general_primary))
                binding.tvOrders.setTextColor(baseActivity.getColor(R.color.color_general_text_tab))
                binding.tvTransactional.setTextColor(baseActivity.getColor(R.color.color_general_text_tab))

                binding.vAll.visible()
                binding.vOrders.invisible()
                binding.vTransactional.invisible()
            }
            1 -> {
                binding.tvAll.setTextColor(baseActivity.getColor(R.color.color_general_text_tab))
                binding.tvOrders.setTextColor(baseActivity.getColor(R.color.color_general_primary))
                binding.tvTransactional.setTextColor(baseActivity.getColor(R.color.color_general_text_tab))

                binding.vAll.invisible()
                binding.vOrders.visible()
                binding.vTransactional.invisible()
            }
            else -> {
                binding.tvAll.setTextColor(baseActivity.getColor(R.color.color_general_text_tab))
                binding.tvOrders.setTextColor(baseActivity.getColor(R.color.color_general_text_tab))
                binding.tvTransactional.setTextColor(baseActivity.getColor(R.color.color_general_primary))

                binding.vAll.invisible()
                binding.vOrders.invisible()
                binding.vTransactional.visible()
            }
        }
    }

    private fun updateUI(forceNotify: Boolean = false) {
        val messages: List<InboxMessage>

        // The else branch mirrors 2, so an out-of-range position shows the short-id messages.
        when (mSelectedTabPosition) {
            0 -> messages = InboxManager.instance.messages
            1 -> messages = InboxManager.instance.getLongIdMessages()
            2 -> messages = InboxManager.instance.getShortIdMessages()
            else -> messages = InboxManager.instance.getShortIdMessages()
        }

        refreshTabText()
        refreshTabProperties()

        // Depends on the whole inbox, not on the selected tab, so the icon stays visible on an
        // empty tab while other tabs still have messages.
        binding.ivNotificationSetting.visibility =
            if(InboxManager.instance.messages.isEmpty()) View.GONE else View.VISIBLE

        // An empty tab hides the recycler without submitting, so the adapter keeps its previous
        // list while hidden.
        if (messages.isEmpty()) {
            binding.llEmptyLayout.visible()
            binding.recyclerView.gone()
        } else {
            mAdapter.submitList(messages)

            // Tab clicks pass false and rely on the diff alone; only the refresh event forces a
            // full rebind.
            if (forceNotify) {
                mAdapter.notifyDataSetChanged()
            }

            binding.llEmptyLayout.gone()
            binding.recyclerView.visible()
        }
    }

    /**
     * Registers this fragment as the listener, so the user's choice comes back through
     * onNotificationSettingChanged.
     */
    private fun onNotificationSettingClick() {
        NotificationSettingsBottomSheet()
            .setMarkReadText(getString(R.string.fls_notifications_mark_all_as_read))
            .setDeleteText(getString(R.string.fls_notifications_delete_all))
            .setListener(this)
            .show(baseActivity)
    }

    override fun onNotificationSettingChanged(setting: NotificationSetting) {
        when (setting) {
            NotificationSetting.MARK_READ -> {
                // Runs in the fragment's lifecycleScope; refreshMessages is called before the loop
                // reads inboxManager.messages.
                lifecycleScope.launch {
                    val inboxManager = InboxManager.instance
                    inboxManager.refreshMessages()

                    // mark all messages as read
                    inboxManager.messages.forEach {
                        Telnenix.setInboxMessageAsClicked(it.id)
                    }

                    // The refetch waits 1000 ms after the per-message calls; its refresh event
                    // then redraws both the list and the tab counts.
                    inboxManager.postDelayed({
                        // refresh inbox
                        inboxManager.fetchMessages(true)
                    }, 1_000)
                }
            }
            NotificationSetting.DELETE -> {
                AlertDialogFragment().apply {
                    title = this@NotificationsFragment.getString(R.string.fls_notifications_alert_title)
                    setMessage(this@NotificationsFragment.getString(R.string.fls_notifications_alert_description))
                    // Only the positive button deletes, through runAction, so the deletion runs in
                    // this fragment's lifecycleScope.
                    setPositive(this@NotificationsFragment.getString(R.string.fls_global_delete)) { runAction(this@NotificationsFragment) }
                    setNegative(this@NotificationsFragment.getString(R.string.fls_global_give_up))
                    closeAction = null
                    closeVisible = true
                }.show(baseActivity)
            }
        }
    }
    /*
    ******************************************* Actions -end-
     */

    /*
    ******************************************* On Refresh -start-
    */
    override fun onRefresh() {
        // Update data
        InboxManager.instance.fetchMessages(true)

        // UI Update
        binding.swipeRefreshLayout.isRefreshing = false
    }
    /*
    ******************************************* On Refresh -end-
    */

    /*
    ******************************************* On Clicks -start-
    */
    override fun onClick(view: View?) {
        // Views are matched by identity against the binding; tab clicks only change the position
        // and redraw from the cached lists without fetching.
        if (view == binding.btnStartShopping) {
            // Clears the fragment stack before showing the dashboard, so going back does not
            // return to the inbox.
            baseActivity.showActivityFragment(
                DashboardFragment::class.java,
                flags = BaseFragmentActivity.FLAG_FRAGMENT_CLEAR_STACK
            )
        } else if (view == binding.ivNotificationSetting) {
            // notification setting action
            onNotificationSettingClick()
        } else if (view == binding.llAll) {
            // refresh tab selection
            mSelectedTabPosition = 0
            updateUI()
        } else if(view == binding.llOrders) {
            // refresh tab selection
            mSelectedTabPosition = 1
            updateUI()
        } else if(view == binding.llTransactional) {
            // refresh tab selection
            mSelectedTabPosition = 2
            updateUI()
        }
    }
    /*
    ******************************************* On Clicks -end-
    */

    /*
    ******************************************* Companion -start-
    */
    companion object {
        /** The delete-all confirmation: deletes every inbox message, then refetches the inbox. */
        @JvmStatic
        fun runAction(fragment: NotificationsFragment) {
            // The work is tied to the given fragment's lifecycleScope, not to the dialog that
            // triggered it.
            fragment.lifecycleScope.launch {
                val inboxManager = InboxManager.instance
                inboxManager.refreshMessages()

                // delete all message in inbox
                inboxManager.messages.forEach {
                    Telnenix.deleteInboxMessage(it.id)
                }

                // Uses the same one-second delay as mark-all-read before refetching, and the
                // refetch's refresh event updates the screen.
                inboxManager.postDelayed({
                    // refresh inbox
                    inboxManager.fetchMessages(true)
                }, 1_000)
            }
        }

        fun show(activity: BaseActivity<*>) {
            // Opens the inbox as a nested fragment inside the given activity.
            activity.showNestedFragment(NotificationsFragment::class.java)
        }
    }
    /*
    ******************************************* Companion -end-
    */
}
