/*
 * Takes text typed by the user and, when it is not blank, passes it together with the value 2 to
 * PhotoGeneratingActivity.start; blank input only shows a toast.
 */
package com.selterel.hkmq.ui.virtual

import com.selterel.hkmq.R
import com.selterel.hkmq.base.BaseActivity
import com.selterel.hkmq.databinding.ActivityTextTranslateBinding
import com.selterel.hkmq.ext.showToast

class TextTranslateActivity : BaseActivity<ActivityTextTranslateBinding>() {

    override fun initView() {

    }

    override fun initData() {
        binding.topTitleBar.setStatusBarHeight(true)
        binding.topTitleBar.setBackgroundColorAlpha(resources.getColor(R.color.color_1859FD), 1F)
        binding.topTitleBar.setupSpinners(1, 0, this)



        binding.tvConfirm.setOnClickListener {
            // The button stays unclickable for 1000 ms after each tap, whether or not the input
            // was valid, which blocks rapid repeat launches.
            it.isClickable = false
            // Because the text is trimmed, input made only of whitespace counts as empty.
            val input = binding.etInput.text.toString().trim()
            if (input.isNotEmpty()) {

                PhotoGeneratingActivity.start(input, 2)
            } else {
                showToast("请输入需要翻译的内容！")
            }
            it.postDelayed({
                it.isClickable = true
            }, 1000)
        }


    }

    override fun getLayoutId(): Int = R.layout.activity_text_translate

}
