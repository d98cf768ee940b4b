/*
 * Product list request whose annotated fields all go into the query string, while isPagingRequest
 * is transient. Two setters fill pgt from a page type's enum name and set br only when a non-null
 * brand id is passed.
 */
package g2m.model.request

import app.api2.ApiParam
import app.api2.BodyType
import app.api2.ApiRequest
import app.checkout.SortOptionType
import com.almedex.ceptesok.model.enum_.ProductListPageType

class G2MGetProductListRequest : ApiRequest() {

    /**
     * Transient flag kept on the request object, not declared as a query parameter.
     */
    @Transient
    var isPagingRequest: Boolean = false

    @ApiParam(BodyType.QUERY_STRING)
    var page: Int? = null

    @ApiParam(BodyType.QUERY_STRING)
    var size: Int = 20


    @ApiParam(BodyType.QUERY_STRING)
    var sort: SortOptionType? = null

    @ApiParam(BodyType.QUERY_STRING)
    var pgt: String? = null

    @ApiParam(BodyType.QUERY_STRING)
    var sgrp: String ?= null

    @ApiParam(BodyType.QUERY_STRING)
    var cat: String ?= null

    @ApiParam(BodyType.QUERY_STRING)
    var br: String ?= null

    /**
     * A null argument leaves br unchanged rather than clearing it.
     */
    fun setBrandId (br: String?) {
        br?.let {
            this.br = br
        }
    }

    @ApiParam(BodyType.QUERY_STRING)
    var q: String ?= null

    @ApiParam(BodyType.QUERY_STRING)
    var prm: String? = null

    @ApiParam(BodyType.QUERY_STRING)
    var pgrp: String? = null

    /**
     * Stores the enum constant's name, so a constant named X yields pgt = "X".
     */
    fun setPageType (pageType: ProductListPageType) {
        pgt = pageType.name
    }


}
