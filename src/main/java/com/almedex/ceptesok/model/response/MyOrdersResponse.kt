/*
 * Wraps one page of orders with its paging data and merges them into a growing list of order view
 * states.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

import com.almedex.ceptesok.model.entity.MyOrder
import com.almedex.ceptesok.model.entity.Page
import com.almedex.ceptesok.model.enum_.MyOrderItemViewState

class MyOrdersResponse : BaseResponse() {

    var content: List<MyOrder>? = null
        private set
    var page: Page? = null
        private set

    /**
     * Returns a new list: page 0 starts empty, and later pages reuse the earlier items. For
     * example, with 3 total pages, index 1 ends in Loading and index 2 ends in ChangeMarket.
     */
    fun getList(pageIndex: Int, list: ArrayList<MyOrderItemViewState>?): ArrayList<MyOrderItemViewState> {
        val items = ArrayList<MyOrderItemViewState>()

        if (pageIndex != 0) {
            //keep the previous items without their trailing loading items
            if (list != null) {
                // Dropping the old trailing Loading entries leaves a single marker, at the end.
                items.addAll(list.dropLastWhile { it is MyOrderItemViewState.Loading })
            }
        }

        val content = this.content
        if (content != null) {
            items.addAll(content.map { MyOrderItemViewState.OrderItem(it) })
        }

        val totalPages = page?.totalPages!!
        if (totalPages - 1 <= pageIndex) {
            items.add(MyOrderItemViewState.ChangeMarket)
        } else {
            items.add(MyOrderItemViewState.Loading)
        }

        return items
    }

}
