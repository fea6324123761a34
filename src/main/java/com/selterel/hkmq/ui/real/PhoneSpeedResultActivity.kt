/*
 * Result screen that displays the speed code handed over by start, with a transparent, untitled
 * title bar. start puts the value under the "extrasSpeedCode" extra and launches from the
 * application context, and initView reads it back, showing "0" when the extra is missing.
 */
package com.selterel.hkmq.ui.real

import android.content.Intent
import android.graphics.Color
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.ActivityPhoneSpeedResultBinding
import com.selterel.hkmq.utils.SpStore
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PhoneSpeedResultActivity : Hilt_PhoneSpeedResultActivity<ActivityPhoneSpeedResultBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_phone_speed_result


    private var speedCode = "0"

    override fun initView() {
        speedCode = intent.getStringExtra("extrasSpeedCode") ?: "0"

        binding.titleBar.setTitle("")
        binding.titleBar.setStatusBarHeight(true)
        binding.titleBar.setArrowSwitch(0)
        binding.titleBar.setTopTitleBackgroundColor(Color.TRANSPARENT)

        binding.tvSpeedCode.setText(speedCode)

        // Zeroing this shared value makes RealClearFragment show its clean state on its next
        // resume and draw a fresh random size on its next scan.
        SpStore.putInt("keyClearVal", 0);

    }

    override fun initData() {

    }


    companion object {
        fun start(speedValue: String) {
            val intent = Intent(Utils.getApp(), PhoneSpeedResultActivity::class.java)
            intent.action = Intent.ACTION_MAIN
            // If an instance already exists in the task, the activities above it are finished and
            // that instance is reused.
            intent.flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("extrasSpeedCode", speedValue)
            ActivityUtils.startActivity(intent)
        }
    }


}
