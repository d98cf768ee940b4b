package app.checkout

import app.actions.SimpleBaseFragment
import com.almedex.ceptesok.controller.fragment.myorders.MyOrdersFragment
import com.almedex.ceptesok.model.entity.DateRangeOption
import app.permission.BaseManager

class MyOrdersDateFilter : BaseManager() {

    companion object {
        var instance: MyOrdersDateFilter? = null
    }

    var dateRange: DateRangeOption? = null

    override fun onDestroyed() {
        instance = null
    }

    /**
     * Attaching MyOrdersFragment clears the date range and destroys this instance, so the next
     * getInstance returns a fresh one with no range.
     */
    override fun onFragmentAttached(fragment: SimpleBaseFragment<*>) {
        if (fragment is MyOrdersFragment) {
            dateRange = null
            destroy()
        }
    }

    object InstanceHolder {
        fun getInstance(): MyOrdersDateFilter {
            if (instance == null) instance = MyOrdersDateFilter()
            return instance!!
        }
    }
}
