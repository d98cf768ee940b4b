/*
 * Category tree request that adds nothing to ApiRequest.
 */
package com.almedex.ceptesok.model.request

import app.api2.ApiRequest

class GetCategoriesTreeRequest : ApiRequest()
