/*
 * Token response where Gson SerializedName maps the snake_case JSON keys onto the access, type and
 * refresh token fields.
 */
package g2m.model.response

import app.api2.BaseResponse
import com.google.gson.annotations.SerializedName

class G2MAuthTokenResponse : BaseResponse() {
    @SerializedName("access_token")
    var accessToken: String? = null
    
    @SerializedName("token_type")
    var tokenType: String? = null
    
    @SerializedName("refresh_token")
    var refreshToken: String? = null
}
