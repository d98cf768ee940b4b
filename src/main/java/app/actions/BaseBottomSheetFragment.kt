/*
 * A bottom sheet base that, in its onCreated hook, takes the host BaseActivity from the context,
 * registers with it as API listener and joins the EventBus listener list, then undoes both in
 * onDestroyed. Progress dialogs, requests and nested fragments are forwarded to that activity, so
 * activity must be set by onCreated first. Showing goes through the activity's
 * invokeForegroundAction, and dismissing tolerates saved state.
 */
package app.actions

import android.os.Bundle
import app.permission.EventBus
import app.tasks.DelayedActionHelper
import androidx.viewbinding.ViewBinding
import app.api2.ApiRequest

@Suppress("UNCHECKED_CAST")
open class BaseBottomSheetFragment<T : ViewBinding> : BaseTemplateBottomSheetDialog<T>() {
    /**
     * Set to this instance in onCreated and again on each onResumed.
     */
    private var currentBottomSheetDialog: BaseBottomSheetFragment<*>? = null
    /**
     * Created in onCreated and cleared in onDestroyed.
     */
    private var mDelayedActionHelper: DelayedActionHelper? = null

    /**
     * Assigned in onCreated; the forwarding methods throw UninitializedPropertyAccessException if
     * called before that.
     */
    lateinit var activity: BaseActivity<*>

    public override fun dismiss() {
        try {
            // Dismissing with state loss avoids the exception raised after state is saved; any
            // other exception is printed and swallowed.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getStringArg(key: String, defValue: String? = null): String? {
        val args = arguments
        // A key stored with a null value returns null rather than defValue; with no arguments,
        // getStringArg("k", "x") returns "x".
        if (args != null && args.containsKey(key)) {
            return arguments?.getString(key)
        }
        return defValue
    }

    fun hideProgressDialog() {
        activity.hideProgressDialog()
    }

    override fun onCreated() {
        // Throws ClassCastException if the hosting context is not a BaseActivity.
        activity = context as BaseActivity<*>
        activity.addApiListener(this)
        EventBus.listeners.add(this)
        mDelayedActionHelper = DelayedActionHelper()
        currentBottomSheetDialog = this
        super.onCreated()
    }

    override fun onDestroyed() {
        // Unregisters only after the parent's onDestroyed has run.
        super.onDestroyed()
        activity.removeApiListener(this)
        EventBus.listeners.remove(this)
        if (mDelayedActionHelper != null) {
            mDelayedActionHelper!!.clear()
        }
    }

    override fun onResumed() {
        currentBottomSheetDialog = this
        super.onResumed()
    }

    fun sendEvent(eventId: Int, receiveType: EventBus.ReceiveType = EventBus.ReceiveType.IMMEDIATELY, vararg datas: Any?) {
        EventBus.dispatch(eventId, receiveType, *datas)
    }

    fun sendRequest(request: ApiRequest, showProgress: Boolean = false) {
        activity.sendRequest(request, showProgress)
    }

    open fun show(activity: BaseActivity<*>) {
        try {
            // The sheet is shown with a null tag whenever the activity runs the action; any
            // exception thrown here is printed and swallowed.
            activity.invokeForegroundAction { show(activity.supportFragmentManager, null) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun <F : SimpleBaseFragment<*>> showNestedFragment(
        fragmentClass: Class<F>,
        bundle: Bundle? = null,
        flags: Int = 0
    ) {
        activity.showNestedFragment(fragmentClass, bundle, flags)
    }

    fun showProgressDialog() {
        activity.showProgressDialog()
    }

    companion object {
        /** The foreground step of show. */
        @JvmStatic fun showOnActivity(sheet: BaseBottomSheetFragment<*>, activity: BaseActivity<*>): Any {
            // Unlike the dialog version, no destroyed or finishing check is made before showing.
            sheet.show(activity.supportFragmentManager, null)
            return Unit
        }
    }
}
