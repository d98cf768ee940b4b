package app.actions

import android.os.Bundle
import androidx.viewbinding.ViewBinding

open class FragmentStackController<T : ViewBinding>: ManagedFragment<T>() {

    private var mRootFragment: SimpleBaseFragment<*>? = null

    // Falls back to this fragment itself when it is not nested
    var rootFragment: SimpleBaseFragment<*>
        get() = mRootFragment ?: this as SimpleBaseFragment<*>
        set(value) {
            // An activity-level fragment is given no root: it stays its own root and
            // isNestedFragment stays false.
            mRootFragment = value
        }

    var fragmentStack = ArrayList<SimpleBaseFragment<*>>()

    fun restartFragment(fragment: SimpleBaseFragment<*>) {
        baseActivity.restartFragment(fragment)
    }

    fun finishCurrentFragment() {
        baseActivity.finishCurrentFragment()
    }

    /**
     * This checks the backing field, because the rootFragment getter never returns null.
     */
    val isNestedFragment: Boolean
        get() = mRootFragment != null

    open fun onBackPressed(): Boolean {
        return false
    }

    /**
     * flags defaults to 0 and is passed unchanged to the activity.
     */
    fun <T : SimpleBaseFragment<*>> showNestedFragment(
        fragmentClass: Class<T>, contentArgs: Bundle? = null, flags: Int = 0
    ) {
        baseActivity.showNestedFragment(fragmentClass, contentArgs, flags)
    }

    open fun onCurrentFragmentChange(
        previousFragment: SimpleBaseFragment<*>?, currentFragment: SimpleBaseFragment<*>?
    ) {
    }

    fun <T : SimpleBaseFragment<*>> showActivityFragment(
        fragmentClass: Class<T>, contentArgs: Bundle? = null, flags: Int = 0
    ) {
        baseActivity.showActivityFragment(fragmentClass, contentArgs, flags)
    }
}
