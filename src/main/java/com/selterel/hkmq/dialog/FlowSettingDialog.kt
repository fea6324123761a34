/*
 * Shows a full-screen popup where the user types a whole number, capped at 500 while typing, and
 * hands it to onSubmit multiplied by 1024 * 1024. The caller sets flowType and onSubmit before the
 * popup is created. onCreate reads flowType once to pick the texts, then wires the input watcher
 * and three buttons that each dismiss the popup.
 */
package com.selterel.hkmq.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.impl.FullScreenPopupView
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.DialogFlowSettingBinding
import com.selterel.hkmq.ext.setOnSingleClickListener
import com.selterel.hkmq.ext.showToast

@SuppressLint("ViewConstructor")
class FlowSettingDialog(context: Context) : FullScreenPopupView(context) {

    /**
     * Must be assigned before the confirm button is tapped, since reading an unset lateinit
     * throws.
     */
    lateinit var onSubmit: (Int) -> Unit
    /**
     * Read only in onCreate: 1, 2 and 3 pick the title, subtitle, unit and tip texts, and any
     * other value keeps the layout's own texts.
     */
    var flowType = 0
    private lateinit var binding: DialogFlowSettingBinding

    override fun getImplLayoutId() = R.layout.dialog_flow_setting

    override fun onCreate() {
        super.onCreate()
        // The !! makes a layout that is not a data-binding layout fail here at once.
        binding = DataBindingUtil.bind<DialogFlowSettingBinding>(contentView)!!
        when (flowType) {
            1 -> {
                binding.tvTitle.text = "流量校准"
                binding.tvSubtitle.text = "本月已用"
                binding.tvUnit.text = "G"
                binding.tvTip.text = "温馨提示：如已知本月已用流量，可直接输入；如不知，可发送短信或拨打电话至运电商查询"
            }
            2 -> {
                binding.tvTitle.text = "流量预警"
                binding.tvSubtitle.text = "剩余流量提醒"
                binding.tvUnit.text = "G"
                binding.tvTip.text = "温馨提示：剩余流量只能填写MB为单位的整数，\n                 1G=1024MB"
            }
            3 -> {
                binding.tvTitle.text = "设置本月套餐"
                binding.tvSubtitle.text = "本月流量套餐"
                binding.tvUnit.text = "G"
                binding.tvTip.text = "温馨提示：1G=1024MB"
            }
        }
        binding.etFlow.addTextChangedListener(object: TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable?) {
                val str = editable.toString()
                if (str.isEmpty()) return
                // Digits past the Int range are over the limit too.
                val value = str.toIntOrNull() ?: Int.MAX_VALUE
                if (value > 500) {
                    // Setting the text fires afterTextChanged again with "500", which is not over
                    // the limit, so the cap does not loop.
                    binding.etFlow.setText("500")
                    showToast("最高只能设置500GB")
                }
            }
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        binding.tvSure.setOnSingleClickListener {
            val str = binding.etFlow.text
            // An empty field submits 0.
            val g = if (str == null || str.isEmpty()) 0 else Integer.parseInt(str.toString())
            // the entered value is scaled by 1024 * 1024 before it is handed on
            onSubmit(g * 1024 * 1024)
            dismiss()
        }
        binding.tvCancel.setOnSingleClickListener {
            dismiss()
        }
        binding.ivClose.setOnSingleClickListener {
            dismiss()
        }
    }

}
