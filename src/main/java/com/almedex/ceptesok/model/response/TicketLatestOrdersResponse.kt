/*
 * Holds latest orders and rebuilds them as new TicketLatestOrder objects.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.TicketLatestOrder

class TicketLatestOrdersResponse : BaseResponse() {
        var content: List<TicketLatestOrder>? = null

        /**
         * Null content gives an empty list; each copy keeps id, finalTotalPrice and createdAt and
         * passes false as the fourth argument.
         */
        fun getLatestOrders(): List<TicketLatestOrder> {
                val list: MutableList<TicketLatestOrder> = mutableListOf()
                content?.forEach {
                        list.add(TicketLatestOrder(it.id, it.finalTotalPrice, it.createdAt, false))
                }
                return list
        }
}
