/*
 * A full-screen popup that shows the current route name and a signal boost percentage, and tints
 * its background image, power icon and action button red, orange or green by that percentage. The
 * popup library inflates the layout named by getImplLayoutId and then calls onCreate, where the
 * view is bound, filled and wired. The close icon runs cancel and then dismisses; the action
 * button dismisses and then runs confirm.
 */
package com.selterel.hkmq.dialog

import android.content.Context
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.impl.FullScreenPopupView
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.DialogPowerSuccessBinding
import com.selterel.hkmq.ext.setOnClick

/**
 * 信号弹窗
 */
class PowerSuccessDialog(
    context: Context,
    private val powerBoost: Int,
    private val routeName: String,
    val confirm: () -> Unit,
    val cancel: () -> Unit
) : FullScreenPopupView(context) {

    /**
     * Assigned in onCreate; touching it before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogPowerSuccessBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_power_success
    }

    override fun onCreate() {
        super.onCreate()
        // The non-null assertion throws if the layout is not a data-binding layout.
        binding = DataBindingUtil.bind(contentView)!!

        binding.tvRouteName.text = "当前线路：$routeName"
        binding.tvPowerBoost.text = "信号提升+$powerBoost%"

        // 根据提升幅度切换红/橙/绿配色
        when (powerBoost) {
            in 0..60 -> {
                // Boosts from 0 to 60 use red, for example 60; 61 to 80 use orange, for example
                // 75; anything else falls to the green branch.
                binding.layoutBackground.setBackgroundResource(R.mipmap.icon_red_bg)
                binding.ivPower.setImageResource(R.mipmap.icon_power_red)
                binding.llPowerBtn.setBackgroundColor(
                    resources.getColor(R.color.color_FFFF5B5B)
                )
            }
            in 61..80 -> {
                binding.layoutBackground.setBackgroundResource(R.mipmap.icon_orange_bg)
                binding.ivPower.setImageResource(R.mipmap.icon_power_orange)
                binding.llPowerBtn.setBackgroundColor(
                    resources.getColor(R.color.color_FFFC8245)
                )
            }
            else -> {
                // This branch covers values above 80 and also any negative value, so -5 shows
                // green.
                binding.layoutBackground.setBackgroundResource(R.mipmap.icon_green_bg)
                binding.ivPower.setImageResource(R.mipmap.icon_power_green)
                binding.llPowerBtn.setBackgroundColor(
                    resources.getColor(R.color.color_FF46C055)
                )
            }
        }

        // The caller's cancel runs while the popup is still showing, and dismissal follows.
        binding.ivClose.setOnClick {
            cancel.invoke()
            dismiss()
        }

        binding.llPowerBtn.setOnClick {
            // The order is the reverse of the close icon: the popup is dismissed before confirm
            // runs.
            dismiss()
            confirm.invoke()
        }
    }

}
