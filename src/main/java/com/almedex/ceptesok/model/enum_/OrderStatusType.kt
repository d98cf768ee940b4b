/*
 * Gives delivered and cancelled orders their own text color resources.
 */
package com.almedex.ceptesok.model.enum_

import com.almedex.ceptesok.R

enum class OrderStatusType(val textColor: Int) {
    DELIVERED(R.color.success),
    CANCELLED(R.color.error)
}
