/*
 * Parameterless request with no fields, and it only extends ApiRequest.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class MyWalletDateRangeOptionRequest: ApiRequest()
