/*
 * Shows a progress screen while a document is converted in the background, then reports where the
 * result was saved. initView reads the file path and conversion type from the extras set by start,
 * launches the conversion on an IO coroutine, and starts a CountdownTimer whose ticks each add one
 * percent to the progress bar. When conversion ends, the outcome is posted back to the UI thread.
 * An empty save path shows a toast and closes the screen; otherwise progress jumps to 100 and the
 * dialog shows the path.
 */
package com.selterel.hkmq.ui.virtual

import android.content.Intent
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.load
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ActivityUtils
import com.selterel.hkmq.R
import com.selterel.hkmq.base.BaseActivity
import com.selterel.hkmq.databinding.ActivityPhotoGeneratingBinding
import com.selterel.hkmq.dialog.ResultDialog
import com.selterel.hkmq.net.DocumentConverter
import com.selterel.hkmq.utils.CountdownTimer
import com.selterel.hkmq.utils.Logger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PhotoGenerating2Activity : BaseActivity<ActivityPhotoGeneratingBinding>() {
    private var progress = 0
    private lateinit var dialog: ResultDialog
    private var sourcePath: String = ""
    /**
     * In convertFile, 3 selects wordToPdf, 5 selects restoreDocument, and any other value,
     * including the -1 default, falls to excelToPdf.
     */
    private var conversionType: Int = -1  // 轉換類型：5=Word，其他=PDF

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photo_generating
    }

    override fun initView() {
        // Dismissing the result dialog closes this screen.
        dialog = ResultDialog(this) { finish() }
        sourcePath = intent.getStringExtra("data") ?: ""
        conversionType = intent.getIntExtra("type", -1)  // 獲取轉換類型

        // Conversion and the progress countdown run at the same time, and neither waits for the
        // other.
        launchConversion()
        startProgress()

        val imageLoader = ImageLoader.Builder(binding.ivLoading.context)
            .components {
                // ImageDecoderDecoder needs API 28 or later, so older devices use GifDecoder to
                // play the animated loading drawable.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) add(ImageDecoderDecoder.Factory())
                else add(GifDecoder.Factory())
            }
            .build()
        binding.ivLoading.load(R.drawable.generate_picture_loading, imageLoader)
    }

    fun launchConversion() {
        lifecycleScope.launch {
            // With no path, the screen finishes at once; the countdown already started, but the
            // listener's isFinishing checks stop further updates.
            if (TextUtils.isEmpty(sourcePath)) {
                ToastUtils.showShort("没有获取到要转换的文件，请重试...")
                finish()
            } else {
                withContext(Dispatchers.IO) {
                    convertFile(sourcePath)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CountdownTimer.cancel()
    }

    private fun startProgress() {
        CountdownTimer.start(15000L, 150, countdownListener)
    }

    private val countdownListener: CountdownTimer.CountdownListener =
        object : CountdownTimer.CountdownListener {

            override fun onTick(millisUntilFinished: Long) {
                if (!isFinishing) {
                    updateProgress(1)
                }
            }

            override fun onFinish() {
                if (!isFinishing) {
                    // Adding 0 leaves the bar wherever the ticks left it, until the conversion
                    // result arrives.
                    updateProgress(0)
                }
            }

        }

    private fun updateProgress(p: Int) {
        // Values below 100 are added, and 100 or more sets the bar full; for example, progress 42
        // with p=1 gives 43, while p=100 gives 100.
        progress = if (p < 100) progress + p else 100
        binding.progressBar.progress = progress
        binding.tvProgress.text = "正在生成${progress}%"
    }

    fun finishProgress() {
        // Cancelling first keeps a late tick from adding one more after the bar is set to 100.
        CountdownTimer.cancel()
        updateProgress(100)
    }

    /**
     * 根據轉換類型轉換檔案
     * @param filePath 原始檔案路徑
     */
    private suspend fun convertFile(filePath: String) {
        val result = when (conversionType) {
            3 -> DocumentConverter.wordToPdf(filePath)  // 轉 PDF
            5 -> DocumentConverter.restoreDocument(filePath)  // 轉 Word
            else -> DocumentConverter.excelToPdf(filePath)  // 轉 PDF（默認）
        }
        Logger.logInfo("转换结果   $result")
        // The save helper must match the conversion chosen above, so type 5 produces a docx and
        // every other type a PDF.
        val savePath = if (conversionType == 5) {
            // 保存為Word文檔
            DocumentConverter.saveDocxFromResult(result)
        } else {
            // 保存為PDF
            DocumentConverter.savePdfFromResult(result)
        }

        // This runs on the IO dispatcher, so view and dialog work is posted to the UI thread.
        binding.tvProgress.post { this.showConvertResult(savePath, this) }
    }

    /**
     * 展示結果對話框
     */
    private fun showConvertResult(savePath: String?, activity: PhotoGenerating2Activity) {
        // A null or empty save path is treated as a failed conversion.
        if (TextUtils.isEmpty(savePath)) {
            val errorMsg = if (conversionType == 5) "转Word发生一个错误，请稍后再试！" else "转PDF发生一个错误，请稍后再试！"
            ToastUtils.showShort(errorMsg)
            finish()
        } else activity.let {
            it.finishProgress()
            dialog.showSavePath(savePath ?: "")
        }
    }

    companion object {
        /**
         * convertType takes the values described for conversionType, and filePath must be
         * non-empty or the screen closes at once.
         */
        fun start(filePath: String, convertType: Int) {
            val intent = Intent(Utils.getApp(), PhotoGenerating2Activity::class.java)
            // These keys must match the ones read in initView.
            intent.putExtra("data", filePath)
            intent.putExtra("type", convertType)  // 傳遞轉換類型
            ActivityUtils.startActivity(intent)
        }
    }
}
