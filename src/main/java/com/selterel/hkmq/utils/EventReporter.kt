/*
 * Builds analytics events as a one-element JSON array and posts them to the report URL, and sends
 * ad-impression data through the app's API repository. trackEvent puts the timestamp and the
 * getSign result into the query string and posts the body from buildEventBody. That body merges
 * fixed fields, caller properties and preset device properties read from SpStore.
 * reportAdShowSuccess runs on GlobalScope, so its callers return at once.
 */
package com.selterel.hkmq.utils

import cn.hutool.http.HttpUtil
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.selterel.hkmq.MyApplication
import com.selterel.hkmq.constant.AppConstants
import com.selterel.hkmq.entity.AdShowSuccessInfo
import com.wechat.manager.UserManager
import java.nio.charset.Charset
import java.util.HashMap
import java.util.UUID
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

object EventReporter {
    fun getJsonString(json: JSONObject, key: String): String {
        // An empty object returns the empty string at once; a present value is turned into a
        // string whatever its JSON type.
        if (json.length() <= 0) {
            return ""
        }

        return if (json.has(key)) json.get(key).toString() else ""
    }

    fun getSign(timestamp: Long): String {
        return ""
    }

    fun getPresetProperties(): HashMap<String, Any?> {
        // The preset fields are read from a JSON string saved under solar_preset_properties; with
        // none saved yet they are empty.
        val presetProperties = GsonUtils.fromJson(SpStore.getString("solar_preset_properties", ""), JSONObject::class.java) ?: JSONObject()
        val map = HashMap<String, Any?>()
        map["_manufacturer"] = getJsonString(presetProperties, "_manufacturer")
        map["_os_version"] = getJsonString(presetProperties, "_os_version")
        map["_app_version"] = getJsonString(presetProperties, "_app_version")
        return map
    }

    fun buildEventBody(eventName: String, customPropertiesMap: Map<String, Any?>): JSONArray {
        val properties = JSONObject()
        properties.put("_platform", 1)
        properties.put("_package_name", MyApplication.instance.packageName)
        // Caller properties are put after _platform and _package_name, so a caller key with the
        // same name replaces them. The preset properties added next replace both.
        customPropertiesMap.forEach { (key, value) ->
            properties.put(key, value)
        }

        val presetProperties = getPresetProperties()
        presetProperties.forEach { (key, value) ->
            properties.put(key, value)
        }

        val jsonArray = JSONArray()
        val jsonObject = JSONObject()
        jsonObject.put("_appkey", "")
        // With no logged-in user, the account id is sent as an empty string.
        jsonObject.put("_account_id", UserManager.getUserInfo()?.userId ?: "")
        jsonObject.put("_oaid", SpStore.getString("oaid", ""))
        jsonObject.put("_distinct_id", SpStore.getString("distinct_id", ""))
        jsonObject.put("_event_name", eventName)
        jsonObject.put("_source_type", "api")
        jsonObject.put("_type", "event")
        jsonObject.put("_ts", System.currentTimeMillis())
        jsonObject.put("_uuid", UUID.randomUUID().toString())
        jsonObject.put("_package_type", 1)
        jsonObject.put("_ua", System.getProperty("http.agent") ?: "")
        jsonObject.put("_ip", NetworkUtils.getIPAddress(true))
        jsonObject.put("properties", properties)

        jsonArray.put(jsonObject)
        return jsonArray
    }

    fun init() {
    }

    fun release() {
    }


    fun trackEvent(eventName: String, customPropertiesMap: Map<String, Any?>) {
        try {
            val timestamp = System.currentTimeMillis()
            val sign = getSign(timestamp)
            val formParams = hashMapOf<String, Any?>(
                "timestamp" to timestamp,
                "sign" to sign,
            )
            val jsonEvent = buildEventBody(eventName, customPropertiesMap)
            val bodyProperty = jsonEvent.toString()
            Logger.log("map : $formParams")
            Logger.log("bodyProperty : $bodyProperty")
            // The last argument tells hutool to URL-encode the form values. Timestamp and sign go
            // in the query string, while the event array is the JSON body.
            val url = HttpUtil.urlWithForm(AppConstants.getReportUrl(), formParams, Charset.defaultCharset(), true)
            val body = HttpUtil.createPost(url)
                .body(bodyProperty)
                .contentType("application/json")
                .execute()
                .body()
            Logger.log("response:$body")
        } catch (e: Exception) {
            Logger.log(e.message ?: "")
        }
    }

    fun reportAdShowSuccess(info: AdShowSuccessInfo) {
        GlobalScope.launch {
            // The cents value becomes yuan and is then truncated toward zero, e.g. "1250" gives
            // 12.5 and then 12. A null adEcpm becomes "", which gives 0.
            val ecpm = EcpmConverter.centsToYuan(info.adEcpm ?: "").toInt()
            val eventData = hashMapOf<String, Any?>(
                "_ad_appid" to "YOUR_AD_APP_ID",
                "_ad_platform" to info.adPlatform,
                "_mediation_platform" to info.mediationPlatform,
                "_ad_id" to info.adId,
                "_ad_type" to info.adType,
                "_ad_ecpm" to ecpm,
                "_currency_type" to info.currencyType,
                "_is_rendered" to info.isRendered,
            )

            // After this clear only ip, ua, androidId and ecpm are sent. androidId carries the
            // stored distinct_id.
            eventData.clear()
            val distinctId = SpStore.getString("distinct_id", "")
            val ip = NetworkUtils.getIPAddress(true)
            eventData["ip"] = ip
            eventData["ua"] = System.getProperty("http.agent")
            eventData["androidId"] = distinctId
            eventData["ecpm"] = ecpm
            MyApplication.apiRepository.reportAdShow(eventData)
        }
    }
}
