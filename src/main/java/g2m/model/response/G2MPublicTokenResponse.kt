/*
 * Has the same shape as the auth token response, with Gson mapping the snake_case token keys onto
 * these fields.
 */
package g2m.model.response

import app.api2.BaseResponse
import com.google.gson.annotations.SerializedName

class G2MPublicTokenResponse : BaseResponse() {

    @SerializedName("access_token")
    var accessToken: String? = null

    @SerializedName("token_type")
    var tokenType: String? = null

    @SerializedName("refresh_token")
    var refreshToken: String? = null
}
