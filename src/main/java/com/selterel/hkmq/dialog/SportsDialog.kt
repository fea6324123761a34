/*
 * Full-screen XPopup asking for a sport name; the confirm button passes non-empty input to
 * callback and dismisses, while empty input shows a toast and keeps the popup open.
 */
package com.selterel.hkmq.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.impl.FullScreenPopupView
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.DialogSportsBinding
import com.selterel.hkmq.ext.showToast
import com.selterel.hkmq.ext.singleClick

@SuppressLint("ViewConstructor")
class SportsDialog(
    context: Context
) : FullScreenPopupView(context) {
    private lateinit var binding: DialogSportsBinding
    /**
     * Must be assigned before the confirm button is tapped, or reading the lateinit field throws.
     */
    lateinit var callback: (CharSequence) -> Unit

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_sports
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind<DialogSportsBinding>(popupImplView)!!
        binding.tvSure.singleClick {
            val name = binding.etName.text.toString()
            // Input is not trimmed, so spaces alone count as a name.
            if (name.isNotEmpty()) {
                callback.invoke(name)
                dismiss()
            } else {
                showToast("请输入运动名字")
            }
        }

        binding.ivClose.singleClick {
            dismiss()
        }
    }
}
