/*
 * Shows a progress screen while PhotoGeneratingViewModel works on the text or image path passed in
 * the "path" extra. initData attaches three LiveData observers and then calls generate. Progress
 * updates the bar and the percentage label. A result opens ResultActivity with the original source
 * and the produced text, and an error shows a toast. Both end states finish this screen.
 */
package com.selterel.hkmq.ui.virtual

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import coil.load
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.ActivityPhotoGeneratingBinding
import com.selterel.hkmq.ext.showToast
import com.selterel.hkmq.viewmodel.PhotoGeneratingViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 图片识别、图片翻译、文本翻译的生成页：完成后打开结果页，失败时提示并关闭
 */
@AndroidEntryPoint
class PhotoGeneratingActivity : Hilt_PhotoGeneratingActivity<ActivityPhotoGeneratingBinding>() {
    private val viewModel by lazy { ViewModelProvider(this).get(PhotoGeneratingViewModel::class.java) }

    companion object {
        /**
         * @param path 图片路径，文本翻译时为文本
         * @param type 调用方的类型（拍照、相册、文本为 2，结果页重新翻译为 0）；功能由 AppConfig 决定，不随页面传递
         * @param front 是否前置摄像头拍摄（不随页面传递）
         */
        fun start(path: String, type: Int, front: Boolean = false) {
            val intent = Intent(Utils.getApp(), PhotoGeneratingActivity::class.java)
            intent.putExtra("path", path)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_photo_generating

    override fun initView() {
        binding.ivLoading.load(R.drawable.generate_picture_loading)
    }

    override fun initData() {
        // A missing extra becomes an empty string, which is still passed to generate and later to
        // ResultActivity.
        val source = intent.getStringExtra("path") ?: ""
        viewModel.progress.observe(this) {
            binding.progressBar.progress = it
            binding.tvProgress.text = "正在生成${it}%"
        }
        viewModel.result.observe(this) {
            // The source is forwarded along with the generated text so the result page has both.
            // This screen then finishes, so going back skips it.
            ResultActivity.start(source, it)
            finish()
        }
        viewModel.error.observe(this) {
            showToast(it)
            finish()
        }
        // Called only after the observers are attached. Each progress value from 1 to 99, then 100
        // on success, is shown as a percentage.
        viewModel.generate(source)
    }
}
