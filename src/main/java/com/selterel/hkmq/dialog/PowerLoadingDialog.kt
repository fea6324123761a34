/*
 * Full-screen popup that shows four spinning step icons and turns them into check marks while a
 * 15-second CountdownTimer runs. onCreate binds the layout and starts both the rotation and the
 * timer. The timer's ticks call updateStep at fixed remaining times, and onDestroy cancels the
 * timer. updateStep is public, so callers can also mark progress directly.
 */
package com.selterel.hkmq.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.impl.FullScreenPopupView
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.DialogPowerLoadingBinding
import com.selterel.hkmq.utils.CountdownTimer

@SuppressLint("ViewConstructor")
class PowerLoadingDialog(context: Context) : FullScreenPopupView(context) {

    private lateinit var binding: DialogPowerLoadingBinding

    override fun getImplLayoutId(): Int = R.layout.dialog_power_loading

    /**
     * Cancelled before the view is torn down, so later ticks do not reach the binding after
     * destruction.
     */
    override fun onDestroy() {
        CountdownTimer.cancel()
        super.onDestroy()
    }

    /**
     * Indexes 0 to 2 check one step each. Any other value, e.g. 3 or -1, checks all four, and this
     * is the only branch here that checks step 4.
     */
    fun updateStep(currentStep: Int) {
        when (currentStep) {
            0 -> {
                binding.ivStep1.clearAnimation()
                binding.ivStep1.setImageResource(R.mipmap.icon_blue_check)
            }
            1 -> {
                binding.ivStep2.clearAnimation()
                binding.ivStep2.setImageResource(R.mipmap.icon_blue_check)
            }
            2 -> {
                binding.ivStep3.clearAnimation()
                binding.ivStep3.setImageResource(R.mipmap.icon_blue_check)
            }
            else -> {
                binding.ivStep1.clearAnimation()
                binding.ivStep2.clearAnimation()
                binding.ivStep3.clearAnimation()
                binding.ivStep4.clearAnimation()

                binding.ivStep1.setImageResource(R.mipmap.icon_blue_check)
                binding.ivStep2.setImageResource(R.mipmap.icon_blue_check)
                binding.ivStep3.setImageResource(R.mipmap.icon_blue_check)
                binding.ivStep4.setImageResource(R.mipmap.icon_blue_check)
            }
        }
    }

    private val countdownCallback = object : CountdownTimer.CountdownListener {
        override fun onTick(millisUntilFinished: Long) {
            val remainingSeconds = millisUntilFinished / 1000
            // Ticks are matched on whole seconds left, e.g. 12,600 ms gives 12 and checks step 1;
            // steps 2 and 3 follow at 9 and 6 seconds.
            when (remainingSeconds) {
                12L -> updateStep(0) // Step 1
                9L -> updateStep(1) // Step 2
                6L -> updateStep(2) // Step 3
            }
        }

        override fun onFinish() {
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind<DialogPowerLoadingBinding>(contentView)!!
        // One Animation instance is shared by all four icons.
        val anim: Animation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        binding.ivStep1.startAnimation(anim)
        binding.ivStep2.startAnimation(anim)
        binding.ivStep3.startAnimation(anim)
        binding.ivStep4.startAnimation(anim)

        // 加载倒计时 15 秒
        CountdownTimer.start(
            millisInFuture = 15_000,
            intervalMillis = 1_000,
            listener = countdownCallback
        )

        binding.ivStep1.clearAnimation()
    }
}
