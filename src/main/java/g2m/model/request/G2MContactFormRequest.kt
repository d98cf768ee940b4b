/*
 * Contact form request whose nine nullable fields, unlike the fields of the sibling requests,
 * carry no ApiParam annotation.
 */
package g2m.model.request

import app.api2.ApiRequest

class G2MContactFormRequest : ApiRequest() {
     var customerCode: String? = null
     var kvkkId: String? = null
     var customerName: String? = null
     var customerPhoneNumber: String? = null
     var customerEmail: String? = null
     var issueType: String? = null
     var companyName: String? = null
     var orderNumber: String? = null
     var issueDescription: String? = null
}
