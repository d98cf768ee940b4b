package com.mirovia.turkiye.models.general

import com.google.gson.annotations.SerializedName

/**
 * Envelope of every wallet answer: the result of its own type on success, the exception on
 * failure, and the correlation id that the next request sends back.
 */
data class MPResponse<T>(
    @SerializedName("result")
    val result: T? = null,
    @SerializedName("correlationId")
    val correlationId: String? = null,
    @SerializedName("exception")
    val exception: ExceptionResponse? = null
)
