/*
 * Holds one delivery slot's raw fields and derives display text from them: a Turkish-locale day
 * label parsed from the raw date, and a two-decimal fee taken from the first delivery-fee entry.
 */
package g2m.model.entity

import app.ui.util.DateUtils

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

data class G2MSlot(
    val id: Long? = null,
    val date: String? = null,
    val estimatedDeliveryDate: String? = null,
    val deliveryMessage: String? = null,
    val cutOffTime: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val slotTime: String? = null,
    val type: String? = null,
    val slotType: String? = null,
    val shipmentType: String? = null,
    val capacity: Int? = null,
    val currentOrderCount: Int? = null,
    val virtualWarehouseId: Long? = null,
    val virtualWarehouseDeliveryFeeDto: ArrayList<G2MDeliveryFee>? = null
) {

    /**
     * Only the first fee entry counts; a null or empty list yields null.
     */
    val deliveryFeeValue: BigDecimal?
        get() = virtualWarehouseDeliveryFeeDto?.firstOrNull()?.deliveryFee

    val formattedDate: String
        get() = if (date.isNullOrEmpty()) {
            ""
        } else {
            // Any parse failure, such as a date not matching the pattern, yields an empty string
            // instead of throwing.
            try {
                SimpleDateFormat(DateUtils.DatePattern.YYYY_MM_DD_HH_MM_SS.value, Locale("tr")).apply {
                    // Parser and formatter share one zone, so the shown day does not follow the
                    // device zone.
                    timeZone = TimeZone.getTimeZone(DateUtils.TimeZoneType.GMT_PLUS_3.value)
                }.parse(date)?.let {
                    SimpleDateFormat(DateUtils.DatePattern.D_MMMM_EEEE.value, Locale("tr")).apply {
                        timeZone = TimeZone.getTimeZone(DateUtils.TimeZoneType.GMT_PLUS_3.value)
                    }.format(it)
                } ?: ""
            } catch (e: Exception) {
                ""
            }
        }


    val formattedDeliveryFee: String
        get() = deliveryFeeValue?.takeIf { it > BigDecimal.ZERO }?.let {
            String.format(Locale("tr"), "%.2f TL", it)
        } ?: ""
}
