/*
 * Base page layer that assigns each instance a per-class sequence number and relays every
 * lifecycle callback, in a fixed order, to its attached layouts, the global BaseManager list, its
 * own managers and the BaseApplication. It casts itself to BaseActivity and records itself as the
 * current activity in BaseApplication.registry on create, resume and activity result. The
 * companion hands out process-wide ids for events, extra keys and request codes. onCreated must
 * run before other members, because it initializes the lateinit lists, context and activity.
 * Foreground actions run at once while started, are queued while stopped, and are replayed in
 * onStarted.
 */
package app.actions

import android.content.Context
import android.content.Intent
import androidx.viewbinding.ViewBinding
import app.addressdetail.ProgressDialog
import app.checkout.FirebaseLogger
import app.core.BaseApplication
import app.dialog.LoadingDialog
import app.permission.BaseManager
import app.permission.EventBus
import app.tasks.DelayedActionHelper
import app.ui.base.BaseLayout
import com.almedex.ceptesok.App
import com.almedex.ceptesok.model.enum_.AppType
import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicInteger

abstract class BasePage<T : ViewBinding> : BaseLifecycle<T>() {
    companion object Ids {
        /**
         * Shared by all pages. Set true on create and resume and false on pause, so it reflects
         * the latest such callback from any instance.
         */
        private var isAppInForeground: Boolean = false

        /**
         * Public, so callers draw request codes from it directly. The first code is 1.
         */
        @JvmField
        val sRequestCodeGenerator: AtomicInteger = AtomicInteger(1)
        private val sEventIdGenerator: AtomicInteger = AtomicInteger(1)
        private val sExtraIdGenerator: AtomicInteger = AtomicInteger(1)
        /**
         * Keyed by concrete page class, so each class numbers its instances separately. The first
         * and second instances of one class get 1 and 2, and an instance of another class starts
         * again at 1.
         */
        private val sActivityIdGeneratorsMap: HashMap<Type, AtomicInteger> = HashMap()
        @JvmField
        internal val sFragmentIdGeneratorsMap: HashMap<Type, AtomicInteger> = HashMap()
        @JvmStatic
        fun nextEventId(): Int {
            // getAndIncrement returns the value before incrementing, so ids run 1, 2, 3 across the
            // process.
            return sEventIdGenerator.getAndIncrement()
        }

        @JvmStatic
        fun nextExtraKey(): String {
            // The first call yields "extra_1" and the next "extra_2", so keys never repeat within
            // a process.
            val extraId: Int = sExtraIdGenerator.getAndIncrement()
            return "extra_$extraId"
        }
    }

    /**
     * Accessing this or the other lateinit lists before onCreated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBaseFragments: ArrayList<SimpleBaseFragment<*>>
    private lateinit var mBaseLayouts: ArrayList<BaseLayout<*>>
    private lateinit var mBaseManagers: ArrayList<BaseManager>
    private var mDelayedActionHelper: DelayedActionHelper? = null
    private var mProgressDialog: WideDialogFragment<*>? = null
    /**
     * Starts true, so actions posted before onStarted are queued rather than run.
     */
    private var mIsStopped: Boolean = true
    private var mIsExecutingForegroundAction: Boolean = false
    /**
     * Null until onCreated, so an action posted before then is not kept.
     */
    private var mWaitingForegroundActions: ArrayList<Function0<Unit>>? = null
    /**
     * Holds actions posted while another foreground action is running. They run afterward in FIFO
     * order.
     */
    private val mReentrantForegroundActions = mutableListOf<()->Unit>()


    /**
     * Stays -1 until onCreated assigns the per-class sequence number used in the log lines.
     */
    private var mActivityId: Int = -1


    val baseLayouts: List<BaseLayout<*>>
        get() = mBaseLayouts

    lateinit var context: Context

    lateinit var activity: BaseActivity<*>

    fun getBaseFragments(): List<SimpleBaseFragment<*>> {
        return mBaseFragments
    }

    fun removeBaseLayout(baseLayout: BaseLayout<*>) {
        mBaseLayouts.remove(baseLayout)
    }

    fun addBaseLayout(baseLayout: BaseLayout<*>) {
        mBaseLayouts.add(baseLayout)
    }


    fun getBooleanArg(key: String, defaultValue: Boolean? = null): Boolean? {
        // Returns the stored value only when the key is present. Otherwise it returns
        // defaultValue, which may be null.
        return if (intent.extras?.containsKey(key) == true) {
            return intent.extras?.getBoolean(key)
        } else {
            defaultValue
        }
    }

    fun getCurrentActivity(): BaseActivity<*>? {
        // Returns the page that last set the registry, which need not be this instance.
        return BaseApplication.registry
    }

    fun hideProgressDialog() {
        mProgressDialog?.let {
            it.dismiss()
            // Clearing the field lets the next showProgressDialog create a fresh dialog.
            mProgressDialog = null
        }
    }

    fun invokeDelayedAction(action: Function0<Unit>, delay: Long) {
        // Does nothing before onCreated creates the helper. Pending actions are cancelled in
        // onDestroyed.
        mDelayedActionHelper?.postDelayed(action, delay)
    }

    fun invokeForegroundAction(action: Function0<Unit>) {
        // While stopped, the action waits for onStarted to replay it.
        if (mIsStopped) {
            mWaitingForegroundActions?.let {
                it.add(action)
            }
            return
        }
        // A call made from inside a running action is deferred, so actions never nest. Example: if
        // A posts B and C, then A finishes, B runs, then C runs.
        if (mIsExecutingForegroundAction) {
            mReentrantForegroundActions.add(action)
            return
        }
        mIsExecutingForegroundAction = true
        try {
            action.invoke()
            while (!mReentrantForegroundActions.isEmpty()) {
                // Rechecked on each pass, because a drained action may stop the page. The
                // remaining actions then move to the waiting queue in order.
                if (mIsStopped) {
                    mWaitingForegroundActions?.let {
                        it.addAll(mReentrantForegroundActions)
                    }
                    mReentrantForegroundActions.clear()
                    return
                }
                mReentrantForegroundActions.removeAt(0).invoke()
            }
        } finally {
            // Reset in finally, so an exception from an action does not block later calls.
            mIsExecutingForegroundAction = false
        }
    }




    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val registeredActivity = this as BaseActivity<*>
        // Set before super, so result handlers see this page as the current activity.
        BaseApplication.registry = registeredActivity
        super.onActivityResult(requestCode, resultCode, data)
        if (registeredActivity.isRecreated) {
            return
        }
        // Iterating over a copy lets a layout remove itself during dispatch without a
        // ConcurrentModificationException.
        mBaseLayouts.toList().forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
        BaseManager.allManagers.toList().forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreated() {
        // The first instance of a class creates its counter starting at 1.
        if (sActivityIdGeneratorsMap.containsKey(javaClass).not()) {
            sActivityIdGeneratorsMap[javaClass] = AtomicInteger(1)
        }
        val andIncrement = sActivityIdGeneratorsMap[javaClass]!!.getAndIncrement()
        mActivityId = andIncrement
        FirebaseLogger.getInstance()?.logFirebase("Page log: ${this::class.java.simpleName}($andIncrement) created")
        isAppInForeground = true
        this.context = this
        val currentActivity = this as BaseActivity<*>
        this.activity = currentActivity
        BaseApplication.registry = currentActivity
        // The lists are created before super.onCreated, so subclass setup run from there can
        // already attach layouts.
        this.mBaseFragments = arrayListOf()
        this.mBaseLayouts = arrayListOf()
        this.mBaseManagers = arrayListOf()
        this.mDelayedActionHelper = DelayedActionHelper()
        this.mWaitingForegroundActions = arrayListOf()
        super.onCreated()
        // Registered after super.onCreated and removed again in onDestroyed.
        EventBus.internalListeners.add(this)
        BaseManager.allManagers.forEach {
            it.onActivityPreCreated(activity)
        }
        mBaseManagers.toList().forEach {
            it.onActivityPreCreated(activity)
        }
        (application as BaseApplication).onActivityCreated(activity)
    }

    override fun onDestroyed() {
        FirebaseLogger.getInstance()?.logFirebase("Page log: ${this::class.java.simpleName}(${mActivityId}) destroyed")
        super.onDestroyed()
        EventBus.internalListeners.remove(this)
        // Layouts are released before the managers hear of the destruction.
        mBaseLayouts.toList().forEach {
            it.onRelease()
        }
        BaseManager.allManagers.forEach {
            it.onActivityDestroyed(activity)
        }
        // The checkout managers' onActivityCreated resets their state when their activity ends.
        BaseManager.allManagers.forEach {
            it.onActivityCreated(activity)
        }
        mBaseManagers.toList().forEach {
            it.onActivityDestroyed(activity)
        }
        // The copy lets destroy remove a manager from mBaseManagers while the loop runs.
        ArrayList(mBaseManagers).toList().forEach {
            it.destroy()
        }
        // Drops pending delayed actions, so none fire after destruction.
        mDelayedActionHelper?.cancelAll()
        (application as BaseApplication).onActivityDestroyed(activity)
    }

    override fun onLayoutReady() {
        FirebaseLogger.getInstance()?.logFirebase("Page log: ${this::class.java.simpleName}(${mActivityId}) onLayoutReady")
        super.onLayoutReady()
        // Global managers receive onActivityStarted here, at layout-ready time, rather than in
        // onStarted.
        BaseManager.allManagers.forEach {
            it.onActivityStarted(activity)
        }
        mBaseManagers.toList().forEach {
            it.onActivityPreLayoutReady(activity)
        }
    }

    override fun onPaused() {
        FirebaseLogger.getInstance()?.logFirebase("Page log: ${this::class.java.simpleName}(${mActivityId}) paused")
        super.onPaused()
        isAppInForeground = false
        mBaseLayouts.toList().forEach {
            it.onContainingActivityPaused()
        }
        BaseManager.allManagers.forEach {
            it.onActivityPaused(activity)
        }
        mBaseManagers.toList().forEach {
            it.onActivityPaused(activity)
        }
        (application as BaseApplication).onActivityPaused(activity)
    }

    /**
     * Layouts receive the grant results, while global managers receive only the code and the
     * permissions.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (isRecreated) {
            return
        }
        mBaseLayouts.toList().forEach { it.onRequestPermissionsResult(requestCode, permissions, grantResults) }
        BaseManager.allManagers.forEach { it.onRequestPermissionsResult(requestCode, permissions) }
    }

    override fun onResumed() {
        FirebaseLogger.getInstance()?.logFirebase("Page log: ${this::class.java.simpleName}(${mActivityId}) resumed")
        isAppInForeground = true
        // Updated before super.onResumed, so resume logic sees this page as current.
        BaseApplication.registry = this as BaseActivity<*>
        super.onResumed()
        mBaseLayouts.toList().forEach {
            it.onContainingActivityResumed()
        }
        BaseManager.allManagers.forEach {
            it.onActivityResumed(activity)
        }
        mBaseManagers.toList().forEach {
            it.onActivityPreResumed(activity)
        }
        (application as BaseApplication).onActivityResumed(activity)
    }

    override fun onStarted() {
        FirebaseLogger.getInstance()?.logFirebase("Page log: ${this::class.java.simpleName}(${mActivityId}) started")
        super.onStarted()
        // Cleared before the replay, so a replayed action that posts another foreground action
        // runs it at once instead of queuing it.
        mIsStopped = false
        // The copy is replayed directly, without the reentrancy guard. The queue is emptied
        // afterward.
        mWaitingForegroundActions?.toList()?.forEach {
            it.invoke()
        }
        mWaitingForegroundActions?.clear()
        mBaseLayouts.toList().forEach {
            it.onContainingActivityStarted()
        }
        BaseManager.allManagers.forEach {
            it.onActivityPreStarted(activity)
        }
        mBaseManagers.toList().forEach {
            it.onActivityPreStarted(activity)
        }
        (application as BaseApplication).onActivityStarted(activity)
    }

    override fun onStopped() {
        FirebaseLogger.getInstance()?.logFirebase("Page log: ${this::class.java.simpleName}(${mActivityId}) stopped")
        super.onStopped()
        // Set after super.onStopped. From here on, foreground actions are queued until the next
        // onStarted.
        mIsStopped = true
        mBaseLayouts.toList().forEach {
            it.onContainingActivityStopped()
        }
        BaseManager.allManagers.forEach {
            it.onActivityStopped(activity)
        }
        mBaseManagers.toList().forEach {
            it.onActivityStopped(activity)
        }
        (application as BaseApplication).onActivityStopped(activity)
    }

    fun sendEvent(eventId: Int, receiveType: EventBus.ReceiveType = EventBus.ReceiveType.IMMEDIATELY, vararg datas: Any?) {
        // Defaults to immediate delivery through EventBus.
        EventBus.dispatch(eventId, receiveType, *datas)
    }

    fun showProgressDialog() {
        // Only one dialog exists at a time. Repeated calls do nothing until hideProgressDialog
        // clears the field.
        if (mProgressDialog == null) {
            // The G2M app type uses ProgressDialog. Every other type uses LoadingDialog.
            val dialog: WideDialogFragment<*> = if(App.getInstance().appType == AppType.G2M) ProgressDialog() else LoadingDialog()
            mProgressDialog = dialog
            dialog.show(activity)
        }
    }

    open fun triggerBackPress(allowExit: Boolean = true) {
        // At the task root with allowExit false, the back press is ignored, so the app is not
        // left. Otherwise it goes to onBackPressed.
        if (isTaskRoot() && !allowExit) {
            return
        }
        onBackPressed()
    }
}
