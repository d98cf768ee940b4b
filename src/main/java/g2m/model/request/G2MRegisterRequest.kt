/*
 * Registration request whose fields all go in the raw body: name, surname, email, phone number,
 * login reference, consent and agreement lists, redirect URI, client id and scope.
 */
package g2m.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest
import com.almedex.ceptesok.App
import app.checkout.LoginManager

class G2MRegisterRequest : ApiRequest() {

    @ApiParam(BodyType.RAW)
    var name: String? = null

    @ApiParam(BodyType.RAW)
    var surname: String? = null

    @ApiParam(BodyType.RAW)
    var email: String? = null

    @ApiParam(BodyType.RAW)
    var phoneNumber: String? = null

    @ApiParam(BodyType.RAW)
    var g2mLoginRef: String? = null

    /**
     * Consent and agreement lists stay null unless the caller assigns them.
     */
    @ApiParam(BodyType.RAW)
    var consents: List<G2MConsentItem>? = null

    @ApiParam(BodyType.RAW)
    var agreements: List<G2MAgreementItem>? = null

    @ApiParam(BodyType.RAW)
    var redirectUri: String? = null

    @ApiParam(BodyType.RAW)
    var clientId: String? = null

    @ApiParam(BodyType.RAW)
    var scope: String? = null

    /**
     * Runs at construction, so clientId and scope are already set and callers fill only the
     * remaining fields.
     */
    init {
        clientId = LoginManager.getClientId(App.getInstance())
        scope = "app"
    }
}
