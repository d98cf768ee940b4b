/*
 * Estimated delivery date request declaring no fields beyond those of ApiRequest.
 */
package g2m.model.request

import app.api2.ApiRequest

class G2MGetEstimatedDeliveryDateRequest : ApiRequest() {


}
