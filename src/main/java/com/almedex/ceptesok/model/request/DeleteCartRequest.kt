package com.almedex.ceptesok.model.request

import api.ApiRequest

/**
 * Has no parameters; the class itself selects which call is made.
 */
class DeleteCartRequest : ApiRequest()
