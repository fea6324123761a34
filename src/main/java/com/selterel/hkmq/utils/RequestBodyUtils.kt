/*
 * Wraps a string as an OkHttp request body with the application/json media type.
 */
package com.selterel.hkmq.utils

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

object RequestBodyUtils {

    fun toJsonRequestBody(value: String): RequestBody {
        return RequestBody.create("application/json".toMediaTypeOrNull(), value)
    }
}
