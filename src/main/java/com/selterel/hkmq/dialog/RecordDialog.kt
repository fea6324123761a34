/*
 * Full-screen popup that collects one name. Pressing tvSure reads etName; non-empty text goes to
 * the confirm callback and then the popup dismisses, while empty text only shows a toast and
 * leaves the popup open. ivClose dismisses without calling back.
 */
package com.selterel.hkmq.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.impl.FullScreenPopupView
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.DialogRecordBinding
import com.selterel.hkmq.ext.setClickListener
import com.selterel.hkmq.ext.showToast

class RecordDialog(context: Context) : FullScreenPopupView(context) {

    /**
     * Stays null until a caller sets it; with no callback, tvSure still dismisses after a valid
     * name.
     */
    var confirm: ((String) -> Unit)? = null


    override fun getImplLayoutId(): Int {
        return R.layout.dialog_record
    }
    private lateinit var binding :DialogRecordBinding
    override fun onCreate() {
        super.onCreate()
        // The binding is made in onCreate, after super.onCreate, and both click listeners read it.
        binding = DataBindingUtil.bind(contentView)!!
        binding.tvSure.setClickListener{
            val name = binding.etName.text.toString()
            // Only non-empty text is passed to confirm, and dismiss is called after confirm returns.
            if (name.isNotEmpty()) {
                this.confirm?.invoke(name)
                dismiss()
            } else {
                showToast("请输入运动名字")
            }
        }
        binding.ivClose.setClickListener{
            dismiss()
        }
    }
}
