/*
 * Power-saving screen. It reads the battery level once, runs a 3 s countdown that shows progress
 * in 500 ms ticks, and on finish may show a reward ad before opening PhoneSpeedResultActivity with
 * a standby gain based on the level. Users outside the real channel skip the ad. The countdown is
 * cancelled in onDestroy.
 */
package com.selterel.hkmq.ui.real

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import com.blankj.utilcode.util.ActivityUtils
import com.selterel.hkmq.R
import com.selterel.hkmq.ad.AdConfig
import com.selterel.hkmq.ad.RewardAd
import com.selterel.hkmq.databinding.ActivityPhonePowerBinding
import com.selterel.hkmq.utils.CountdownTimer
import com.wechat.manager.UserManager
import dagger.hilt.android.AndroidEntryPoint

/**
 * 手机省电: 读取电量, 3 秒优化后在结果页显示延长的待机时间
 */
@AndroidEntryPoint
class PhonePowerActivity : Hilt_PhonePowerActivity<ActivityPhonePowerBinding>() {
    private val scanDuration = 3000L
    private var batteryLevel = 0

    override fun getLayoutId() = R.layout.activity_phone_power

    override fun initView() {
        binding.header.setTitle("手机省电")
        binding.header.setStatusBarHeight(true)
        binding.header.setTopTitleBackgroundColor(Color.TRANSPARENT)
        // Passing a null receiver registers nothing and just returns the last sticky battery
        // intent, which may be null.
        val battery = registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        // EXTRA_LEVEL is used directly as a percentage; a missing intent or extra gives 0.
        batteryLevel = battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) ?: 0
        binding.tvBattery.text = "$batteryLevel%"
        CountdownTimer.start(scanDuration, 500, object : CountdownTimer.CountdownListener {
            override fun onTick(millisUntilFinished: Long) {
                // Integer maths: with 1500 ms left, 1500 * 100 / 3000 = 50, so the tip shows 50%;
                // with 3000 ms left it shows 0%.
                binding.tvPowerTip.text = "正在优化耗电应用 ${100 - millisUntilFinished * 100 / scanDuration}%"
            }

            override fun onFinish() {
                binding.tvPowerTip.text = "优化完成"
                showRewardAd()
            }
        })
    }

    override fun initData() {
    }

    private fun showRewardAd() {
        if (UserManager.isRealChannel()) {
            // AdConfig is given first-day and later-day keys and names, and adId and adName are
            // read from it right after.
            AdConfig.loadAds("REWARD_AD_ID_FIRST_DAY", "首日端内激励视频", "REWARD_AD_ID", "非首日端内激励视频")
            // The last two callbacks both call jumpToResult, so the result page opens on either of
            // those outcomes; the first callback does nothing.
            RewardAd.loadRewardAd(this, AdConfig.adId, AdConfig.adName, {}, { jumpToResult() }, { jumpToResult() })
        } else {
            // Users outside the real channel go straight to the result page without an ad.
            jumpToResult()
        }
    }

    /** 剩余电量越少, 优化后延长的待机越短: 每 1% 电量约 0.3 分钟 */
    private fun jumpToResult() {
        // Example: at 80%, 80 * 3 / 10 + 5 = 29, so the result shows 29 minutes; at 0% it still
        // shows 5 minutes.
        PhoneSpeedResultActivity.start("${batteryLevel * 3 / 10 + 5}分钟")
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown started in initView when the activity is destroyed.
        CountdownTimer.cancel()
    }

    companion object {
        fun start() {
            // Starts the activity through ActivityUtils, so callers do not need to pass a Context.
            ActivityUtils.startActivity(PhonePowerActivity::class.java)
        }
    }
}
