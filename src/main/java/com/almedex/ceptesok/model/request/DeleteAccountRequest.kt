/*
 * Account deletion request that declares no parameters beyond what ApiRequest provides.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class DeleteAccountRequest : ApiRequest()
