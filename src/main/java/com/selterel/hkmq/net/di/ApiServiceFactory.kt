/*
 * Each call asks Retrofit to create a new ApiService proxy.
 */
package com.selterel.hkmq.net.di

import com.selterel.hkmq.net.api.ApiService
import retrofit2.Retrofit

object ApiServiceFactory {
    @JvmStatic
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
