/*
 * Five extension functions give View, CoroutineScope, Context, Fragment and Activity the same
 * showToast. None of them uses its receiver, so the call behaves the same from any of these
 * places. Null or empty text shows nothing. When a background color is given, a custom toast is
 * built through ToastUtils.make; otherwise ToastUtils shows its default short toast.
 */
package com.selterel.hkmq.ext

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.CoroutineScope

// 文本非空时弹出 Toast
fun View.showToast(s: String?, bgColor: Int? = null) {
    if (!TextUtils.isEmpty(s)) {
        // This branch and the next exclude each other, so non-empty text gives exactly one toast.
        bgColor?.let { ToastUtils.make().setBgColor(bgColor).show(s) }
        if (bgColor == null) ToastUtils.showShort(s)
    }
}

fun CoroutineScope.showToast(s: String?, bgColor: Int? = null) {
    if (!TextUtils.isEmpty(s)) {
        bgColor?.let { ToastUtils.make().setBgColor(bgColor).show(s) }
        if (bgColor == null) ToastUtils.showShort(s)
    }
}

fun Context.showToast(s: String?, bgColor: Int? = null) {
    if (!TextUtils.isEmpty(s)) {
        bgColor?.let { ToastUtils.make().setBgColor(bgColor).show(s) }
        if (bgColor == null) ToastUtils.showShort(s)
    }
}

fun Fragment.showToast(s: String?, bgColor: Int? = null) {
    if (!TextUtils.isEmpty(s)) {
        bgColor?.let { ToastUtils.make().setBgColor(bgColor).show(s) }
        if (bgColor == null) ToastUtils.showShort(s)
    }
}

fun Activity.showToast(s: String?, bgColor: Int? = null) {
    if (!TextUtils.isEmpty(s)) {
        bgColor?.let { ToastUtils.make().setBgColor(bgColor).show(s) }
        if (bgColor == null) ToastUtils.showShort(s)
    }
}
