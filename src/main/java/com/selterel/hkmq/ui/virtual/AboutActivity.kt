/*
 * Shows an about screen with two tappable rows, each opening PrivacyActivity with a different
 * integer argument (1 or 0). initView sets up the title bar, wires both rows and gives them
 * matching icons, arrows and label colour.
 */
package com.selterel.hkmq.ui.virtual

import android.view.View
import com.selterel.hkmq.R
import com.selterel.hkmq.base.BaseActivity
import com.selterel.hkmq.databinding.ActivityAboutBinding
import com.selterel.hkmq.ui.PrivacyActivity

class AboutActivity : BaseActivity<ActivityAboutBinding>() {

    override fun getLayoutId() = R.layout.activity_about

    override fun initData() {
    }

    override fun initView() {
        binding.topTitleBar.setTitle("关于我们")
        binding.topTitleBar.setStatusBarHeight(true)
        binding.eclYsContainer.setOnClickListener {
            // Clicks are disabled before launching and re-enabled 1000 ms later through
            // postDelayed, so a quick double tap cannot open PrivacyActivity twice.
            binding.eclYsContainer.isClickable = false
            PrivacyActivity.start(this,1)
            binding.eclYsContainer.postDelayed({ binding.eclYsContainer.isClickable = true },1000)
        }

        binding.eclFwContainer.setOnClickListener {
            binding.eclFwContainer.isClickable = false
            // Same debounce as the row above; only the argument to PrivacyActivity.start differs
            // (0 here, 1 above).
            PrivacyActivity.start(this,0)
            binding.eclFwContainer.postDelayed({ binding.eclFwContainer.isClickable = true },1000)
        }
        // Both rows get identical styling: their icons are forced visible, and both labels get the
        // same colour and both arrows the same image.
        binding.ivYs.visibility = View.VISIBLE
        binding.ivService.visibility = View.VISIBLE
        binding.ivYs.setImageResource(R.mipmap.icon_virtual_ys)
        binding.ivService.setImageResource(R.mipmap.icon_virtual_service)
        binding.tvYs.setTextColor(resources.getColor(R.color.color_FF347CFF))
        binding.tvService.setTextColor(resources.getColor(R.color.color_FF347CFF))
        binding.ivArrowYs.setImageResource(R.mipmap.icon_virtual_right_arrow)
        binding.ivArrowService.setImageResource(R.mipmap.icon_virtual_right_arrow)


    }

}
