package app.actions

import android.os.Bundle
import androidx.viewbinding.ViewBinding

open class FragmentStackController<T : ViewBinding>: ManagedFragment<T>() {

    private var mRootFragment: SimpleBaseFragment<*>? = null

    // Falls back to this fragment itself when it is not nested
    var rootFragment: SimpleBaseFragment<*>?
        get() = mRootFragment ?: this as SimpleBaseFragment<*>
        set(value) {
            // Setting null makes this fragment its own root again and makes isNestedFragment
            // false.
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
    fun isNestedFragment(): Boolean {
        return mRootFragment != null
    }

    open fun onBackPressed(): Boolean {
        return false
    }

    /**
     * requestCode defaults to 0 and is passed unchanged to the activity.
     */
    fun <T : SimpleBaseFragment<*>> showNestedFragment(
        fragmentClass: Class<T>, contentArgs: Bundle? = null, requestCode: Int = 0
    ) {
        baseActivity.showNestedFragment(fragmentClass, contentArgs, requestCode)
    }

    open fun onCurrentFragmentChange(
        previousFragment: SimpleBaseFragment<*>?, currentFragment: SimpleBaseFragment<*>?
    ) {
    }

    fun <T : SimpleBaseFragment<*>> showActivityFragment(
        fragmentClass: Class<T>, contentArgs: Bundle? = null, requestCode: Int = 0
    ) {
        baseActivity.showActivityFragment(fragmentClass, contentArgs, requestCode)
    }
}
