/*
 * Init config request declaring no fields beyond those of ApiRequest.
 */
package g2m.model.request

import app.api2.ApiRequest

class GetG2MInitConfigRequest : ApiRequest() {

}
