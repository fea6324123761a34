/*
 * Posts a string body with HttpURLConnection and returns the response text.
 */
package com.selterel.hkmq.net.baidu

import java.net.HttpURLConnection
import java.net.URL

object HttpPoster {
    /**
     * POST body to url?access_token=accessToken; returns the response body, also for error
     * statuses. Transport failures throw.
     */
    fun post(url: String, accessToken: String, contentType: String, body: String): String {
        // The token is appended after a literal "?" without encoding, so url must not already
        // contain a query string.
        val connection = URL("$url?access_token=$accessToken").openConnection() as HttpURLConnection
        connection.apply {
            requestMethod = "POST"
            setRequestProperty("Content-Type", contentType)
            // Waits up to 10 s to connect and 30 s for each read; a timeout throws rather than
            // returning.
            connectTimeout = 10000
            readTimeout = 30000
            doOutput = true
            outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
        }
        // Codes of 400 and above are read from errorStream, which can be null; in that case the
        // function returns an empty string.
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
    }
}
