/*
 * Introspect request whose form-encoded client_id is filled at construction from
 * LoginManager.getClientId using the App instance.
 */
package g2m.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest
import com.almedex.ceptesok.App
import app.checkout.LoginManager

class G2MIntrospectRequest : ApiRequest() {

    @ApiParam(BodyType.X_WWW_FORM_URL_ENCODED)
    var client_id: String?

    init {
        client_id = LoginManager.getClientId(App.getInstance())
    }
}
