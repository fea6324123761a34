/*
 * Small view helpers: one encodes a Bitmap into bytes, one colors a TextView from a color string,
 * and one hands a list to a RecyclerView's BaseQuickAdapter.
 */
package com.selterel.hkmq.ext

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import java.io.ByteArrayOutputStream

fun Bitmap.compressBitmap(format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG, quality: Int = 100): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream()
    // PNG is lossless, so with the default format the quality argument has no effect.
    compress(format, quality, byteArrayOutputStream)
    return byteArrayOutputStream.toByteArray()
}


/**
 * 设置文本的颜色
 */
fun setTextColorFromString(textView: TextView, textColorStr: String) {
    // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a known color name, and throws
    // IllegalArgumentException for anything else.
    textView.setTextColor(Color.parseColor(textColorStr))
}

fun <T : Any> RecyclerView.setAdapterData(list: ArrayList<T>?) {
    // A null list leaves the adapter unchanged. The cast throws if the adapter is not a
    // BaseQuickAdapter.
    list?.run {
        (this@setAdapterData.adapter as BaseQuickAdapter<T, *>).submitList(this)
    }
}
