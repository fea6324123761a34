/*
 * Scan screen that animates a junk size counting up from zero, or shows a clean message when no
 * size is stored. The size lives in SpStore under "keyClearVal": a scan draws a random one only
 * when the stored value is zero and saves it, so repeat scans show the same number until another
 * screen zeroes it. lastScanTime throttles new scans to one per minute, and the buttons open the
 * clean animation and phone speed screens.
 */
package com.selterel.hkmq.ui.real.fragment

import android.animation.ValueAnimator
import android.graphics.Color
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.FragmentRealClearBinding
import com.selterel.hkmq.ui.real.ClearAnimationActivity
import com.selterel.hkmq.ui.real.PhoneSpeedActivity
import com.selterel.hkmq.utils.SpStore
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.random.Random

@AndroidEntryPoint
class RealClearFragment : Hilt_RealClearFragment<FragmentRealClearBinding>() {

    // 动画时长常量
    private val ANIM_DURATION = 3000L

    // 扫描模式常量
    private val MODE_SCAN = 1
    private val MODE_CLEAN = 2
    private val MODE_DONE = 3

    override fun getLayoutId(): Int {
        return R.layout.fragment_real_clear
    }

    override fun initData() {
        // 距上次扫描不足一分钟时不生成新的扫描结果
        if (System.currentTimeMillis() - lastScanTime <= 60000 && lastScanTime != 0L) {
            // Within the minute, the stored size is replayed or the clean state is shown, and no
            // new value is drawn.
            handleMode(MODE_DONE)
        } else {
            lastScanTime = System.currentTimeMillis()
            handleMode(MODE_SCAN)
        }
        setupClickListeners()
    }

    override fun initView() {
    }

    /**
     * Every mode reads the stored size first, and zero means nothing is left to clean.
     */
    fun handleMode(mode: Int) {
        val storedVal =
            SpStore.getInt("keyClearVal", 0)

        when (mode) {
            MODE_SCAN -> {
                if (storedVal == 0) {
                    // The upper bound is exclusive, so sizes range from 500 to 2048 MB.
                    val size = Random.nextInt(500, 2049)
                    animateSize(size)
                    SpStore.putInt("keyClearVal", size)
                } else {
                    animateSize(storedVal)
                }
            }
            MODE_CLEAN -> {
                // A nonzero value leaves whatever is already on screen untouched.
                if (storedVal == 0) {
                    showCleanState()
                }
            }
            else -> {
                if (storedVal == 0) {
                    showCleanState()
                } else {
                    animateSize(storedVal)
                }
            }
        }
    }

    fun showCleanState() {
        binding.tvScanResult.text = "很干净"
        binding.tvScanResult.setTextColor(
            resources.getColor(R.color.color_0087FC)
        )
        binding.tvClearBtn.text = "立即清理"
    }

    private fun animateSize(totalSize: Int) {
        val valueAnimator: ValueAnimator? = ValueAnimator.ofInt(0, totalSize)
        valueAnimator?.let {
            it.duration = ANIM_DURATION
            it.addUpdateListener { animation ->
                showSize(Integer.parseInt(animation.animatedValue.toString()))
            }
            it.start()
        }
    }

    private fun showSize(value: Int) {
        // Sizes below 1024 show as whole MB, and larger ones are divided by 1024 and rounded up to
        // one decimal, e.g. 1025 gives 1.0009..., shown as "1.1GB", while 1024 shows as "1.0GB".
        val resultString: String = if (value < 1024) {
            "$value" + "MB"
        } else {
            val decimal =
                BigDecimal.valueOf(value / 1024.0)
            val converted = decimal.setScale(1, RoundingMode.UP).toString()
            converted + "GB"
        }
        binding.tvScanResult.text = resultString
        binding.tvScanResult.setTextColor(Color.RED)
        binding.tvClearBtn.text = "开始扫描"
    }

    private fun setupClickListeners() {
        val clearBtn = binding.tvClearBtn
        clearBtn.setOnClickListener {
            // Clicks are disabled for one second so a quick double tap cannot launch the screen
            // twice.
            clearBtn.isClickable = false
            ClearAnimationActivity.start(1)
            clearBtn.postDelayed({ clearBtn.isClickable = true }, 1000L)
        }

        val phoneSpeed = binding.ivPhoneSpeed
        phoneSpeed.setOnClickListener {
            phoneSpeed.isClickable = false
            PhoneSpeedActivity.start()
            phoneSpeed.postDelayed({ phoneSpeed.isClickable = true }, 1000L)
        }
    }

    companion object {
        /**
         * Kept in the companion object so the one-minute throttle survives fragment recreation
         * within the same process.
         */
        private var lastScanTime: Long = 0
    }

    override fun onResume() {
        super.onResume()
        handleMode(MODE_CLEAN)
    }
}
