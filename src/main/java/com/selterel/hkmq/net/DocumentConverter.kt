/*
 * Uploads a document to a remote conversion service over HTTP POST and stores the base64 file that
 * comes back in the JSON reply in the shared Downloads folder. wordToPdf, excelToPdf and
 * restoreDocument send the raw file bytes through postRequest, and the caller passes the reply
 * text to savePdfFromResult or saveDocxFromResult. Those methods pull the base64 text out of
 * "result", name the file after the current time, and hand both to decodeAndSave. decodeAndSave
 * cleans and decodes the text, then writes through MediaStore on Android 10 and later or straight
 * to the public directory on older versions. Failures are logged and turned into empty strings or
 * null instead of being thrown.
 */
package com.selterel.hkmq.net

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import com.selterel.hkmq.MyApplication
import com.selterel.hkmq.ext.compressBitmap
import com.selterel.hkmq.utils.DateFormatter
import com.selterel.hkmq.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

object DocumentConverter {

    /**
     * When params is non-null, the JSON is sent and filePath is ignored; otherwise the file's
     * bytes are the body. The result is the reply body text, or an empty string on any non-200
     * status or any exception, so callers cannot tell a failed request from an empty reply.
     */
    suspend fun postRequest(params: JSONObject?, filePath: String, urlPath: String): String {
        return withContext(Dispatchers.IO) {
            var res = ""
            var outputStream: DataOutputStream? = null
            try {
                val url = URL(urlPath)
                val urlConnection = url.openConnection() as HttpURLConnection
                urlConnection.apply {
                    setRequestProperty("connection", "Keep-Alive")
                    // The content type follows the same branch that picks the body below, so the
                    // header and the payload stay in step.
                    setRequestProperty(
                        "Content-Type", if (params != null) "application/json" else "application/octet-stream"
                    )
                    setRequestProperty("x-ti-app-id", "YOUR_APP_ID")
                    setRequestProperty("x-ti-secret-code", "YOUR_SECRET_CODE")
                    doOutput = true
                    doInput = true
                    connectTimeout = 10000
                    readTimeout = 10000
                    requestMethod = "POST"
                }

                // Getting outputStream opens the connection, so every request property must
                // already be set above this line.
                outputStream = DataOutputStream(urlConnection.outputStream)

                if (params != null) {
                    val body = params.toString().toByteArray(Charsets.UTF_8)
                    outputStream.write(body)
                } else {
                    val bytes = readFile(filePath)
                    outputStream.write(bytes)
                }
                outputStream.flush()

                // Only an exact 200 counts as success; for example, a 201 or 204 reply is logged
                // and leaves res empty.
                if (urlConnection.responseCode == 200) {
                    Logger.logDebug("请求成功1")
                    val reader = BufferedReader(
                        InputStreamReader(urlConnection.inputStream, Charsets.UTF_8)
                    )
                    // use closes the reader and the response stream even if readText throws.
                    res = reader.use { it.readText() }

                } else {
                    Logger.logDebug("请求没有成功 错误码是：" + urlConnection.responseCode)
                }
            } catch (e: Exception) {
                // Every failure, including a body that could not be read from disk, ends here and
                // leaves res as an empty string.
                Logger.logDebug("转换错误啦！${e}")
                e.printStackTrace()
            } finally {
                try {
                    // Only the output stream is closed here; the input side is closed by use
                    // above.
                    outputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            res
        }
    }

    /**
     * Sizes the buffer from available() and fills it with a single read. If the file cannot be
     * opened, the error is printed and null is returned.
     */
    @Throws(IOException::class)
    private fun readFile(path: String): ByteArray? {
        var fis: FileInputStream? = null
        var buffer: ByteArray? = null

        try {
            fis = FileInputStream(path)
            buffer = ByteArray(fis.available())
            fis.read(buffer)
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            fis?.close()
        }

        return buffer
    }

    /**
     * The reply is JSON whose "result" field savePdfFromResult expects as a base64 string.
     */
    suspend fun wordToPdf(filePath: String): String {
        val url = "https://api.textin.com/ai/service/v1/file-convert/word-to-pdf"
        return withContext(Dispatchers.IO) { postRequest(null, filePath, url) } // 上传文件时 params 为 null
    }

    suspend fun excelToPdf(filePath: String): String {
        val url = "https://api.textin.com/ai/service/v1/file-convert/excel-to-pdf"
        return withContext(Dispatchers.IO) { postRequest(null, filePath, url) } // 上传文件时 params 为 null
    }

    /**
     * The reply nests the base64 document under "result" → "docx", which is the shape
     * saveDocxFromResult reads.
     */
    suspend fun restoreDocument(filePath: String): String {
        val url = "https://api.textin.com/robot/v1.0/api/doc_restore"

        return withContext(Dispatchers.IO) { postRequest(null, filePath, url) }
    }

    /**
     * Returns null when the reply has no usable "result", the saved file name on success, and an
     * empty string when decoding or saving failed, so callers must treat null and "" as different
     * failures.
     */
    fun savePdfFromResult(result : String): String? {
        var pathResult = ""

        try {
            var json = JSONObject(result)

            // A missing or JSON-null "result" becomes "", which takes the null return below.
            val sdkResult = if (!json.isNull("result")) {
                json.getString("result")
            } else {
                ""
            }

            pathResult = sdkResult

        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logDebug("获取sdk返回的图片失败了")
        }

        if(TextUtils.isEmpty(pathResult)){
            return null
        }

        // The name has one-second resolution, so two saves within the same second get the same
        // display name.
        val fileName = DateFormatter.format(System.currentTimeMillis(),"yyyy-MM-dd HH点mm分ss秒") + ".pdf"

        val uri = decodeAndSave(
            base64String = pathResult,
            fileName = fileName
        )

        return if (uri != null) {
            fileName
        } else {
            ""
        }
    }

    /**
     * Follows the same steps and return values as savePdfFromResult, but reads the nested "docx"
     * field and uses a .docx suffix.
     */
    fun saveDocxFromResult(result : String): String? {
        var pathResult = ""

        try {
            var json = JSONObject(result)

            val sdkResult = if (!json.isNull("result")) {
                // If "result" is present but is not an object, or has no "docx", this throws and
                // the catch leaves pathResult empty.
                json.getJSONObject("result").getString("docx")
            } else {
                ""
            }

            pathResult = sdkResult

        } catch (e: Exception) {
            e.printStackTrace()
            Logger.logDebug("获取sdk返回的图片失败了")
        }

        if(TextUtils.isEmpty(pathResult)){
            return null
        }

        val fileName = DateFormatter.format(System.currentTimeMillis(),"yyyy-MM-dd HH点mm分ss秒") + ".docx"

        val uri = decodeAndSave(
            base64String = pathResult,
            fileName = fileName
        )

        return if (uri != null) {
            fileName
        } else {
            ""
        }
    }

    /**
     * Uses the application context instead of a caller-supplied one, so it needs no Context and
     * can be called from the save methods above.
     */
    fun decodeAndSave(base64String: String, fileName: String): Uri? {
        return try {
            val cleanBase64 = cleanBase64(base64String)
            // Base64.DEFAULT rejects characters outside the standard alphabet, which is why the
            // URL-safe characters are mapped first.
            val decodedBytes = Base64.decode(cleanBase64, Base64.DEFAULT)

            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveToDownloads(MyApplication.instance, decodedBytes, fileName)
            } else {
                saveToDownloadsLegacy(MyApplication.instance, decodedBytes, fileName)
            }

            uri
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Strips a PDF data-URI prefix and whitespace, then maps the URL-safe alphabet to the standard
     * one; for example "ab-c_d\n" becomes "ab+c/d".
     */
    private fun cleanBase64(input: String): String {
        return input
            .replace("data:application/pdf;base64,", "") // 移除 PDF 头
            .replace("\n", "") // 移除换行符
            .replace(" ", "")
            .replace("-", "+") // URL-safe 转换
            .replace("_", "/") // URL-safe 转换
    }

    // Android 10+ 保存方法
    private fun saveToDownloads(context: Context, bytes: ByteArray, fileName: String): Uri? {
        // Inserts a pending Downloads row, writes the bytes, then clears the pending flag. Any
        // failure deletes the row and returns null, so no half-written entry is left visible.
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)

        when {
            // The MIME type follows the extension: .doc is application/msword, .docx the OOXML
            // type, and any other extension gets no MIME type.
            fileName.endsWith(".png") -> contentValues.put(
                MediaStore.MediaColumns.MIME_TYPE,
                "image/png"
            )
            fileName.endsWith(".pdf") -> contentValues.put(
                MediaStore.MediaColumns.MIME_TYPE,
                "application/pdf"
            )
            fileName.endsWith(".doc") ->
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/msword")
            fileName.endsWith(".docx") -> contentValues.put(
                MediaStore.MediaColumns.MIME_TYPE,
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            )
        }
        // IS_PENDING = 1 hides the entry from other apps until the write below completes.
        contentValues.put(MediaStore.Downloads.IS_PENDING, 1)

        val resolver = context.contentResolver
        // A null insert result means the row was not created, so there is nothing to clean up.
        val uri = resolver.insert(MediaStore.Downloads.getContentUri("external_primary"), contentValues)
            ?: return null
        try {
            uri.let { downloadUri ->
                resolver.openOutputStream(downloadUri)?.use { outputStream ->
                    outputStream.write(bytes)
                }
            }
        } catch (e: Exception) {
            // Deleting here removes the pending row created by the insert above.
            resolver.delete(uri, null, null)
            return null
        }

        // 发布文件
        try {
            // Clearing first means the update changes only IS_PENDING and does not resend the name
            // or MIME type.
            contentValues.clear()
            contentValues.put(MediaStore.Downloads.IS_PENDING, 0)
            resolver.update(uri, contentValues, null, null)
        } catch (e : Exception){
            resolver.delete(uri, null, null)
            return null
        }

        return uri
    }

    // 兼容旧版 Android 的保存方法
    private fun saveToDownloadsLegacy(context: Context, bytes: ByteArray, fileName: String): Uri? {
        return try {
            val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

            if (!downloadsDir.exists()) {
                downloadsDir.mkdirs()
            }

            val file = File(downloadsDir, fileName)
            file.writeBytes(bytes)

            // The scan broadcast asks the media scanner to index the new file so it appears in
            // download and media listings.
            context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
            Uri.fromFile(file)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 保存 Bitmap 到下载目录
    fun saveBitmap(context: Context, bitmap: Bitmap, fileName: String): Uri? {
        // Uses the same version split as decodeAndSave; fileName's extension sets the MIME type on
        // the MediaStore path, so a name ending in .png is stored as image/png.
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveToDownloads(context, bitmap.compressBitmap(), fileName)
            } else {
                saveToDownloadsLegacy(context, bitmap.compressBitmap(), fileName)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
