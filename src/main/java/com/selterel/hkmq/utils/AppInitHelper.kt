/*
 * Fetches a Baidu access token on a background thread and caches it in SpStore under access_token
 * as expiry millis, then '@', then the token. It skips the fetch while the cached expiry is still
 * in the future.
 */
package com.selterel.hkmq.utils

import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

object AppInitHelper {
    private const val API_KEY = "YOUR_API_KEY"
    private const val SECRET_KEY = "YOUR_SECRET_KEY"

    /**
     * 在后台获取百度 access_token，存为 "过期时间@token"（BaiduApi 取 '@' 之后的部分）；未过期时不再获取
     */
    fun init() {
        // A missing or malformed value has no number before '@', so toLongOrNull gives null and
        // the expiry becomes 0, which forces a fetch.
        val expiresAt = SpStore.getString("access_token").substringBefore("@").toLongOrNull() ?: 0L
        if (expiresAt > System.currentTimeMillis()) return
        // Runs on a new thread, so init returns at once and callers are not told when or whether
        // the token arrives.
        thread {
            try {
                val url = "https://aip.baidubce.com/oauth/2.0/token?grant_type=client_credentials" +
                        "&client_id=$API_KEY&client_secret=$SECRET_KEY"
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                val json = JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
                // expires_in is in seconds; for example, 3600 gives now + 3,600,000 ms.
                val expires = System.currentTimeMillis() + json.getLong("expires_in") * 1000
                SpStore.putString("access_token", "$expires@${json.getString("access_token")}")
            } catch (e: Exception) {
                // Any failure, such as a network error or a missing JSON field, is only logged and
                // leaves the stored value unchanged.
                Logger.logDebug("获取百度token失败：$e")
            }
        }
    }
}
