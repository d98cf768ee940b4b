/*
 * Inflates the subclass's view binding by reflection and turns the dialog's lifecycle into a fixed
 * sequence of open hooks. onCreateView reads the host activity's recreated flag, finds the binding
 * class as the first type argument of the nearest parameterized superclass, and calls that class's
 * static inflate(inflater, container, false). It then runs the setup hooks in order and schedules
 * onLayoutReady for after the first layout. The later lifecycle overrides are final and forward to
 * their hooks only when that flag was false. The API and event listener callbacks are empty
 * defaults that subclasses override.
 */
package app.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.api2.ApiEndpoint
import app.api2.ApiListener
import app.api2.ApiRequest
import app.api2.BaseResponse
import app.permission.EventBus
import java.lang.reflect.ParameterizedType

/**
 * Base dialog fragment that inflates the binding named by T and maps the platform lifecycle to
 * the on*ed hooks, like [BaseTemplateBottomSheetDialog] does for bottom sheets. The hooks are
 * skipped when the host activity was recreated.
 */
@Suppress("UNCHECKED_CAST")
open class PageChangeListener<T : ViewBinding> : DialogFragment(), ApiListener, EventBus.EventListener {

    private var vgFragmentContainer: ViewGroup? = null
    private var vgRoot: ViewGroup? = null
    /**
     * Captured once per onCreateView from the host activity; every hook, including those in
     * onStart through onDestroyView, is skipped while it is true.
     */
    private var mIsActivityRecreated = false
    private var mBinding: T? = null

    /**
     * Throws NullPointerException when read before onCreateView has assigned mBinding.
     */
    val binding get() = mBinding!!

    open fun createViews() {}
    open fun assignObjects() {}
    open fun setListeners() {}
    open fun prepareUI() {}
    open fun onLayoutReady() {}
    open fun onCreated() {}
    open fun onDestroyed() {}
    open fun onResumed() {}
    open fun onPaused() {}
    open fun onStarted() {}
    open fun onStopped() {}

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Requires the host activity to be a BaseActivity; any other host fails here with
        // ClassCastException.
        mIsActivityRecreated = (activity as BaseActivity<*>).isRecreated
        vgFragmentContainer = container
        var type = javaClass.genericSuperclass
        // Walks up the superclass chain until a generic superclass appears. For example, a
        // subclass declared as PageChangeListener<SomeBinding> stops at once, while a plain
        // subclass of that subclass takes one more step. The first type argument of the first
        // parameterized superclass found is used, whatever its class.
        while (type !is ParameterizedType) {
            type = (type as Class<*>).genericSuperclass
        }
        // Passing false for attachToParent leaves the fragment machinery to attach the returned
        // view to the container.
        mBinding = (type.actualTypeArguments[0] as Class<*>).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, vgFragmentContainer, false) as T
        // The binding's root must be a ViewGroup, or this cast throws.
        vgRoot = mBinding!!.root as ViewGroup
        // The setup hooks run in a fixed order: onCreated, createViews, assignObjects,
        // setListeners, prepareUI. A hook may rely on the work done by the hooks before it.
        if (!mIsActivityRecreated) {
            onCreated()
            createViews()
            assignObjects()
            setListeners()
            prepareUI()
            vgRoot?.let { root ->
                root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing the listener first makes onLayoutReady run only once, even
                        // though global layout fires again on later layouts. Posting defers the
                        // call until after the current layout pass.
                        root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        root.post { onLayoutReady() }
                    }
                })
            }
        }
        return vgRoot
    }

    /**
     * Final, so subclasses react through onStarted and the other hooks rather than overriding the
     * lifecycle methods.
     */
    final override fun onStart() {
        super.onStart()
        if (!mIsActivityRecreated) onStarted()
    }

    final override fun onResume() {
        super.onResume()
        if (!mIsActivityRecreated) onResumed()
    }

    final override fun onPause() {
        super.onPause()
        if (!mIsActivityRecreated) onPaused()
    }

    final override fun onStop() {
        super.onStop()
        if (!mIsActivityRecreated) onStopped()
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        if (!mIsActivityRecreated) onDestroyed()
    }

    /**
     * Empty defaults, so a subclass overrides only the callbacks it needs.
     */
    override fun onEventReceive(eventId: Int, vararg data: Any?) {}

    override fun onApiRequestSend(endpoint: ApiEndpoint, baseRequest: ApiRequest) {}

    override fun onApiResponseReceive(endpoint: ApiEndpoint, baseResponse: BaseResponse, success: Boolean) {}
}
