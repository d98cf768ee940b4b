/*
 * Serves as the application base. On creation it stores itself as the shared context, fills the
 * Dimens fields from resources, joins the EventBus listeners and registers an ActivityTracker. The
 * tracker keeps the activities list, and checkIfLastActivityDestroying reads that list: when it is
 * empty, the subclass's initialize runs and then every manager still alive is destroyed. The API
 * callbacks do nothing here, and the event callback is fixed to do nothing.
 */
package app.core

import app.ui.Dimens
import app.api2.ApiRequest
import app.api2.BaseResponse
import android.app.Activity
import android.app.Application
import android.content.Context
import app.actions.BaseActivity
import app.api2.ApiEndpoint
import app.api2.ApiListener
import app.permission.BaseManager
import app.permission.EventBus
import app.tasks.DelayedActionHelper
import com.almedex.ceptesok.R

abstract class BaseApplication : Application(), ApiListener, EventBus.EventListener {

    /**
     * ActivityTracker posts the emptiness check through this helper after each activity is created
     * or destroyed.
     */
    val handler = DelayedActionHelper()

    /**
     * ActivityTracker adds an activity here on creation and removes it on destruction, and an
     * empty list is what triggers the teardown in checkIfLastActivityDestroying.
     */
    val activities = ArrayList<Activity>()

    fun getCurrentActivity(): BaseActivity<*>? = registry

    companion object {
        /**
         * Because this is lateinit, getInstance, getContext and ContextHolder2 throw
         * UninitializedPropertyAccessException if called before onCreate assigns it.
         */
        lateinit var context: BaseApplication
        /**
         * Starts null. getCurrentActivity and currentActivity both return this same value.
         */
        var registry: BaseActivity<*>? = null

        val currentActivity: BaseActivity<*>? get() = registry

        @JvmStatic
        fun getInstance(): BaseApplication = context

        @JvmStatic
        fun getContext(): Context = context

        /**
         * For example, if one activity is left and it is destroyed, the list size becomes 0, so
         * initialize runs and each alive manager is destroyed. If any activity is still in the
         * list, nothing happens.
         */
        fun checkIfLastActivityDestroying(app: BaseApplication) {
            if (app.activities.size == 0) {
                // initialize runs before the managers are destroyed.
                app.initialize()
                // Destroy all managers (over a copy: destroy() removes each from allManagers)
                BaseManager.allManagers.toList().forEach { baseManager -> if(baseManager.alive) baseManager.destroy() }
            }
        }
    }

    object ContextHolder2 {
        @JvmStatic
        fun getContext(): Context = context
    }

    /**
     * Does nothing by default. These overrides are not final, so subclasses may replace them.
     */
    override fun onApiRequestSend(endpoint: ApiEndpoint, baseRequest: ApiRequest) {}
    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {}

    @Suppress("KDocMissingDocumentation", "MagicNumber")
    override fun onCreate() {
        super.onCreate()
        // The context is assigned first so that getInstance and getContext work for the rest of
        // onCreate and afterwards.
        context = this

        // region Dimensions
        Dimens.DIMEN_1 = resources.getDimensionPixelSize(R.dimen.dimen_1)
        resources.getDimensionPixelSize(2131166106)
        Dimens.DIMEN_2 = resources.getDimensionPixelSize(R.dimen.dimen_2)
        Dimens.DIMEN_3 = resources.getDimensionPixelSize(R.dimen.dimen_3)
        Dimens.DIMEN_4 = resources.getDimensionPixelSize(R.dimen.dimen_4)
        Dimens.DIMEN_5 = resources.getDimensionPixelSize(R.dimen.dimen_5)
        resources.getDimensionPixelSize(2131166095)
        Dimens.DIMEN_6 = resources.getDimensionPixelSize(R.dimen.dimen_6)
        resources.getDimensionPixelSize(2131165415)
        Dimens.DIMEN_7 = resources.getDimensionPixelSize(R.dimen.dimen_7)
        resources.getDimensionPixelSize(2131165404)
        resources.getDimensionPixelSize(2131165409)
        resources.getDimensionPixelSize(2131165394)
        // The float dimensions are divided by fontScale. For example, 28f at a fontScale of 1.4 is
        // stored as 20f, while the pixel-size values just above are stored as whole ints without
        // this division.
        Dimens.DIMEN_8 = resources.getDimension(R.dimen.dimen_8) / resources.configuration.fontScale
        Dimens.DIMEN_9 = resources.getDimension(R.dimen.dimen_9) / resources.configuration.fontScale
        resources.getDimension(2131165807) / resources.configuration.fontScale
        Dimens.DIMEN_10 = resources.getDimension(R.dimen.dimen_10) / resources.configuration.fontScale
        resources.getDimension(2131165416) / resources.configuration.fontScale
        resources.getDimension(2131166130) / resources.configuration.fontScale
        resources.getDimension(2131165405) / resources.configuration.fontScale
        resources.getDimension(2131165395) / resources.configuration.fontScale
        resources.getDimensionPixelSize(2131166105)
        resources.getDimensionPixelSize(2131166133)
        resources.getDimensionPixelSize(2131166101)
        resources.getDimensionPixelSize(2131165847)
        resources.getDimensionPixelSize(2131166094)
        resources.getDimensionPixelSize(2131165414)
        resources.getDimensionPixelSize(2131166128)
        resources.getDimensionPixelSize(2131165403)
        resources.getDimensionPixelSize(2131165393)
        resources.getDimensionPixelSize(2131166048)
        resources.getDimensionPixelSize(2131166096)
        Dimens.DIMEN_11 = resources.getDimensionPixelSize(R.dimen.dimen_11)
        Dimens.DIMEN_12 = resources.getDimensionPixelSize(R.dimen.dimen_12)
        Dimens.DIMEN_13 = resources.getDimension(R.dimen.dimen_13) / resources.configuration.fontScale
        Dimens.DIMEN_14 = resources.getDimension(R.dimen.dimen_14) / resources.configuration.fontScale
        Dimens.DIMEN_15 = resources.getDimension(R.dimen.dimen_15) / resources.configuration.fontScale
        Dimens.DIMEN_16 = resources.getDimension(R.dimen.dimen_16) / resources.configuration.fontScale
        Dimens.DIMEN_17 = resources.getDimension(R.dimen.dimen_17) / resources.configuration.fontScale
        Dimens.DIMEN_18 = resources.getDimension(R.dimen.dimen_18) / resources.configuration.fontScale
        resources.getDimension(2131166113) / resources.configuration.fontScale
        Dimens.DIMEN_19 = resources.getDimension(R.dimen.dimen_19) / resources.configuration.fontScale
        resources.getDimension(2131166115) / resources.configuration.fontScale
        Dimens.DIMEN_20 = resources.getDimension(R.dimen.dimen_20) / resources.configuration.fontScale
        Dimens.DIMEN_21 = resources.getDimensionPixelSize(R.dimen.dimen_21)
        Dimens.DIMEN_22 = resources.getDimensionPixelSize(R.dimen.dimen_22)
        // endregion

        EventBus.listeners += this

        // The tracker is registered last, once the context, the Dimens fields and the EventBus
        // listener are in place.
        registerActivityLifecycleCallbacks(ActivityTracker(this))
    }

    // Page lifecycle, reported by every BasePage (activity) as it passes each step.
    open fun onActivityCreated(activity: BaseActivity<*>) {}
    open fun onActivityStarted(activity: BaseActivity<*>) {}
    open fun onActivityResumed(activity: BaseActivity<*>) {}
    open fun onActivityPaused(activity: BaseActivity<*>) {}
    open fun onActivityStopped(activity: BaseActivity<*>) {}
    open fun onActivityDestroyed(activity: BaseActivity<*>) {}

    /**
     * Being final, every event is ignored and subclasses cannot change that.
     */
    final override fun onEventReceive(eventId: Int, vararg args: Any?) = Unit

    /**
     * Called by checkIfLastActivityDestroying each time it finds the activities list empty, before
     * the managers are torn down.
     */
    abstract fun initialize()
}
