/*
 * Serializable record of one shipment: its state and display texts, cargo tracking details,
 * ordered and alternative items, refunds and a status timeline.
 */
package com.almedex.ceptesok.model.entity

import com.almedex.ceptesok.model.enum_.OrderSummaryState
import com.almedex.ceptesok.model.enum_.ReturnShipmentType
import java.io.Serializable

/**
 * Every property defaults to null, so callers can build a Shipment by naming only the fields they
 * have. The button flags are nullable Booleans, so a missing value stays distinct from false.
 */
data class Shipment(
    val id: String? = null,
    val displayText: String? = null,
    val text: String? = null,
    val state: OrderSummaryState? = null,
    val stateText: String? = null,
    val stateDescText: String? = null,
    val showApprovalButton: Boolean? = null,
    val showReturnButton: Boolean? = null,
    val returnPeriodExpiredText: String? = null,
    val cargoCompanyName: String? = null,
    val cargoTrackingNo: String? = null,
    val cargoTrackingUrl: String? = null,
    val items: List<OrderItem>? = null,
    val alternativeItems: List<OrderItem>? = null,
    val refundPayments: List<Payment>? = null,
    val totalRefundAmount: Balance? = null,
    val returnShipmentType: ReturnShipmentType? = null,
    val deliveryDate: Long? = null,
    val statusTimeline: List<StatusTimelineItem>? = null
): Serializable
