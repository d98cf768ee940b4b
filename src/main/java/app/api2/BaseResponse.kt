package app.api2

import android.content.Context
import com.almedex.ceptesok.model.entity.Error
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

/**
 * Base of every API response. The server answers {"success":..,"message":..,"errors":[..],
 * "data":{..}}; VolleyRequest lifts the fields under "data" to the top level before parsing, so
 * subclasses declare the payload fields only. Transient fields are filled by the client.
 */
open class BaseResponse : java.io.Serializable {

    @Transient
    lateinit var request: ApiRequest

    @Transient
    lateinit var endpoint: ApiEndpoint

    @Transient
    var apiErrorType: ErrorType? = null

    @Transient
    var statusCode: ApiSource = ApiSource.Unknown

    /** The JSON the response was parsed from, after the data lift. */
    @Transient
    var responseString: String? = null

    @SerializedName("success")
    private var successFlag: Boolean? = null

    var message: String? = null

    var errors: List<Error>? = null

    /** A message the server sends with a failure; ApiManager puts an unparsable error body here. */
    @SerializedName("errorMessage")
    open var serverErrorMessage: String? = null

    /** The server reported an error, by a false success flag or by a list of errors. */
    val isError: Boolean
        get() = successFlag == false || !errors.isNullOrEmpty()

    var isSuccess: Boolean
        get() = successFlag != false && !isError && apiErrorType == null
        set(value) {
            successFlag = value
        }

    open val isServerErrorReceived: Boolean
        get() = isError && (!serverErrorMessage.isNullOrBlank() || !message.isNullOrBlank())

    open val serverSuccessMessage: String?
        get() = if (isError) null else message

    /**
     * The server's own message when it sent one, otherwise the text for [apiErrorType].
     */
    fun getErrorMessage(context: Context?): String {
        val serverMessage = serverErrorMessage?.takeIf { it.isNotBlank() } ?: message?.takeIf { it.isNotBlank() }
        if (serverMessage != null) {
            return serverMessage
        }
        val type = apiErrorType ?: ErrorType.UNKNOWN
        return context?.getString(type.errorMessageResId) ?: type.name
    }

    fun toJson(): String = GsonBuilder().disableHtmlEscaping().create().toJson(this)
}

/** VolleyRequest's name for the parsed type. */
typealias ApiResponse = BaseResponse
