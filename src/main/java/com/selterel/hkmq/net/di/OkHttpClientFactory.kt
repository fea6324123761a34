/*
 * Each call builds a new client whose only added interceptor is HeaderInterceptor, so every
 * request gets the common headers.
 */
package com.selterel.hkmq.net.di

import com.selterel.hkmq.net.interceptor.HeaderInterceptor
import okhttp3.OkHttpClient

object OkHttpClientFactory {
    @JvmStatic
    fun provideOkHttpClient(): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build()
}
