/*
 * Asks for the active order count and declares no parameters of its own.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class GetActiveOrderCountRequest : ApiRequest()
