/*
 * OTP login request whose four fields are raw-body parameters. Construction fills clientId and
 * scope, which leaves g2mLoginRef and redirectUri for the caller to set.
 */
package g2m.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest
import com.almedex.ceptesok.App
import app.checkout.LoginManager

class G2MOtpLoginRequest : ApiRequest() {

    @ApiParam(BodyType.RAW)
    var g2mLoginRef: String? = null

    @ApiParam(BodyType.RAW)
    var redirectUri: String? = null

    @ApiParam(BodyType.RAW)
    var clientId: String? = null

    @ApiParam(BodyType.RAW)
    var scope: String? = null

    init {
        clientId = LoginManager.getClientId(App.getInstance())
        scope = "app"
    }
}
