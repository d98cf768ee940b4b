/*
 * Holds a shipment's carrier name, tracking number and tracking URL, each optional.
 */
package app.adapter

data class TimelineCargoInfo(
    val companyName: String? = null,
    val trackingNo: String? = null,
    val trackingUrl: String? = null
)
