/*
 * A Fragment base that builds its view by inflating the ViewBinding named by its type argument,
 * then runs setup hooks in a fixed order and hands lifecycle callbacks on to open hooks. Almost
 * every hook is skipped while the host activity reports it was recreated. EventBus events are
 * routed by receive type: some are delivered at once, some are dropped and some are queued until
 * the fragment is resumed and not hidden. Pause and resume walk the BaseLayout views collected
 * under the root and toggle their detached flag. Visibility changes are passed down to child
 * fragments of this same base type.
 */
package app.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import app.api2.ApiEndpoint
import app.api2.ApiListener
import app.permission.EventBus
import app.ui.base.BaseLayout
import androidx.viewbinding.ViewBinding
import app.api2.ApiRequest
import app.api2.BaseResponse
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Unchecked casts are needed because the inflated binding is only known as a reflected Class at
 * runtime.
 */
@Suppress("UNCHECKED_CAST")
open class BaseBindingFragment<T : ViewBinding> : Fragment(), ApiListener,
    EventBus.EventListener, EventBus.InternalEventListener {
    /**
     * Filled by prepareBinding; reading binding before onCreateView has run throws
     * NullPointerException through the !! operator.
     */
    private var mBinding: T? = null
    /**
     * Copied from the host activity on each onCreateView; when true, the onCreated, initialize,
     * onDestroyed, start, stop, pause, resume and visibility hooks are all skipped.
     */
    var isActivityRecreated: Boolean = false
        private set

    private var vgFragmentContainer: ViewGroup? = null
    private var vgRoot: ViewGroup? = null

    /**
     * True only while the fragment is resumed and not hidden; it decides whether deferred events
     * are delivered now or queued.
     */
    private var mIsVisibleForAfterVisibleEvents: Boolean = false
    /**
     * Deferred events kept in arrival order until triggerWaitingEventsForAfterVisible replays and
     * clears them.
     */
    private var mWaitingEventsForAfterVisible: ArrayList<EventBus.Event> = ArrayList()
    /**
     * Starts true so the first onResume passes its guard; together with onPause it keeps pause and
     * resume strictly alternating.
     */
    private var mIsPaused: Boolean = true

    val binding: T
        get() = mBinding!!

    override fun onApiRequestSend(endpoint: ApiEndpoint, baseRequest: ApiRequest) {
    }

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws ClassCastException if the host is not a BaseActivity.
        val hostActivity = activity as BaseActivity<*>
        isActivityRecreated = hostActivity.isRecreated
        vgFragmentContainer = container
        // The binding must exist before onCreated and initialize run, so subclasses can use
        // binding inside them.
        prepareBinding()
        if (!isActivityRecreated) {
            onCreated()
            initialize()
        }
        return vgRoot
    }

    open fun onCreated() {
    }

    open fun createViews() {
    }

    open fun assignObjects() {
    }

    open fun setListeners() {
    }

    open fun prepareUI() {
    }

    override fun onEventReceive(eventId: Int, vararg args: Any?) {
    }

    final override fun onDestroy() {
        super.onDestroy()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        if (!isActivityRecreated) {
            onDestroyed()
        }
    }

    open fun onDestroyed() {
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hidden is inverted, so hiding a fragment becomes onVisibilityChange(false).
        onVisibilityChange(!hidden)
    }

    open fun onHide() {
    }

    /**
     * IMMEDIATELY is always delivered and ONLY_VISIBLE is delivered only while visible, otherwise
     * dropped. Any other type is delivered while visible or queued; for example, an event arriving
     * while hidden is replayed when the fragment is shown or next resumes unhidden.
     */
    final override fun onInternalEventReceive(event: EventBus.Event) {
        val data = event.data
        val eventId = event.eventId
        val receiveType = event.receiveType
        if (receiveType == EventBus.ReceiveType.IMMEDIATELY) {
            onEventReceive(eventId, *data)
            return
        }
        if (receiveType == EventBus.ReceiveType.ONLY_VISIBLE) {
            if (mIsVisibleForAfterVisibleEvents) {
                onEventReceive(eventId, *data)
                return
            }
            return
        }
        if (mIsVisibleForAfterVisibleEvents) {
            onEventReceive(eventId, *data)
        } else {
            mWaitingEventsForAfterVisible.add(event)
        }
    }

    open fun onLayoutReady() {
    }

    final override fun onPause() {
        super.onPause()
        // Runs once per resume; a second onPause without an onResume in between does nothing.
        if (!isActivityRecreated && !mIsPaused) {
            mIsPaused = true
            mIsVisibleForAfterVisibleEvents = false
            onPaused()
            val collect = BaseLayout.Collector.collect(vgRoot!!)
            val size = collect.size
            var i = 0
            while (i < size) {
                val item = collect[i]
                i++
                val baseLayout = item as BaseLayout
                if (!baseLayout.detached) {
                    baseLayout.detached = true
                    baseLayout.onPause()
                    baseLayout.checkVisibleOnScreen()
                }
            }
        }
    }

    open fun onPaused() {
    }

    final override fun onResume() {
        super.onResume()
        if (!isActivityRecreated && mIsPaused) {
            mIsPaused = false
            // A resumed but hidden fragment stays invisible, so deferred events keep queuing.
            mIsVisibleForAfterVisibleEvents = !isHidden
            onResumed()
            if (!isHidden) {
                triggerWaitingEventsForAfterVisible()
            }
            val collect = BaseLayout.Collector.collect(vgRoot!!)
            val size = collect.size
            var i = 0
            while (i < size) {
                val item = collect[i]
                i++
                val baseLayout = item as BaseLayout
                // Layouts marked detached by the last pause get onFirstAttach again on every such
                // resume.
                if (baseLayout.detached) {
                    baseLayout.detached = false
                    baseLayout.onFirstAttach()
                    baseLayout.checkVisibleOnScreen()
                }
            }
        }
    }

    open fun onResumed() {
    }

    open fun onShow() {
    }

    final override fun onStart() {
        super.onStart()
        if (!isActivityRecreated) {
            onStarted()
        }
    }

    open fun onStarted() {
    }

    final override fun onStop() {
        super.onStop()
        if (!isActivityRecreated) {
            onStopped()
        }
    }

    open fun onStopped() {
    }

    /**
     * Called from onHiddenChanged and recursively by parent fragments, so a whole subtree of
     * BaseBindingFragment children follows one show or hide.
     */
    fun onVisibilityChange(visible: Boolean) {
        if (!isActivityRecreated) {
            mIsVisibleForAfterVisibleEvents = visible
            onVisibilityChanged(visible)
            if (visible) {
                onShow()
                triggerWaitingEventsForAfterVisible()
            } else {
                onHide()
            }
            // The child fragment manager can only be read while the fragment is added; Android
            // throws IllegalStateException otherwise.
            if (isAdded) {
                val iterator = childFragmentManager.fragments.iterator()
                while (iterator.hasNext()) {
                    val f = iterator.next()
                    if (f is BaseBindingFragment<*>) {
                        f.onVisibilityChange(visible)
                    }
                }
            }
        }
    }

    open fun onVisibilityChanged(visible: Boolean) {
    }

    /**
     * Order is fixed: views are created before objects are assigned, listeners are set after both,
     * and the layout listener is registered last.
     */
    private fun initialize() {
        createViews()
        assignObjects()
        setListeners()
        prepareUI()
        listenOnLayoutReady()
    }

    private fun listenOnLayoutReady() {
        val rootView = vgRoot
        if (rootView != null) {
            val observer = rootView.viewTreeObserver
            if (observer != null) {
                observer.addOnGlobalLayoutListener(LayoutReadyListener(rootView, this))
            }
        }
    }

    // Inflates the binding class given as type argument through its static inflate()
    private fun prepareBinding() {
        // Climbs superclasses until one is parameterized. For class A :
        // BaseBindingFragment<ABinding>() this takes no steps; for class B : A() it takes one and
        // finds ABinding.
        var baseClass: Type = javaClass.genericSuperclass
        while (baseClass !is ParameterizedType) {
            baseClass = (baseClass as Class<*>).genericSuperclass
        }
        val genericType = baseClass.actualTypeArguments[0]
        // The first type argument must be a concrete class, not a type variable, or this cast
        // fails.
        val bindingClass: Class<*> = genericType as Class<*>
        // Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the binding class with
        // attachToParent false, since the fragment returns the root view itself.
        mBinding = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, LayoutInflater.from(context), vgFragmentContainer, false) as T
        // The binding root must be a ViewGroup.
        vgRoot = mBinding!!.root as ViewGroup
    }

    private fun triggerWaitingEventsForAfterVisible() {
        val iterator = mWaitingEventsForAfterVisible.iterator()
        while (iterator.hasNext()) {
            val event = iterator.next()
            val data = event.data
            onEventReceive(event.eventId, *data)
        }
        // Cleared only after all queued events have been delivered.
        mWaitingEventsForAfterVisible.clear()
    }

    class LayoutReadyListener(val view: ViewGroup, val fragment: BaseBindingFragment<*>) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Removes itself on the first global layout, so onLayoutReady runs once per initialize,
         * posted to run after the current layout pass.
         */
        override fun onGlobalLayout() {
            val observer = view.viewTreeObserver
            if (observer != null) {
                observer.removeOnGlobalLayoutListener(this)
            }
            view.post { fragment.onLayoutReady() }
        }
    }
}
