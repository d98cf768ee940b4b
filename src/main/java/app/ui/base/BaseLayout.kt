/*
 * Base FrameLayout for views that inflate their own ViewBinding by reflection the first time they
 * attach to a window. After inflating, it runs onPreInflate, onBindingCreated, onSetupViews and
 * onLayoutReady in that order, and posts onStart once. While attached, the view is registered with
 * its BaseActivity and with EventBus.internalListeners. Detaching undoes those registrations,
 * calls onPause once, destroys the managers and cancels scheduled work. Incoming events are
 * handled according to their ReceiveType, and some are held until the view becomes visible. When
 * isBannerLayout is true, checkVisibleOnScreen keeps polling and reports changes through
 * onVisibleChanged.
 */
package app.ui.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.api2.ApiRequest
import app.api2.BaseResponse
import app.api2.ApiEndpoint
import app.api2.ApiListener
import androidx.viewbinding.ViewBinding
import app.permission.BaseManager
import app.permission.EventBus
import app.tasks.DelayedActionHelper
import app.util.ViewUtils
import com.almedex.ceptesok.view.layout.BannersLayout
import app.actions.BaseActivity
import app.actions.SimpleBaseFragment
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.jvm.internal.Ref

abstract class BaseLayout<T : ViewBinding> : FrameLayout, ApiListener, EventBus.EventListener, EventBus.InternalEventListener {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    
    companion object {
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_VALUE = 0

        // The layout only serves to reach sendEvent, which dispatches through EventBus like any
        // other event.
        fun sendImmediate(baseLayout: BaseLayout<*>, eventId: Int, vararg args: Any) {
            baseLayout.sendEvent(eventId, EventBus.ReceiveType.IMMEDIATELY, *args)
        }
    }
    
    object Collector {
        /**
         * Searches depth first, so each BaseLayout comes before the nested BaseLayouts inside it.
         * Because a BaseLayout is itself a ViewGroup, it is both added and searched.
         */
        fun collect(parentView: ViewGroup): ArrayList<BaseLayout<*>> {
            val list = ArrayList<BaseLayout<*>>()
            
            for (i in 0 until parentView.childCount) {
                val child = parentView.getChildAt(i)

                if (child is BaseLayout<*>) {
                    list.add(child)
                }

                if (child is ViewGroup) {
                    list.addAll(collect(child))
                }
            }
            
            return list
        }
    }
    
    
    
    /**
     * Set in init except in edit mode.
     */
    lateinit var activity: BaseActivity<*>
    private var _binding: T? = null
    /**
     * Throws until the first onAttachedToWindow has inflated the binding.
     */
    val binding: T
        get() = _binding!!
    
    val managers = ArrayList<BaseManager>()
    
    /**
     * Holds events of the queued receive type that arrive while the view is not visible. They are
     * replayed in arrival order on the next VISIBLE change.
     */
    protected val pendingEvents = ArrayList<EventBus.Event>()
    protected val scheduler = DelayedActionHelper()

    /**
     * Holds runnables passed to post before inflation. They run synchronously once inflation and
     * the setup hooks are done.
     */
    private val pendingRunnables = ArrayList<Runnable>()
    
    var inflated = false
    protected var visible = false
    var initPosted = false
    // android.view.View has a hidden setDetached(boolean) on SDK 35: keep this setter off that name
    @set:JvmName("setDetachedState")
    var detached = true
    var onScreen = false
    
    init {
        if (!isInEditMode) {
            // Follows the chain of ContextWrapper.baseContext until the chain ends. first throws
            // NoSuchElementException if no context in that chain is a BaseActivity.
            activity = generateSequence(context) { (it as? android.content.ContextWrapper)?.baseContext }.first { it is BaseActivity<*> } as BaseActivity<*>
        }
    }
    
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // inflate binding just in time
        if (!inflated) {
            inflated = true
            
            // walk up the hierarchy to the superclass that carries the binding type argument
            var genericSuperclass: Type? = javaClass.genericSuperclass
            // Climbs the superclasses until one is parameterized. For example, with Bar : Foo and
            // Foo : BaseLayout<FooBinding>, Bar's superclass is the plain class Foo, so the loop
            // steps once to reach BaseLayout<FooBinding>.
            while (genericSuperclass !is ParameterizedType) {
                genericSuperclass = (genericSuperclass as Class<*>).genericSuperclass
            }
            val cls = (genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
            // Looks up the static inflate(LayoutInflater, ViewGroup, boolean) of the binding
            // class. It is invoked with a null receiver and attachToParent set to false, and
            // addView then attaches the root.
            val method = cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            @Suppress("UNCHECKED_CAST")
            _binding = method.invoke(null, LayoutInflater.from(context), this, false) as T
            addView(binding.root)
            
            // onPreInflate runs even in edit mode, while the remaining hooks and the pending
            // runnables do not.
            onPreInflate()
            
            if (!isInEditMode) {
                onBindingCreated()
                onSetupViews()
                onLayoutReady()

                // Set once per instance, so onStart is posted only on the first
                // inflation; inflated is already true, so it goes to the real queue.
                if (!initPosted) {
                    initPosted = true
                    post { onStart() }
                }

                // These run before the onStart posted above, since that call goes to the real
                // message queue.
                for (pendingRunnable in pendingRunnables) {
                    pendingRunnable.run()
                }
                pendingRunnables.clear()
            }
        }

        // Registration happens on every attach, not only the first.
        if (!isInEditMode) {
            val activity = this.activity
            activity.addBaseLayout(this)
            activity.addApiListener(this)
            EventBus.internalListeners.add(this)
        }

        // detached starts true and is set back to true on each detach, so onFirstAttach runs on
        // every attach that follows a detach, including the first one.
        if (detached) {
            detached = false
            onFirstAttach()
            checkVisibleOnScreen()
        }

        checkVisibleOnScreen()
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // The guard means onPause runs only once per attach.
        if (!detached) {
            detached = true
            onPause()
            checkVisibleOnScreen()
        }

        val activity = this.activity
        activity.removeBaseLayout(this)
        activity.removeApiListener(this)
        EventBus.internalListeners.remove(this)

        for (manager in managers) {
            manager.destroy()
        }
        
        // Stops the pending checkVisibleOnScreen polls and other scheduled actions, and the
        // repeating postDelayedTask tasks; onFirstAttach posts them again on the next attach.
        checkVisibleOnScreen()
        scheduler.cancelAll()
        // Runnables posted through a Handler carry message what 0, so removeMessages(0) drops the
        // pending repeats that postDelayedTask scheduled.
        scheduler.handlers.values.forEach { handlers -> handlers.forEach { it.removeMessages(0) } }
        scheduler.handlers.clear()
    }

    protected open fun onPreInflate() {

    }
    
    protected open fun onBindingCreated() {
        
    }

    protected open fun onLayoutReady() {

    }

    protected open fun onSetupViews() {

    }


    fun getColor2(id: Int): Int {
        return context.getColor(id)
    }
    
    fun getString2(id: Int): String {
        return context.getString(id)
    }

    fun getString(id: Int): String = getString2(id)
    fun getString(id: Int, vararg args: Any?): String = getFormattedString(id, *args)

    fun getFormattedString(id: Int, vararg args: Any?): String {
        return context.getString(id, *args)
    }

    open fun onPairChanged(top: SimpleBaseFragment<*>?, bottom: SimpleBaseFragment<*>?) {
        
    }

    open fun onPause() {

    }

    open fun onFirstAttach() {

    }

    open fun onStart() {

    }

    open fun onRelease() {

    }

    // The containing page's lifecycle, passed on by BasePage.
    open fun onContainingActivityStarted() = onStart()

    open fun onContainingActivityPaused() = onPause()

    open fun onContainingActivityResumed() {}

    open fun onContainingActivityStopped() {}

    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}

    open fun onVisibleChanged(visible: Boolean) {
    }
    
    /**
     * IMMEDIATELY events are always delivered. ONLY_VISIBLE events are delivered only while
     * visible and are dropped otherwise. Any other receive type is delivered at once if visible,
     * or queued in pendingEvents if not. For example, an ONLY_VISIBLE event that arrives while the
     * view is hidden is lost, but a queued-type event arrives later.
     */
    final override fun onInternalEventReceive(event: EventBus.Event) {
        val eventId = event.eventId
        val data = event.data
        val receiveType = event.receiveType
        
        if (receiveType == EventBus.ReceiveType.IMMEDIATELY) {
            onEventReceive(eventId, *data)
            return
        }
        
        if (receiveType == EventBus.ReceiveType.ONLY_VISIBLE) {
            if (visible) {
                onEventReceive(eventId, *data)
            }
            return
        }
        
        if (visible) {
            onEventReceive(eventId, *data)
        } else {
            pendingEvents.add(event)
        }
    }
    
    final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // visible starts false and follows the last reported visibility. Events of the queued type
        // therefore wait until a VISIBLE change is reported.
        visible = visibility == View.VISIBLE
        if (visible) {
            for (pendingEvent in pendingEvents) {
                onEventReceive(pendingEvent.eventId, *pendingEvent.data)
            }
            pendingEvents.clear()
        }
        
        checkVisibleOnScreen()
    }
    
    /**
     * Does nothing unless isBannerLayout is true. The view counts as on screen only when ViewUtils
     * agrees and the view is not detached. For example, after a detach the next call reports false
     * and fires onVisibleChanged(false).
     */
    fun checkVisibleOnScreen() {
        if (!isBannerLayout()) return

        val newOnScreen = ViewUtils.isVisibleOnScreen(this) && !detached
        if (onScreen != newOnScreen) {
            onScreen = newOnScreen
            onVisibleChanged(onScreen)
        }
        
        // While attached, each call schedules another check right away and one after 1000 ms.
        // onDetachedFromWindow stops them with scheduler.cancelAll.
        if (isAttachedToWindow) {
            scheduler.post(this::checkVisibleOnScreen)
            scheduler.postDelayed(this::checkVisibleOnScreen, 1000L)
        }
    }

    open fun isBannerLayout(): Boolean {
        return this is BannersLayout
    }

    fun sendEvent(eventId: Int, receiveType: EventBus.ReceiveType = EventBus.ReceiveType.IMMEDIATELY, vararg args: Any?) {
        EventBus.dispatch(eventId, receiveType, *args)
    }

    fun sendImmediate(eventId: Int, vararg args: Any?) = sendEvent(eventId, EventBus.ReceiveType.IMMEDIATELY, *args)

    /**
     * Returns whatever activity.sendRequest returns, while sendRequest2 discards it.
     */
    fun sendRequest(request: ApiRequest, showProgress: Boolean = false) = activity.sendRequest(request, showProgress)

    fun sendRequest2(request: ApiRequest, showProgress: Boolean = false) {
        activity.sendRequest(request, showProgress)
    }
    
    override fun onEventReceive(eventId: Int, vararg args: Any?) {
        
    }
    
    override fun onApiResponseReceive(endpoint: ApiEndpoint, response: BaseResponse, success: Boolean) {

    }

    /**
     * Marked final as a no-op, so subclasses cannot react to outgoing requests here.
     */
    final override fun onApiRequestSend(endpoint: ApiEndpoint, request: ApiRequest) {
    }

    /**
     * Each call creates its own main-looper Handler. The runnable reaches itself through the Ref
     * and reposts after every run, so task runs every 8000 ms, starting 8000 ms from now, until it
     * is cancelled. The handlers are stored under the task object itself.
     */
    fun postDelayedTask(task: () -> Unit) {
        val handlers = scheduler.handlers
        val handler = Handler(Looper.getMainLooper())
        val bgRunnable = Ref.ObjectRef<Runnable>().apply {
            element = Runnable { task(); handler.postDelayed(element, 8000L) }
        }
        handler.postDelayed(bgRunnable.element, 8000L)
        if (!handlers.containsKey(task)) {
            handlers[task] = ArrayList()
        }
        handlers[task]!!.add(handler)
    }

    /**
     * Only cancels if given the same task instance that was passed to postDelayedTask, because
     * that object is the map key. Every repeating handler stored for it is stopped.
     */
    fun cancelDelayed(task: () -> Unit) {
        val handlers = scheduler.handlers
        handlers[task]?.forEach {
            it.removeMessages(0)
        }
        handlers.remove(task)
    }
    
    /**
     * Before inflation, a non-null runnable is queued and false is returned, and a null one is
     * ignored. In edit mode the queue is never run.
     */
    final override fun post(runnable: Runnable?): Boolean {
        return if (inflated) {
            super.post(runnable)
        } else {
            if (runnable != null) {
                pendingRunnables.add(runnable)
            }
            false
        }
    }
}
