/*
 * Resizes bitmaps to fit a box whose height defaults to 1900 pixels and whose width comes from the
 * top activity's screen aspect ratio. scaleBitmap rescales a decoded bitmap, and
 * decodeSampledBitmap decodes a subsampled copy from a file. When no size is given, both fall back
 * to getScreenWidth and getMaxSize.
 */
package com.selterel.hkmq.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils

object BitmapUtils {
    /**
     * 图片默认的最大边长（像素）
     */
    fun getMaxSize(): Int {
        return 1900
    }

    /**
     * 根据给定的宽高压缩Bitmap
     *
     * @param bm 要压缩的Bitmap对象
     * @param maxWidth 最大宽度，默认为getScreenWidth()的结果
     * @param maxHeight 最大高度，默认为getMaxSize()的结果
     * @return 压缩后的Bitmap对象
     */
    fun scaleBitmap(
        bm: Bitmap,
        maxWidth: Int? = null,
        maxHeight: Int? = null
    ): Bitmap {
        val bWidth = bm.width
        val bHeight = bm.height
        val maxW = maxWidth ?: getScreenWidth()
        val maxH = maxHeight ?: getMaxSize()

        val scaleW = maxW.toFloat() / bWidth.toFloat()
        val scaleH = maxH.toFloat() / bHeight.toFloat()
        // The smaller ratio keeps the whole image inside the box without changing its shape; e.g.
        // 3800x1900 into 950x1900 gives ratios 0.25 and 1.0, so the scale is 0.25 and the result
        // is 950x475, while ratios above 1 enlarge the image.
        val scale = minOf(scaleW, scaleH) // 取较小的缩放比例

        val matrix = Matrix()
        matrix.postScale(scale, scale)
        return Bitmap.createBitmap(bm, 0, 0, bWidth, bHeight, matrix, false)
    }

    /**
     * 按当前屏幕的宽高比，由最大边长推算出的宽度
     *
     * @return 推算出的宽度（像素）
     */
    fun getScreenWidth(): Int {
        val screenRatio = ActivityUtils.getTopActivity().let {
            ScreenRatio.getAspectRatio(it)
        }
        // A ratio of 2.0 gives 1900 / 2.0 = 950, and toInt truncates any fraction.
        return (getMaxSize() / screenRatio).toInt()
    }

    /**
     * 解码采样压缩图片
     *
     * @param filePath 图片文件的路径
     * @param width 输出图片的宽度，默认为 null，表示使用getScreenWidth()的结果
     * @param height 输出图片的高度，默认为 null，表示使用getMaxSize()的结果
     * @return 解码后的 Bitmap 对象
     */
    fun decodeSampledBitmap(
        filePath: String?,
        width: Int? = null,
        height: Int? = null
    ): Bitmap? {
        // 获取要解码的Bitmap对象
        val options = BitmapFactory.Options()
        // The first pass only fills outWidth and outHeight so calculateInSampleSize can pick a
        // factor, and the flag must be cleared again so the second decode returns pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filePath, options)
        options.inJustDecodeBounds = false
        // 使能计算采样
        options.inSampleSize = ImageUtils.calculateInSampleSize(
            options,
            width ?: getScreenWidth(),
            height ?: getMaxSize()
        )
        // 加载采样后的图片
        return BitmapFactory.decodeFile(filePath, options)
    }

    /**
     * 判断图片是否为大图
     *
     * @param filePath 图片的绝对路径
     * @return 如果图片宽度或高度大于等于1900像素，则返回true，表示这是一张大图；否则返回false
     */
    fun isLargeImage(filePath: String): Boolean {
        return ImageUtils.getSize(filePath).let {
            // Index 0 is the width and index 1 the height, and either edge reaching 1900 counts.
            it[0] >= 1900 || it[1] >= 1900
        }
    }
}
