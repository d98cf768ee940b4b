/*
 * Holds the date range chosen for the orders list in a lazily created singleton. Attaching the
 * orders fragment throws the instance away, so each visit starts with no range.
 */
package app.checkout

import app.actions.SimpleBaseFragment
import com.almedex.ceptesok.controller.fragment.myorders.MyOrdersFragment
import com.almedex.ceptesok.model.entity.DateRangeOption
import app.permission.BaseManager

class MyOrdersDateFilter : BaseManager() {

    companion object {
        @JvmField var sInstance: MyOrdersDateFilter? = null
        @get:JvmName("requireInstance")
        val instance: MyOrdersDateFilter get() = InstanceHolder.getInstance()
        fun getInstance(): MyOrdersDateFilter = InstanceHolder.getInstance()
    }

    /**
     * Null until a range is set, and null again once MyOrdersFragment attaches.
     */
    var dateRange: DateRangeOption? = null

    /**
     * Clearing sInstance is what lets getInstance build a new object after destroy().
     */
    override fun onDestroyed() {
        sInstance = null
    }

    /**
     * Attaching MyOrdersFragment clears the date range and destroys this sInstance, so the next
     * getInstance returns a fresh one with no range.
     */
    override fun onFragmentAttached(fragment: SimpleBaseFragment<*>) {
        if (fragment is MyOrdersFragment) {
            dateRange = null
            destroy()
        }
    }

    object InstanceHolder {
        @get:JvmName("instanceValue")
        val instance: MyOrdersDateFilter get() = getInstance()

        fun getInstance(): MyOrdersDateFilter {
            if (sInstance == null) sInstance = MyOrdersDateFilter()
            return sInstance!!
        }
    }
}
