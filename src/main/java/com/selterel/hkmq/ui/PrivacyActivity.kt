/*
 * Shows one of three fixed text pages, chosen by an int extra. start attaches the extra and
 * launches the activity, and initView reads the extra back to pick the title and content strings.
 */
package com.selterel.hkmq.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.ActivityPrivacyBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 协议页：0 用户协议，1 隐私政策，3 意见反馈
 */
@AndroidEntryPoint
class PrivacyActivity : Hilt_PrivacyActivity<ActivityPrivacyBinding>() {

    companion object {
        private const val KEY_TYPE = "type"

        fun start(context: Context, type: Int) {
            val intent = Intent(context, PrivacyActivity::class.java).putExtra(KEY_TYPE, type)
            // A non-Activity context has no task to join, so without this flag startActivity would
            // throw.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun launch(activity: Activity, type: Int) = start(activity, type)
    }

    override fun getLayoutId(): Int = R.layout.activity_privacy

    override fun initView() {
        // A missing extra reads as 0, so 0, 2 and any other value all show the user agreement.
        val (title, content) = when (intent.getIntExtra(KEY_TYPE, 0)) {
            1 -> R.string.privacy_policy_title to R.string.privacy_policy_content
            3 -> R.string.feedback_title to R.string.feedback_content
            else -> R.string.user_agreement_title to R.string.user_agreement_content
        }
        binding.titleBar.setTitle(getString(title))
        // Called with true, like PhonePowerActivity's header, so the title bar sizes itself for
        // the status bar.
        binding.titleBar.setStatusBarHeight(true)
        binding.tvContent.setText(content)
    }

    override fun initData() {
    }
}
