/*
 * Compares the screen's long side with its short side to pick the closer of two camera aspect
 * ratios.
 */
package com.selterel.hkmq.utils

import android.app.Activity
import android.content.res.Resources
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

object ScreenRatio {
    /**
     * 屏幕长边与短边之比，例如 2400x1080 为 2.22
     */
    fun getAspectRatio(activity: Activity?): Float {
        // A null activity falls back to the system resources' metrics. coerceAtLeast(1) keeps the
        // division from dividing by zero.
        val metrics = (activity?.resources ?: Resources.getSystem()).displayMetrics
        return max(metrics.widthPixels, metrics.heightPixels).toFloat() /
                min(metrics.widthPixels, metrics.heightPixels).coerceAtLeast(1)
    }

    /**
     * 与屏幕最接近的相机比例：0 为 4:3，1 为 16:9（CameraX AspectRatio 的取值）
     */
    fun getNearestRatioIndex(activity: Activity): Int {
        val ratio = getAspectRatio(activity)
        // A tie goes to 4:3. At a ratio of 2.22, |2.22 - 1.33| = 0.89 and |2.22 - 1.78| = 0.44, so
        // the result is 1. A 1.5 screen compares 0.17 with 0.28 and gets 0.
        return if (abs(ratio - 4f / 3f) <= abs(ratio - 16f / 9f)) 0 else 1
    }
}
