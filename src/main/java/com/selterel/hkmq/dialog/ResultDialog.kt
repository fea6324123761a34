/*
 * Confirmation dialog telling the user where a file was saved; its views are bound in onCreate,
 * which runs when the dialog is first shown, and either button dismisses it then reports true for
 * OK or false for cancel through result.
 */
package com.selterel.hkmq.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.selterel.hkmq.R
import com.selterel.hkmq.ext.singleClick

class ResultDialog(context: Context, val result: (Boolean) -> Unit) :
    Dialog(context, R.style.loading_dialog_style) {
    private lateinit var tvTitle: TextView
    private lateinit var tvDesc: TextView
    private lateinit var tvCancel: TextView
    private lateinit var tvOk: TextView



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.g_dialog)
        tvTitle = findViewById(R.id.tv_dialog_title)
        tvDesc = findViewById(R.id.tv_dialog_desc)
        tvCancel = findViewById(R.id.tv_dialog_cancel)
        tvOk = findViewById(R.id.tv_dialog_ok)

        tvCancel.singleClick {
            dismiss()
            result.invoke(false)
        }
        tvOk.singleClick {
            dismiss()
            result.invoke(true)
        }
        tvTitle.text = "保存成功"
        tvOk.text = "确定"
        tvCancel.text = "取消"
    }

    fun showSavePath(desc: String) {
        // Showing first ensures onCreate has bound tvDesc; touching it before the first show would
        // throw on the lateinit field.
        if (!isShowing) {
            show()
        }
        tvDesc.text = "已经保存到手机的下载(Downloads)目录：$desc"
    }
}
