/*
 * Declares a response type adding nothing to BaseResponse's members.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse

class StockRefillSkuOffersResponse : BaseResponse()
