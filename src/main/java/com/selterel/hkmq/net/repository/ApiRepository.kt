/*
 * Exposes backend endpoints as suspend functions. Each one serializes the caller's map to JSON
 * with Gson, wraps that string in a request body, and runs the matching ApiService method inside
 * the inherited call helper, returning its result as Any?. All five methods repeat this sequence
 * and differ only in the service method they invoke.
 */
package com.selterel.hkmq.net.repository

import com.blankj.utilcode.util.GsonUtils
import com.selterel.hkmq.net.api.ApiService
import com.selterel.hkmq.net.base.BaseRepository
import com.selterel.hkmq.utils.RequestBodyUtils
import java.util.HashMap

class ApiRepository(private val apiService: ApiService) : BaseRepository() {
    suspend fun wxLogin(information: HashMap<*, *>): Any? {
        val jsonStr = GsonUtils.toJson(information)
        val body = RequestBodyUtils.toJsonRequestBody(jsonStr)
        // Callers receive whatever call yields for the lambda and must cast it themselves.
        return call { apiService.wxLogin(body) }
    }

    suspend fun reportAdShow(information: HashMap<*, *>): Any? {
        val jsonStr = GsonUtils.toJson(information)
        val body = RequestBodyUtils.toJsonRequestBody(jsonStr)
        return call { apiService.reportAdShow(body) }
    }

    suspend fun queryUserInfo(information: HashMap<*, *>): Any? {
        val jsonStr = GsonUtils.toJson(information)
        val body = RequestBodyUtils.toJsonRequestBody(jsonStr)
        return call { apiService.queryUserInfo(body) }
    }

    suspend fun requestUserInfo(information: HashMap<*, *>): Any? {
        val jsonStr = GsonUtils.toJson(information)
        val body = RequestBodyUtils.toJsonRequestBody(jsonStr)
        return call { apiService.requestUserInfo(body) }
    }

    suspend fun queryAliveConfig(information: HashMap<*, *>): Any? {
        val jsonStr = GsonUtils.toJson(information)
        val body = RequestBodyUtils.toJsonRequestBody(jsonStr)
        return call { apiService.queryAliveConfig(body) }
    }
}
