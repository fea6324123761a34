/*
 * Retrofit for ApiService: the base URL comes from AppConstants, transport uses the given client,
 * and Gson converts bodies; Retrofit rejects a base URL without a trailing slash.
 */
package com.selterel.hkmq.net.di

import com.selterel.hkmq.constant.AppConstants
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitFactory {
    @JvmStatic
    fun provideRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(AppConstants.getBaseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
