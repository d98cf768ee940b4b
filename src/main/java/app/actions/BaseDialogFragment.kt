/*
 * A dialog base that registers with its host BaseActivity and the EventBus in its onCreated hook
 * and unregisters in onDestroyed. A dismiss requested before the dialog is attached is remembered
 * and carried out from onAttach. Showing runs through the activity's invokeForegroundAction and is
 * skipped when the activity is destroyed or finishing at that moment.
 */
package app.actions

import android.content.Context
import app.permission.EventBus
import app.tasks.DelayedActionHelper
import androidx.viewbinding.ViewBinding
import app.api2.ApiRequest

@Suppress("UNCHECKED_CAST")
open class BaseDialogFragment<T : ViewBinding> : PageChangeListener<T>() {

    private var mDelayedActionHelper: DelayedActionHelper? = null
    /**
     * True between onAttach and onDetach.
     */
    private var mIsAttached: Boolean = false
    /**
     * Set by a dismiss that arrives while detached; consumed by the next onAttach.
     */
    private var mIsDismissPending: Boolean = false

    lateinit var activity: BaseActivity<*>

    /**
     * For example, show then an immediate dismiss before attachment sets the pending flag, and the
     * dialog closes as soon as onAttach runs.
     */
    override fun dismiss() {
        try {
            if (mIsAttached) {
                dismissAllowingStateLoss()
            } else {
                // Not attached yet: the dialog is dismissed from onAttach()
                mIsDismissPending = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mIsAttached = true
        if (mIsDismissPending) {
            // Cleared before calling dismiss so the nested call takes the attached branch and
            // cannot loop.
            mIsDismissPending = false
            dismiss()
        }
    }

    override fun onCreated() {
        // Throws ClassCastException if the hosting context is not a BaseActivity.
        activity = context as BaseActivity<*>
        activity.addApiListener(this)
        EventBus.listeners.add(this)
        mDelayedActionHelper = DelayedActionHelper()
        super.onCreated()
    }

    override fun onDestroyed() {
        super.onDestroyed()
        activity.removeApiListener(this)
        EventBus.listeners.remove(this)
        if (mDelayedActionHelper != null) {
            mDelayedActionHelper!!.clear()
        }
    }

    override fun onDetach() {
        super.onDetach()
        // After detaching, a later dismiss becomes pending again instead of dismissing.
        mIsAttached = false
    }

    fun sendEvent(eventId: Int, receiveType: EventBus.ReceiveType = EventBus.ReceiveType.IMMEDIATELY, vararg datas: Any?) {
        EventBus.dispatch(eventId, receiveType, *datas)
    }

    fun sendRequest(request: ApiRequest, showProgress: Boolean) {
        activity.sendRequest(request, showProgress)
    }

    open fun show(activity: BaseActivity<*>) {
        try {
            activity.invokeForegroundAction {
                // The checks run when the foreground action executes, not when show is called, so
                // a dialog whose activity has since been destroyed or is finishing is never shown
                // and nothing is retried.
                if (activity != null && !activity.isDestroyed) {
                    if (activity != null && !activity.isFinishing) {
                        show(activity.supportFragmentManager, null)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /** The foreground step of show: nothing is shown on a destroyed or finishing activity. */
        @JvmStatic fun showOnActivity(activity: BaseActivity<*>, dialog: BaseDialogFragment<*>): Any {
            // The same two checks as show; the dialog is shown with a null tag.
            if (!activity.isDestroyed && !activity.isFinishing) dialog.show(activity.supportFragmentManager, null)
            return Unit
        }
    }
}
