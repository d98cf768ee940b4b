/*
 * Public token request for the client_credentials grant. Its grant_type, client_id and scope are
 * form-encoded fields, and init fills all three, taking client_id from LoginManager.getClientScope
 * and fixing scope to "app".
 */
package g2m.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest
import com.almedex.ceptesok.App
import app.checkout.LoginManager

class G2MPublicTokenRequest : ApiRequest() {

    @ApiParam(BodyType.X_WWW_FORM_URL_ENCODED)
    var grant_type: String? = null

    @ApiParam(BodyType.X_WWW_FORM_URL_ENCODED)
    var client_id: String? = null

    @ApiParam(BodyType.X_WWW_FORM_URL_ENCODED)
    var scope: String? = null

    init {
        grant_type = "client_credentials"
        client_id = LoginManager.getClientScope(App.getInstance())
        scope = "app"
    }
}
