/*
 * DialogFragment that shows a message with an optional title and two buttons, and reports the
 * choice through PermissionCallback. onCreateView styles the window, inflates the layout and wires
 * the buttons. onStart then sizes the window to 85% of the screen width. Either button dismisses
 * the dialog before invoking its callback.
 */
package com.selterel.hkmq.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.selterel.hkmq.R

/**
 * 权限弹窗
 *
 * 包含"取消"和"同意"两个按钮,
 * 由 [onClickListener] 回调区分用户选择。
 */
class PermissionDialog(
    private val content: String,
    private val onClickListener: PermissionCallback,
    private val title: String? = null
) : DialogFragment() {

    /**
     * onConfirm follows the agree button and cancel follows the cancel button.
     */
    interface PermissionCallback {
        fun onConfirm()
        fun cancel()
    }

    private fun onAgreeClick(view: View) {
        dismiss()
        onClickListener.onConfirm()
    }

    private fun onCancelClick(view: View) {
        dismiss()
        onClickListener.cancel()
    }

    /**
     * Called from onCreateView before inflating, because requestFeature must run before the window
     * gets its content. Touches outside the dialog do not dismiss it.
     */
    private fun applyWindowStyle() {
        val attributes = dialog?.window!!.attributes
        attributes.gravity = Gravity.CENTER
        dialog?.window!!.attributes = attributes
        dialog?.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun bindViews(view: View) {
        view.findViewById<TextView>(R.id.tv_content).text = content
        // A null title keeps whatever text the layout gives tv_title.
        title?.let { view.findViewById<TextView>(R.id.tv_title).text = it }
        view.findViewById<View>(R.id.tv_agree).setOnClickListener(::onAgreeClick)
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener(::onCancelClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        applyWindowStyle()
        val view = inflater.inflate(R.layout.dialog_permission, container, false)
        bindViews(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            // Width is 85% of the display, e.g. 1080 px wide gives 918 px; height wraps the
            // content.
            dialog.window!!.setLayout(
                (metrics.widthPixels * 0.85).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
