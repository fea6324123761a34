/*
 * Static about screen that only sets the title bar text and status-bar spacing, and start opens it
 * through ActivityUtils with no extras.
 */
package com.selterel.hkmq.ui.real

import com.blankj.utilcode.util.ActivityUtils
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.ActivityRealAboutBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 关于我们页面 */
@AndroidEntryPoint
class RealAboutActivity : Hilt_RealAboutActivity<ActivityRealAboutBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_real_about

    override fun initView() {
        binding.titleBar.setTitle("关于我们")
        binding.titleBar.setStatusBarHeight(true)
    }

    override fun initData() {

    }


    companion object {
        fun start() {
            ActivityUtils.startActivity(RealAboutActivity::class.java)
        }
    }
}
