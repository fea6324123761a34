/*
 * Startup screen. On the first launch it shows the privacy dialog and initializes the SDKs only
 * after the user agrees; later launches skip straight to startSplash. startSplash waits for
 * SplashViewModel to report the user info cache, then runs the splash ad, whose finishing callback
 * calls toMain. toMain picks the home activity from the user's channel and A/B group, then closes
 * this screen.
 */
package com.selterel.hkmq.ui

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.selterel.hkmq.R
import com.selterel.hkmq.ad.SplashAd
import com.selterel.hkmq.databinding.ActivitySplashBinding
import com.selterel.hkmq.dialog.PopupDialogHelper
import com.selterel.hkmq.dialog.PrivacyDialog
import com.selterel.hkmq.ui.real.MainActivity
import com.selterel.hkmq.ui.real.NewcomersActivity
import com.selterel.hkmq.ui.virtual.VirtualMainActivity
import com.selterel.hkmq.ui.virtual2.VirtualOeMainActivity
import com.selterel.hkmq.utils.AliveWidgetManager
import com.selterel.hkmq.utils.SdkInitializer
import com.selterel.hkmq.utils.SpStore
import com.selterel.hkmq.viewmodel.SplashViewModel
import com.wechat.manager.UserManager
import dagger.hilt.android.AndroidEntryPoint

/**
 * 启动页：隐私同意 -> 用户配置 -> 冷启动开屏广告 -> 按渠道进入首页
 */
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {

    /**
     * lazy defers creating the ViewModel until first use; it is scoped to this activity.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(SplashViewModel::class.java) }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initView() {
    }

    override fun initData() {
        // Once this flag is true, the privacy dialog and SDK initialization are skipped.
        if (SpStore.getBoolean("isApplicationInitSdk", false)) {
            startSplash()
            return
        }
        // 首次启动：同意后才初始化SDK，不同意则停在启动页
        PopupDialogHelper.showPopup(this, PrivacyDialog(this, {
            SdkInitializer.initialize()
            startSplash()
        }, {}))
    }

    private fun startSplash() {
        // The emitted value is ignored, and every emission starts the splash ad, so the observer
        // is registered before checkUserInfoCache triggers it.
        viewModel.cacheValidLiveData.observe(this) {
            // 冷启动开屏广告，广告流程结束（展示与否）后进入首页
            SplashAd.startSplash(this, binding.splashContainer, 0, true, {}) { toMain() }
        }
        viewModel.checkUserInfoCache()
    }

    private fun toMain() {
        // Guards against the ad callback arriving after the activity is finishing, which would
        // start a second home screen.
        if (isFinishing) return
        // Real-channel users go to the newcomer or main screen, users in A/B group 1 go to
        // VirtualOeMainActivity, and everyone else goes to VirtualMainActivity.
        if (UserManager.isRealChannel()) {
            AliveWidgetManager.resetAddAliveWidgetCount()
            AliveWidgetManager.initAliveWidgets(this)
            // NewcomersActivity opens only when no newcomer code is stored yet.
            if (!NewcomersActivity.hasNewcomerCode()) NewcomersActivity.start() else MainActivity.start()
        } else if (UserManager.getUserAb() == 1) {
            startActivity(Intent(this, VirtualOeMainActivity::class.java))
        } else {
            VirtualMainActivity.start()
        }
        finish()
    }
}
