/*
 * Adds the common headers to every request before it goes to the network.
 */
package com.selterel.hkmq.net.interceptor

import com.selterel.hkmq.net.interceptor.utils.CommonHeaders
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 给每个请求加上公共请求头
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A request without a body, or with a body that has no media type, is labelled
        // application/json.
        val contentType = request.body?.contentType()?.toString() ?: "application/json"
        val builder = request.newBuilder()
        // A new millisecond timestamp is made for each request; header replaces any header of the
        // same name, and a null value is sent as an empty string.
        CommonHeaders.buildHeaders(System.currentTimeMillis().toString(), contentType).forEach { (key, value) ->
            builder.header(key, value ?: "")
        }
        return chain.proceed(builder.build())
    }
}
