package com.almedex.ceptesok.model.request

import api.ApiRequest

/**
 * Carries no fields; the request type alone identifies the call.
 */
class DeleteAccountRequest : ApiRequest()
