/*
 * Row types for an order list: an order that wraps MyOrder, a change-market row, or a loading row.
 */
package com.almedex.ceptesok.model.enum_

import com.almedex.ceptesok.model.entity.MyOrder

sealed class MyOrderItemViewState {
    data class OrderItem(val order: MyOrder) : MyOrderItemViewState()
    object ChangeMarket : MyOrderItemViewState()
    object Loading : MyOrderItemViewState()
}
