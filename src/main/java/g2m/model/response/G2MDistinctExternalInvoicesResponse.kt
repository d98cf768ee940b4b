/*
 * Response holding a nullable list of external invoices that any caller can set.
 */
package g2m.model.response

import app.api2.BaseResponse
import g2m.model.entity.G2MExternalInvoice
import java.util.ArrayList

class G2MDistinctExternalInvoicesResponse : BaseResponse() {

    var invoices: ArrayList<G2MExternalInvoice>? = null
}
