/*
 * Wraps three calls to a Baidu cloud AI service: image translation as a multipart upload, general
 * OCR as a form-encoded base64 image, and text translation as JSON. Each public call reads the
 * access token from SpStore, posts synchronously on the calling thread, parses the reply with Gson
 * and reports through the success or error callback. Any exception, including a token without an
 * '@' or a failed parse, ends in error with the exception message or an empty string.
 */
package com.selterel.hkmq.net.baidu

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.selterel.hkmq.entity.TextTranslateInfo
import com.selterel.hkmq.entity.TranslateModel
import com.selterel.hkmq.entity.WordInfo
import com.selterel.hkmq.utils.BitmapEncoder
import com.selterel.hkmq.utils.BitmapUtils
import com.selterel.hkmq.utils.Logger
import com.selterel.hkmq.utils.SpStore
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.net.URLEncoder

object BaiduApi {
    fun translateImage(
        filePath: String,
        from: String,
        to: String,
        v: Int? = 3,
        success: (result: String) -> Unit,
        error: (errorMsg: String) -> Unit
    ) {
        try {
            // The stored value keeps the access token after the '@'
            val access = SpStore.getString("access_token").split("@")[1]
            val url = "https://aip.baidubce.com/file/2.0/mt/pictrans/v1?access_token=${access}"
            val params = HashMap<String, String>()
            params["from"] = from
            params["to"] = to
            params["v"] = v!!.toString()
            val file = File(filePath)
            val response = postMultipart(url, params, file)
            val type = object : TypeToken<TranslateModel>() {}.type
            val translateResult: TranslateModel =
                GsonUtils.fromJson(response, type)
            // Only the summed translation in data.sumDst is passed on; a reply without data throws
            // here and is routed to error.
            success(translateResult.data.sumDst)
        } catch (e: Exception) {
            error(e.message ?: "")
        }
    }

    fun ocrImage(
        filePath: String,
        success: (result: String) -> Unit,
        error: (errorMsg: String) -> Unit
    ) {
        try {
            val image = loadImageAsBase64(filePath)
            // The base64 text is URL-encoded because it travels as a form field, where '+' would
            // otherwise be read as a space.
            val body = "image=" + URLEncoder.encode(image, "UTF-8")
            val access = SpStore.getString("access_token").split("@")[1]
            val url = "https://aip.baidubce.com/rest/2.0/ocr/v1/general_basic"
            val contentType = "application/x-www-form-urlencoded"
            // Unlike translateImage, the token is handed to HttpPoster separately instead of being
            // put into the URL.
            val result: String = HttpPoster.post(url, access, contentType, body)
            Logger.logDebug(result)
            val wordInfo = GsonUtils.fromJson(result, WordInfo::class.java)
            // Each recognized line is followed by a newline, so lines "A" and "B" give "A\nB\n";
            // zero lines still go to success with a fixed failure text, not to error.
            if (wordInfo.words_result_num > 0) {
                val stringBuffer = StringBuffer()
                for (item in wordInfo.words_result) {
                    stringBuffer.append(item.words).append('\n')
                }

                success(stringBuffer.toString())
            } else {
                success("识别错误")
            }
        } catch (e: Exception) {
            error(e.message ?: "")
        }
    }

    fun translateText(
        text: String,
        from: String,
        to: String,
        success: (result: String) -> Unit,
        error: (errorMsg: String) -> Unit
    ) {
        try {
            val params = HashMap<String, String>()
            params["from"] = from
            params["to"] = to
            params["q"] = text
            val body = GsonUtils.toJson(params) // 请求体将参数转换为JSON字符串
            val url = "https://aip.baidubce.com/rpc/2.0/mt/texttrans/v1"
            val contentType = "application/json"
            val access = SpStore.getString("access_token").split("@")[1]
            val json = HttpPoster.post(url, access, contentType, body)
            Logger.log(json)
            val transTextInfo =
                GsonUtils.fromJson(json, TextTranslateInfo::class.java)
            val trans_result = transTextInfo.result.trans_result
            // Each segment's dst is followed by a newline; an empty list sends the same fixed
            // failure text through success.
            if (trans_result.isNotEmpty()) {
                val stringBuffer = StringBuffer()
                for (item in trans_result) {
                    stringBuffer.append(item.dst).append('\n')
                }
                success(stringBuffer.toString())
            } else {
                success("识别错误")
            }


        } catch (e: Exception) {
            error(e.message ?: "")
        }
    }


    /**
     * Puts each field and then the file, as part "image", into a form multipart body and posts it
     * synchronously on a new OkHttpClient. It returns the body text, or an empty string when there
     * is no body, without checking the HTTP status. Network failures surface as IOException.
     */
    @Throws(IOException::class)
    fun postMultipart(url: String, fields: Map<String, String>?, file: File): String {
        val client = OkHttpClient()

        // 创建一个 MultipartBody.Builder 对象
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)

        // 如果有其他的参数，可以添加它们
        fields?.forEach { (key, value) ->
            builder.addFormDataPart(key, value)
        }

        // 添加文件部分
        builder.addFormDataPart(
            "image", file.name,
            RequestBody.create("image/*".toMediaTypeOrNull(), file)
        )

        // 构建最终的请求体
        val requestBody = builder.build()

        // 构建请求对象
        val request = Request.Builder()
            .url(url)
            .post(requestBody)
            .build()

        // 执行请求
        val response: Response = client.newCall(request).execute()

        // 返回服务器响应内容
        return response.body?.string() ?: ""
    }

    /**
     * Decodes a bitmap sampled against 1920 by 1080 and encodes it at quality 100; a null bitmap
     * makes the !! throw, which ocrImage turns into an error callback, and a null encoding gives
     * an empty string.
     */
    fun loadImageAsBase64(
        filePath: String
    ): String {
        val decodeSampledBitmap = BitmapUtils.decodeSampledBitmap(filePath, 1920, 1080)
        return BitmapEncoder.encodeToBase64(decodeSampledBitmap!!, 100) ?: ""
    }
}
