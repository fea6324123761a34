package com.selterel.hkmq.net.repository

import com.blankj.utilcode.util.GsonUtils
import com.selterel.hkmq.net.api.ApiService
import com.selterel.hkmq.net.base.BaseRepository
import com.selterel.hkmq.utils.RequestBodyUtils
import java.util.HashMap

/**
 * The five post methods differ only in which ApiService endpoint they call. Each one serializes
 * the whole map to JSON with Gson before sending it.
 */
class ApiRepository(private val apiService: ApiService) : BaseRepository() {
    suspend fun postJson1(information: HashMap<*, *>): Any? {
        val jsonStr = GsonUtils.toJson(information)
        val body = RequestBodyUtils.toJsonRequestBody(jsonStr)
        // The result is typed Any?, so callers must cast it to the shape they expect.
        return call { apiService.postJson1(body) }
    }

    suspend fun postJson2(information: HashMap<*, *>): Any? {
        val jsonStr = GsonUtils.toJson(information)
        val body = RequestBodyUtils.toJsonRequestBody(jsonStr)
        return call { apiService.postJson2(body) }
    }

    suspend fun postJson3(information: HashMap<*, *>): Any? {
        val jsonStr = GsonUtils.toJson(information)
        val body = RequestBodyUtils.toJsonRequestBody(jsonStr)
        return call { apiService.postJson3(body) }
    }

    suspend fun postJson4(information: HashMap<*, *>): Any? {
        val jsonStr = GsonUtils.toJson(information)
        val body = RequestBodyUtils.toJsonRequestBody(jsonStr)
        return call { apiService.postJson4(body) }
    }

    suspend fun postJson5(information: HashMap<*, *>): Any? {
        val jsonStr = GsonUtils.toJson(information)
        val body = RequestBodyUtils.toJsonRequestBody(jsonStr)
        return call { apiService.postJson5(body) }
    }
}
