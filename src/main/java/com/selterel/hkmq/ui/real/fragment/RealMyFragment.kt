/*
 * Profile tab that wires three entries to their screens and shows the app version name. The two
 * privacy entries open PrivacyActivity with 1 and 0, and each blocks further taps for one second;
 * the about entry uses setOnSingleClickListener with the same 1000 ms window.
 */
package com.selterel.hkmq.ui.real.fragment

import com.blankj.utilcode.util.AppUtils
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.FragmentRealMyBinding
import com.selterel.hkmq.ui.PrivacyActivity
import com.selterel.hkmq.ui.real.RealAboutActivity
import com.selterel.hkmq.ext.setOnSingleClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RealMyFragment : Hilt_RealMyFragment<FragmentRealMyBinding>() {


    override fun getLayoutId(): Int {
        return R.layout.fragment_real_my
    }

    override fun initData() {
        val ysContainer = binding.includeLayout.eclYsContainer
        ysContainer.setOnClickListener {
            // Disabling before launching and re-enabling after a second keeps a double tap from
            // opening two copies.
            ysContainer.isClickable = false
            PrivacyActivity.start(requireActivity(), 1)
            ysContainer.postDelayed({
                ysContainer.isClickable = true
            }, 1000)
        }
        val fwContainer = binding.includeLayout.eclFwContainer
        fwContainer.setOnClickListener {
            fwContainer.isClickable = false
            PrivacyActivity.start(requireActivity(), 0)
            fwContainer.postDelayed({
                fwContainer.isClickable = true
            }, 1000)
        }
        binding.includeLayout.eclAboutContainer.setOnSingleClickListener(1000) { RealAboutActivity.start() }
        binding.includeLayout.tvVersion.text =
            "版本V" + AppUtils.getAppVersionName()
    }

    override fun initView() {

    }


}
