package b3

import com.facebook.internal.Utility
import java.io.InputStream
import org.json.JSONObject

/** Facebook SDK helpers: reading a stream to text (H) and the data-processing options sent with reports (o). */
object x_2 {
    @JvmStatic
    fun H(stream: InputStream): String = Utility.readStreamToString(stream)

    @JvmStatic
    fun o(): JSONObject? = Utility.dataProcessingOptions
}
