/*
 * Compresses a bitmap to JPEG and returns it as one Base64 line with no line breaks; quality goes
 * straight to Bitmap.compress, from 0 to 100.
 */
package com.selterel.hkmq.utils

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

object BitmapEncoder {
    /**
     * JPEG 压缩后转 Base64（不换行）；压缩失败返回 null
     */
    fun encodeToBase64(bitmap: Bitmap, quality: Int): String? {
        val out = ByteArrayOutputStream()
        // A false return from compress means the output cannot be used, so null is returned
        // instead of encoding partial bytes.
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) return null
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
    }
}
