/*
 * Keeps the estimated delivery date string exactly as received and offers a readable Turkish
 * rendering of it on request.
 */
package g2m.model.response

import app.api2.BaseResponse
import java.text.SimpleDateFormat
import java.util.Locale

class G2MGetEstimatedDeliveryDateResponse : BaseResponse() {

    var estimatedDeliveryDate: String? = null
        private set

    /**
     * API'den gelen tarihi kullanıcı dostu formata çevirir.
     * Örnek: "20 Eylül Cuma"
     */
    fun getFormattedDate(): String? {
        // If the date is missing, this returns null. Any exception during parsing is caught and
        // also returns null, so callers must handle null.
        return estimatedDeliveryDate?.let { dateStr ->
            try {
                // The input must follow the yyyy-MM-dd HH:mm:ss pattern.
                val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("tr"))
                val date = inputFormat.parse(dateStr)

                date?.let {
                    // The output uses an unpadded day, the full Turkish month name and the full
                    // weekday name, and drops the time.
                    val outputFormat = SimpleDateFormat("d MMMM EEEE", Locale("tr"))
                    outputFormat.format(it)
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
