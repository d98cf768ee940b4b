/*
 * Gives each manager a lifetime tied to a fragment, a layout host or neither, plus shared plumbing
 * for events, delayed actions, requests and progress dialogs. Construction logs the creation, then
 * registers the instance once in the global allManagers list and as an EventBus listener before
 * calling onInit. destroy undoes that registration, detaches from its owner, cancels pending
 * actions and only then calls onDestroyed. Requests and dialogs go through whichever activity
 * getCurrentActivity finds, so they do nothing when none is current. The many empty open hooks
 * receive page and fragment events that subclasses override as needed.
 */
package app.permission

import android.content.Intent
import app.actions.BaseActivity
import app.actions.ManagedFragment
import app.actions.SimpleBaseFragment
import app.api2.ApiRequest
import app.api2.BaseResponse
import app.api2.ApiEndpoint
import app.api2.ApiListener
import app.checkout.FirebaseLogger
import app.core.BaseApplication
import app.tasks.DelayedActionHelper
import app.ui.base.BaseLayout

/**
 * onInit runs inside this constructor, before any subclass property initializers, so an override
 * must not rely on fields the subclass sets itself.
 */
open class BaseManager : EventBus.EventListener, ApiListener {
    @JvmField var alive: Boolean = false
    @JvmField var destroyed: Boolean = false
    /**
     * Assigned in initialize, which the constructor calls, so the delayed-action methods are
     * usable once construction returns.
     */
    lateinit var mDelayedActionHelper: DelayedActionHelper
    @JvmField var host: BaseLayout<*>? = null
    @JvmField var fragment: ManagedFragment<*>? = null

    init {
        alive = true
        if (FirebaseLogger.instance == null) {
            FirebaseLogger.instance = FirebaseLogger()
        }
        FirebaseLogger.instance!!.log("Manager log: " + javaClass.simpleName + " created")
        initialize()
    }

    companion object {
        @JvmField val allManagers = ArrayList<BaseManager>()

        /**
         * Static-style entry that forwards to the instance method of the same name.
         */
        fun sendImmediately(manager: BaseManager, eventType: Int, vararg args: Any?) =
            manager.sendImmediately(eventType, *args)
    }

    open fun onInit() {
    }

    open fun onDestroyed() {
    }

    fun postDelayed(action: Function0<Unit>, delayMilliseconds: Long) {
        mDelayedActionHelper.postDelayed(action, delayMilliseconds)
    }

    fun postDelayed2(action: Function0<Unit>, delayMilliseconds: Long) = postDelayed(action, delayMilliseconds)

    fun deletePendingAction(action: Function0<Unit>) = mDelayedActionHelper.cancelAction(action)

    /**
     * The fragment wins over the host, and the application's current activity is used only when
     * the manager has neither owner.
     */
    fun getCurrentActivity(): BaseActivity<*>? {
        return if (fragment != null) {
            fragment!!.activity
        } else if (host != null) {
            host!!.activity
        } else {
            BaseApplication.currentActivity
        }
    }

    /**
     * The JvmName keeps this getter from clashing on the JVM with the getCurrentActivity method,
     * which would otherwise share its name.
     */
    val currentActivity: BaseActivity<*>?
        @JvmName("currentActivityOrNull") get() = getCurrentActivity()

    // The page that sends this manager's requests.
    val requestSender: BaseActivity<*>?
        get() = getCurrentActivity()

    /**
     * subType is passed straight to Context.getString, so it must be a string resource id.
     */
    fun getLocalizedString(subType: Int): String {
        return BaseApplication.context.getString(subType)
    }

    fun hideProgress() {
        getCurrentActivity()?.hideProgressDialog()
    }

    fun initialize() {
        // The membership check makes a second call a no-op, so the manager is never added twice to
        // allManagers or the EventBus listeners.
        if (this in allManagers) return
        mDelayedActionHelper = DelayedActionHelper()
        allManagers.add(this)
        EventBus.listeners.add(this)
        onInit()
    }

    fun postAction(action: Function0<Unit>) {
        mDelayedActionHelper.post(action)
    }

    final override fun onApiRequestSend(endpoint: ApiEndpoint, baseRequest: ApiRequest) {
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
    }

    override fun onEventReceive(eventType: Int, vararg args: Any?) {
    }

    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>) {
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    open fun onFragmentAttached(fragment: SimpleBaseFragment<*>) {
    }

    open fun onFragmentResumed(fragment: SimpleBaseFragment<*>) {
    }

    open fun onFragmentDetached(fragment: SimpleBaseFragment<*>) {
    }

    open fun onActivityStarted(activity: BaseActivity<*>) {
    }

    open fun onActivityStopped(activity: BaseActivity<*>) {
    }

    open fun onActivityCreated(activity: BaseActivity<*>) {
    }

    // Further page and fragment steps the pages report to every manager.
    open fun onActivityPreCreated(activity: BaseActivity<*>) {}
    open fun onActivityPreStarted(activity: BaseActivity<*>) {}
    open fun onActivityPreResumed(activity: BaseActivity<*>) {}
    open fun onActivityPreLayoutReady(activity: BaseActivity<*>) {}
    open fun onActivityResumed(activity: BaseActivity<*>) {}
    open fun onActivityPaused(activity: BaseActivity<*>) {}
    open fun onActivityDestroyed(activity: BaseActivity<*>) {}
    open fun onFragmentStarted(fragment: SimpleBaseFragment<*>) {}
    open fun onFragmentDestroyed(fragment: SimpleBaseFragment<*>) {}
    open fun onPairChanged(previousFragment: SimpleBaseFragment<*>?, currentFragment: SimpleBaseFragment<*>?) {}

    /**
     * Because receiveType comes before the vararg, a caller who wants to pass args must also give
     * receiveType positionally; sendImmediately does that for the common case.
     */
    fun sendEvent(
        eventType: Int,
        receiveType: EventBus.ReceiveType = EventBus.ReceiveType.IMMEDIATELY,
        vararg args: Any?,
    ) {
        EventBus.dispatch(eventType, receiveType, *args)
    }

    fun sendImmediately(eventType: Int, vararg args: Any?) =
        sendEvent(eventType, EventBus.ReceiveType.IMMEDIATELY, *args)

    fun sendRequest(request: ApiRequest?, progress: Boolean) {
        // A null request is ignored, and with no current activity the request is dropped silently.
        request?.let { getCurrentActivity()?.sendRequest(it, progress) }
    }

    fun cancelRequest(endpoint: ApiEndpoint) {
        getCurrentActivity()?.cancelRequest(endpoint)
    }

    fun cancelAllRequests() {
        getCurrentActivity()?.cancelAllRequests()
    }

    fun destroy() {
        // The destroyed flag makes repeated calls harmless; only the first one unregisters the
        // manager and runs onDestroyed.
        if (!destroyed) {
            if (FirebaseLogger.instance == null) {
                FirebaseLogger.instance = FirebaseLogger()
            }
            FirebaseLogger.instance!!.log("Manager log: " + javaClass.simpleName + " destroyed")
            destroyed = true
            // Only one owner is detached: a manager with a fragment is never removed from the
            // host's managers list here.
            if (fragment != null) {
                fragment!!.removeBaseManager(this)
            } else if (host != null) {
                host!!.managers.remove(this)
            }
            allManagers.remove(this)
            EventBus.listeners.remove(this)
            // Pending actions are cancelled before onDestroyed runs, so no queued action fires
            // during or after the teardown hook.
            mDelayedActionHelper.cancelAll()
            onDestroyed()
        }
    }

    fun showProgress() {
        getCurrentActivity()?.showProgressDialog()
    }
}
