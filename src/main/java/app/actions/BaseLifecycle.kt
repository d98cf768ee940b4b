/*
 * Builds the activity's view from its binding type argument, then calls the subclass hooks in a
 * fixed order: onCreated, createViews, assignObjects, setListeners, prepareUI, and onLayoutReady
 * after the first layout. Resume and pause hooks are paired through mIsPaused. Event-bus events
 * are routed by receive type, and AFTER_VISIBLE events are queued until the next resume.
 */
package app.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.api2.ApiEndpoint
import app.api2.ApiListener
import app.api2.ApiRequest
import app.api2.BaseResponse
import app.permission.EventBus
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Base activity that inflates the binding named by T and turns the platform lifecycle into the
 * on*ed hooks the pages override. An activity restored from saved state (recreated) skips the
 * hooks, like the fragments it hosts.
 */
@Suppress("UNCHECKED_CAST")
abstract class BaseLifecycle<T : ViewBinding> : AppCompatActivity(), ApiListener,
    EventBus.EventListener, EventBus.InternalEventListener {

    private var mBinding: T? = null
    /**
     * Starts true so the first onResume runs onResumed, and makes each resume or pause hook fire
     * once per transition.
     */
    private var mIsPaused: Boolean = true
    /**
     * Events held while paused; they are replayed in arrival order on resume and then cleared.
     */
    private val mWaitingEventsForAfterVisible: ArrayList<EventBus.Event> = ArrayList()

    var isRecreated: Boolean = false
        private set

    // Set once the first layout pass has completed (just before onLayoutReady runs).
    @JvmField var mIsLayoutReady = false

    fun isLayoutReady(): Boolean = mIsLayoutReady

    val binding: T
        get() = mBinding!!

    open fun getStatusBarScrimColor(): Int? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any saved state marks the activity as recreated for its whole life, so none of the hooks
        // run here or in later callbacks.
        isRecreated = savedInstanceState != null
        prepareBinding()
        setContentView(binding.root)
        getStatusBarScrimColor()?.let { window.statusBarColor = it }
        if (!isRecreated) {
            onCreated()
            createViews()
            assignObjects()
            setListeners()
            prepareUI()
            val root = binding.root
            root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed on the first callback so onLayoutReady runs once, not on every later
                    // layout.
                    root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Posted so it runs after the current layout pass has finished.
                    root.post { mIsLayoutReady = true; onLayoutReady() }
                }
            })
        }
    }

    open fun onCreated() {}
    open fun createViews() {}
    open fun assignObjects() {}
    open fun setListeners() {}
    open fun prepareUI() {}
    open fun onLayoutReady() {}
    open fun onStarted() {}
    open fun onResumed() {}
    open fun onPaused() {}
    open fun onStopped() {}
    open fun onDestroyed() {}

    final override fun onStart() {
        super.onStart()
        if (!isRecreated) onStarted()
    }

    final override fun onResume() {
        super.onResume()
        if (!isRecreated && mIsPaused) {
            mIsPaused = false
            onResumed()
            // A copy is iterated so that handlers which change the list do not break the loop.
            mWaitingEventsForAfterVisible.toList().forEach { onEventReceive(it.eventId, *it.args) }
            mWaitingEventsForAfterVisible.clear()
        }
    }

    final override fun onPause() {
        super.onPause()
        if (!isRecreated && !mIsPaused) {
            mIsPaused = true
            onPaused()
        }
    }

    final override fun onStop() {
        super.onStop()
        if (!isRecreated) onStopped()
    }

    final override fun onDestroy() {
        super.onDestroy()
        if (!isRecreated) onDestroyed()
    }

    override fun onApiRequestSend(endpoint: ApiEndpoint, baseRequest: ApiRequest) {}

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {}

    override fun onEventReceive(eventId: Int, vararg data: Any?) {}

    /**
     * IMMEDIATELY always delivers, ONLY_VISIBLE is dropped while paused, AFTER_VISIBLE waits for the
     * next resume.
     */
    final override fun onInternalEventReceive(event: EventBus.Event) {
        // A recreated activity stays paused, so only IMMEDIATELY events reach it.
        when {
            event.receiveType == EventBus.ReceiveType.IMMEDIATELY || !mIsPaused -> onEventReceive(event.eventId, *event.args)
            event.receiveType == EventBus.ReceiveType.AFTER_VISIBLE -> mWaitingEventsForAfterVisible.add(event)
        }
    }

    // Inflates the binding class given as type argument through its static inflate(LayoutInflater)
    private fun prepareBinding() {
        // Climbs from the concrete class until a superclass carries type arguments; for example,
        // MyActivity : BaseLifecycle<MyBinding> stops at once and yields MyBinding.
        var baseClass: Type = javaClass.genericSuperclass
        while (baseClass !is ParameterizedType) {
            baseClass = (baseClass as Class<*>).genericSuperclass
        }
        // The first type argument must be a concrete class; a type variable here would fail the
        // cast.
        val bindingClass = baseClass.actualTypeArguments[0] as Class<*>
        // The three-argument inflate with a null parent and attach false builds the tree
        // unattached, and setContentView then attaches it.
        mBinding = bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, layoutInflater, null, false) as T
    }
}
