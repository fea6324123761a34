package com.selterel.hkmq.net.api

import com.selterel.hkmq.entity.UserInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 后台接口，请求体都是JSON
 */
interface ApiService {
    /** 微信登录：上传授权code */
    @POST("user/wxLogin")
    suspend fun wxLogin(@Body body: RequestBody): UserInfo

    /** 广告展示上报 */
    @POST("ad/show")
    suspend fun reportAdShow(@Body body: RequestBody): Any

    /** 查询用户信息（记录本次访问） */
    @POST("user/query")
    suspend fun queryUserInfo(@Body body: RequestBody): UserInfo

    /** 获取用户信息 */
    @POST("user/info")
    suspend fun requestUserInfo(@Body body: RequestBody): UserInfo

    /** 保活配置（每日活跃） */
    @POST("user/alive")
    suspend fun queryAliveConfig(@Body body: RequestBody): Any
}
