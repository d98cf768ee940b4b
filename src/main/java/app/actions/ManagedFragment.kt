/*
 * A base fragment that ties a page to its hosting activity, a shared manager registry and an event
 * bus. onCreated gives the instance a sequential id per class, logs the event, casts the context
 * to BaseActivity and builds its collections, then registers the fragment as an API listener and
 * an internal event listener. Started, resumed and destroyed events go to every manager in
 * BaseManager.allManagers, and onDestroyed removes the registrations and destroys this fragment's
 * own managers. Request, progress, back-press and finish calls all delegate to the activity, so
 * onCreated must run before any of them.
 */
package app.actions

import app.api2.ApiRequest
import app.api2.ApiEndpoint
import androidx.viewbinding.ViewBinding
import app.checkout.FirebaseLogger
import app.core.BaseApplication
import app.permission.BaseManager
import app.permission.EventBus
import app.tasks.DelayedActionHelper
import app.ui.base.BaseLayout
import android.content.Intent
import android.os.Handler
import java.util.concurrent.atomic.AtomicInteger

open class ManagedFragment<T : ViewBinding> : BaseBindingFragment<T>() {
    private lateinit var mBaseLayouts: ArrayList<BaseLayout<*>>
    private lateinit var mBaseManagers: ArrayList<BaseManager>
    /**
     * Stays -1 until onCreated; real ids start at 1.
     */
    private var mFragmentId: Int = -1
    /**
     * True until onStarted and again after onStopped.
     */
    private var mIsStopped = true
    private var mDelayedActionHelper: DelayedActionHelper? = null
    private lateinit var mActiveRepeatingActionsMap: HashMap<() -> Unit, Handler>
    /**
     * Nullable, so before onCreated the drain in onStarted is skipped by the safe calls.
     */
    private var mWaitingForegroundActions: ArrayList<() -> Unit>? = null
    /**
     * Read before onCreated, this throws UninitializedPropertyAccessException.
     */
    lateinit var activity: BaseActivity<*>
    /**
     * This and the next two properties all return the same activity field.
     */
    val baseActivity: BaseActivity<*>
        get() = activity
    val parentActivity: BaseActivity<*>
        get() = activity
    val hostActivity: BaseActivity<*>
        get() = activity

    companion object

    /**
     * Returns default only when the key is absent or arguments is null (null == true is false); a
     * key stored with a null value yields null, not default.
     */
    fun getStringArg(key: String, default: String? = null): String? {
        if (arguments?.containsKey(key) == true)
            return arguments?.getString(key)
        else
            return default
    }

    /**
     * Same rule as getStringArg; a present key of another type gives Bundle's fallback of 0 rather
     * than default.
     */
    fun getIntArg(key: String, default: Int? = null): Int? {
        if (arguments?.containsKey(key) == true)
            return arguments?.getInt(key)
        else
            return default
    }

    fun getBooleanArg(key: String, default: Boolean? = null): Boolean? {
        if (arguments?.containsKey(key) == true)
            return arguments?.getBoolean(key)
        else
            return default
    }

    fun getLongArg(key: String, default: Long? = null): Long? {
        if (arguments?.containsKey(key) == true)
            return arguments?.getLong(key)
        else
            return default
    }

    /**
     * Counters are keyed by the runtime class, so the first instance of each subclass gets id 1
     * and the next gets 2, independent of other classes.
     */
    override fun onCreated() {
        if (!BasePage.sFragmentIdGeneratorsMap.containsKey(javaClass))
            BasePage.sFragmentIdGeneratorsMap[javaClass] = AtomicInteger(1)
        mFragmentId = BasePage.sFragmentIdGeneratorsMap[javaClass]!!.getAndIncrement()

        // The logger is created on first use and then reused by all fragments.
        if (FirebaseLogger.instance == null) {
            FirebaseLogger.instance = FirebaseLogger()
        }
        FirebaseLogger.instance!!.logFirebase("Page log: ${javaClass.simpleName}($mFragmentId) created")

        // Throws ClassCastException if the context is not a BaseActivity.
        activity = getContext() as BaseActivity<*>
        mBaseLayouts = arrayListOf()
        mBaseManagers = arrayListOf()
        mDelayedActionHelper = DelayedActionHelper()
        mActiveRepeatingActionsMap = hashMapOf()
        // Must follow the assignment of activity above, which it dereferences.
        activity.addApiListener(this)
        mWaitingForegroundActions = arrayListOf()
        EventBus.addInternalListener(this)
        super.onCreated()
        BaseManager.allManagers.forEach {
            this as SimpleBaseFragment<*>
        }
        mBaseManagers.toList().forEach {

        }
        // The application and this fragment must be of the base types
        activity.application as BaseApplication
        this as SimpleBaseFragment<*>
    }

    /**
     * super runs first, then the registrations made in onCreated are undone.
     */
    override fun onDestroyed() {
        super.onDestroyed()
        activity.removeApiListener(this)
        EventBus.removeInternalListener(this)

        BaseManager.allManagers.forEach {
            it.onFragmentDestroyed(this as SimpleBaseFragment<*>)
        }
        mBaseManagers.toList().forEach {

        }
        // Iterates over a copy, so a destroy() that calls removeBaseManager does not change the
        // list being iterated.
        ArrayList(mBaseManagers).toList().forEach {
            it.destroy()
        }
        mDelayedActionHelper?.clear()

        activity.application as BaseApplication
        this as SimpleBaseFragment<*>
    }

    /**
     * The flag is cleared before the waiting actions run, so they see a started fragment.
     */
    override fun onStarted() {
        if (FirebaseLogger.instance == null) {
            FirebaseLogger.instance = FirebaseLogger()
        }
        FirebaseLogger.instance!!.logFirebase("Page log: ${javaClass.simpleName}($mFragmentId) started")

        super.onStarted()
        mIsStopped = false

        BaseManager.allManagers.forEach {
            it.onFragmentStarted(this as SimpleBaseFragment<*>)
        }
        mBaseManagers.toList().forEach {

        }
        activity.application as BaseApplication
        this as SimpleBaseFragment<*>

        // Runs a snapshot of the list and then empties it, so each queued action runs on one start
        // only.
        mWaitingForegroundActions?.toList()?.forEach {
            it()
        }
        mWaitingForegroundActions?.clear()
    }

    /**
     * super runs before the flag is set, the reverse of onStarted.
     */
    override fun onStopped() {
        super.onStopped()
        mIsStopped = true

        BaseManager.allManagers.forEach {
            this as SimpleBaseFragment<*>
        }
        mBaseManagers.toList().forEach {

        }
        activity.application as BaseApplication
        this as SimpleBaseFragment<*>
    }

    override fun onResumed() {
        super.onResumed()

        BaseManager.allManagers.forEach {
            it.onFragmentResumed(this as SimpleBaseFragment<*>)
        }
        mBaseManagers.toList().forEach {

        }
        activity.application as BaseApplication
        this as SimpleBaseFragment<*>
    }

    override fun onPaused() {
        super.onPaused()

        BaseManager.allManagers.forEach {
            this as SimpleBaseFragment<*>
        }
        mBaseManagers.toList().forEach {

        }
        activity.application as BaseApplication
        this as SimpleBaseFragment<*>
    }

    override fun onLayoutReady() {
        super.onLayoutReady()

        BaseManager.allManagers.forEach {
            this as SimpleBaseFragment<*>
        }
        mBaseManagers.toList().forEach {

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Managers get the result only when isActivityRecreated is true; otherwise only super
        // handles it.
        if (isActivityRecreated) {
            mBaseLayouts.toList().forEach {

            }

            BaseManager.allManagers.forEach {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // As in onActivityResult, and managers receive the permissions but not grantResults.
        if (isActivityRecreated) {
            mBaseLayouts.toList().forEach {

            }

            BaseManager.allManagers.forEach {
                it.onRequestPermissionsResult(requestCode, permissions)
            }
        }

    }

    /**
     * Reads the application-wide current activity, which may be null or differ from this
     * fragment's activity.
     */
    fun getCurrentActivity(): BaseActivity<*>? {
        return BaseApplication.currentActivity
    }

    /**
     * Because datas follows a defaulted parameter, positional data is bound to receiveType; pass
     * receiveType explicitly or name datas.
     */
    fun sendEvent(
        eventId: Int, receiveType: EventBus.ReceiveType = EventBus.ReceiveType.IMMEDIATELY,
        vararg datas: Any
    ) {
        EventBus.dispatch(eventId, receiveType, *datas)
    }

    /**
     * Duplicates are allowed; removeBaseManager removes only the first matching entry.
     */
    fun addBaseManager(baseManager: BaseManager) {
        mBaseManagers.add(baseManager)
    }

    fun removeBaseManager(baseManager: BaseManager) {
        mBaseManagers.remove(baseManager)
    }

    fun sendRequest(request: ApiRequest, showProgress: Boolean = false) {
        activity.sendRequest(request, showProgress)
    }

    fun showProgressDialog() {
        activity.showProgressDialog()
    }

    fun hideProgressDialog() {
        activity.hideProgressDialog()
    }

    /**
     * true shows the dialog, false hides it.
     */
    fun showProgressDialog(show: Boolean) = if (show) showProgressDialog() else hideProgressDialog()

    fun triggerBackPress(isLeft: Boolean = true) {
        activity.triggerBackPress(isLeft)
    }

    /**
     * The cast throws if this fragment is not a SimpleBaseFragment.
     */
    fun finish() {
        activity.finishFragment(this as SimpleBaseFragment<*>)
    }

    /**
     * Before onCreated the helper is null, so the call does nothing.
     */
    fun invokeDelayedAction(action: () -> Unit, delay: Long) {
        mDelayedActionHelper?.invokeDelayedAction(action, delay)
    }

    fun cancelDelayedAction(action: () -> Unit) {
        mDelayedActionHelper?.cancelAction(action)
    }

    fun isRequestActive(apiEndpoint: ApiEndpoint): Boolean {
        return activity.isRequestActive(apiEndpoint)
    }

    /**
     * Delegates to the activity without filtering by fragment.
     */
    fun cancelAllRequests() {
        activity.cancelAllRequests()
    }

    fun cancelRequest(endpoint: ApiEndpoint) {
        activity.cancelRequest(endpoint)
    }
}
