/*
 * Builds a form-encoded authorization-code token request: callers set code and redirect_uri, while
 * init fills in the fixed fields.
 */
package g2m.model.request

import app.api2.ApiRequest
import app.api2.ApiParam
import app.api2.BodyType
import app.checkout.LoginManager
import com.almedex.ceptesok.App

class G2MAuthTokenRequest : ApiRequest() {
    @ApiParam(type = BodyType.X_WWW_FORM_URL_ENCODED)
    var code: String? = null

    @ApiParam(type = BodyType.X_WWW_FORM_URL_ENCODED)
    var redirect_uri: String? = null

    @ApiParam(type = BodyType.X_WWW_FORM_URL_ENCODED)
    var client_id: String? = null

    @ApiParam(type = BodyType.X_WWW_FORM_URL_ENCODED)
    var grant_type: String? = null

    @ApiParam(type = BodyType.X_WWW_FORM_URL_ENCODED)
    var scope: String? = null

    /**
     * Runs at construction, so client_id, grant_type and scope start preset, though a caller may
     * still overwrite them afterwards.
     */
    init {
        client_id = LoginManager.getClientId(App.getInstance())
        grant_type = "authorization_code"
        scope = "app"
    }
}
