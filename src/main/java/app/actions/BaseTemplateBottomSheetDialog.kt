/*
 * Hosts a bottom sheet dialog whose content is a view binding of type T, inflated by reflection
 * from the type argument the subclass declares. onCreateView records whether the host activity
 * reports itself recreated and inflates the binding. Only when it is not recreated does it run
 * createViews, assignObjects, setListeners and prepareUI in that order, then register a one-shot
 * layout listener and call onCreated. The platform lifecycle methods are final and call the
 * matching open hooks under the same flag, so subclasses override those hooks instead.
 */
package app.actions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.viewbinding.ViewBinding
import app.api2.ApiEndpoint
import app.api2.ApiListener
import app.permission.EventBus
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.api2.ApiRequest
import app.api2.BaseResponse
import java.lang.reflect.ParameterizedType

open class BaseTemplateBottomSheetDialog<T : ViewBinding> : BottomSheetDialogFragment(), ApiListener, EventBus.EventListener {

    private var vgFragmentContainer: ViewGroup? = null
    private var vgRoot: ViewGroup? = null
    /**
     * Set on each onCreateView from the host activity; while true, neither the setup steps nor any
     * lifecycle hook of this class runs.
     */
    private var mIsActivityRecreated = false

    private var mBinding: T? = null
    /**
     * Throws until prepareBinding has inflated the binding, so it is usable from createViews
     * onward, not earlier.
     */
    val binding get() = mBinding!!

    // Notifies the sheet once after the first layout pass
    class LayoutListener(
        val root: ViewGroup,
        val sheet: BaseTemplateBottomSheetDialog<*>
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removed first so the callback acts on the first layout pass only; posting defers
            // onLayoutReady until after this callback returns.
            root.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            root.post { sheet.onLayoutReady() }
        }
    }

    private fun initialize() {
        createViews()
        assignObjects()
        setListeners()
        prepareUI()
        listenOnLayoutReady()
    }

    open fun createViews() {
    }

    open fun assignObjects() {
    }

    open fun setListeners() {
    }

    open fun prepareUI() {
    }

    /**
     * vgRoot is set by prepareBinding, which onCreateView runs before initialize, so the listener
     * lands on the inflated root.
     */
    private fun listenOnLayoutReady() {
        vgRoot?.apply {
            this.viewTreeObserver?.addOnGlobalLayoutListener(
                LayoutListener(this, this@BaseTemplateBottomSheetDialog)
            )
        }
    }

    open fun onLayoutReady() {
    }

    open fun onCreated() {
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The host must be a BaseActivity, otherwise this cast throws.
        mIsActivityRecreated = (activity as BaseActivity<*>).isRecreated
        vgFragmentContainer = container
        prepareBinding()

        if (!mIsActivityRecreated) {
            initialize()
            onCreated()
        }
        return vgRoot
    }

    private fun prepareBinding() {
        var type = javaClass.genericSuperclass
        // Climbs to the nearest parameterized superclass. For Leaf extending Mid, and Mid
        // extending BaseTemplateBottomSheetDialog<X>, Leaf's superclass Mid is a plain Class, so
        // the loop steps once and reads X. X must be a concrete class, or the cast to Class below
        // throws.
        while (type !is ParameterizedType) {
            type = (type as Class<*>).genericSuperclass
        }
        // finds the generic type T
        val tType = type.actualTypeArguments[0]
        // finds the static inflate method
        val inflate = (tType as Class<*>).getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // inflates the binding
        mBinding = inflate.invoke(
            null, LayoutInflater.from(context), vgFragmentContainer, false
        ) as T

        // The binding root must be a ViewGroup, since both the layout listener and onCreateView's
        // return value use it.
        vgRoot = mBinding!!.root as ViewGroup
    }

    final override fun onDestroy() {
        super.onDestroy()
    }

    open fun onDestroyed() {
    }

    final override fun onResume() {
        super.onResume()
        if (!mIsActivityRecreated) {
            onResumed()
        }
    }

    open fun onResumed() {
    }

    final override fun onPause() {
        super.onPause()
        if (!mIsActivityRecreated) {
            onPaused()
        }
    }

    open fun onPaused() {
    }

    /**
     * onDestroyed follows the view's destruction, not the fragment's, because onDestroy above
     * calls no hook.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        if (!mIsActivityRecreated) {
            onDestroyed()
        }
    }

    override fun onEventReceive(eventTypeId: Int, vararg dataObjects: Any?) {
    }

    override fun onApiRequestSend(apiEndpoint: ApiEndpoint, request: ApiRequest) {
    }

    override fun onApiResponseReceive(
        apiEndpoint: ApiEndpoint, response: BaseResponse, isSuccess: Boolean
    ) {
    }

    open fun onStarted() {}

    final override fun onStart() {
        super.onStart()
        if (!mIsActivityRecreated) {
            onStarted()
        }
    }
    open fun onStopped() {
    }

    final override fun onStop() {
        super.onStop()
        if (!mIsActivityRecreated) {
            onStopped()
        }
    }
}
