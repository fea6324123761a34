/*
 * Builds a PDF in memory on the IO dispatcher, one page per decoded image. It then Base64-encodes
 * the bytes and passes them to DocumentConverter.decodeAndSave with outputPath. The result is true
 * only when every image decodes and the save returns non-null.
 */
package com.selterel.hkmq.utils

import android.graphics.BitmapFactory
import android.graphics.pdf.PdfDocument
import android.util.Base64
import com.selterel.hkmq.net.DocumentConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

object PdfConverter {
    /**
     * 每张图片一页（页面大小等于图片大小），合成一个 PDF 存到下载目录，文件名为 outputPath
     */
    suspend fun convertToPdf(imagePaths: List<String>, outputPath: String): Boolean =
        withContext(Dispatchers.IO) {
            val document = PdfDocument()
            try {
                imagePaths.forEachIndexed { index, path ->
                    val bitmap = BitmapFactory.decodeFile(path) ?: return@withContext false
                    // Page size equals the bitmap's pixel size, and page numbers start at 1. For
                    // example, two 1080x1920 images give pages 1 and 2, each 1080 by 1920.
                    val page = document.startPage(
                        PdfDocument.PageInfo.Builder(bitmap.width, bitmap.height, index + 1).create()
                    )
                    page.canvas.drawBitmap(bitmap, 0f, 0f, null)
                    document.finishPage(page)
                }
                val out = ByteArrayOutputStream()
                document.writeTo(out)
                DocumentConverter.decodeAndSave(
                    Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP), outputPath
                ) != null
            } catch (e: Exception) {
                e.printStackTrace()
                // Exceptions are printed and turned into false rather than passed on to the
                // caller.
                false
            } finally {
                // Runs on every path, including the early false return when a file cannot be
                // decoded.
                document.close()
            }
        }
}
