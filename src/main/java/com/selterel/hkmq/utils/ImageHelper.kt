/*
 * Builds a new JPEG path in the app cache directory, named by the current millisecond. The file
 * itself is not created here.
 */
package com.selterel.hkmq.utils

import com.selterel.hkmq.MyApplication
import java.io.File

object ImageHelper {
    /**
     * 拍照保存的文件路径，每次一个新文件
     */
    fun getOutputPath(): String =
        File(MyApplication.context.cacheDir, "IMG_${System.currentTimeMillis()}.jpg").absolutePath
}
