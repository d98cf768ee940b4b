/*
 * Extends BaseResponse with a nullable, reassignable list of PesticideProduct entries.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.PesticideProduct

class GetPesticidesResponse : BaseResponse() {

	var pesticides: List<PesticideProduct>? = null
}
