/*
 * Shows a recognized or translated text and lets the user copy it, go home, or continue to photo
 * generation. start packs a file path and the text into intent extras, and initData reads them
 * back under the same keys. initData then picks the title bar setup from the function type stored
 * in AppConfig.
 */
package com.selterel.hkmq.ui.virtual

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ActivityUtils
import com.selterel.hkmq.R
import com.selterel.hkmq.base.BaseActivity
import com.selterel.hkmq.base.TopTitleBar
import com.selterel.hkmq.databinding.ActivityResultBinding
import com.selterel.hkmq.enums.FunctionType
import com.selterel.hkmq.ext.setSafeClickListener
import com.selterel.hkmq.ext.showToast
import com.selterel.hkmq.utils.AppConfig
import com.selterel.hkmq.utils.LanguageManager

class ResultActivity : BaseActivity<ActivityResultBinding>() {

    /**
     * The default is replaced in initData by AppConfig, so it only holds before initData runs.
     */
    private var funType = FunctionType.FUN_PHOTO_TRANSFORM.type
    private var filePath = ""
    private var resultText = ""

    companion object {
        /**
         * The extra keys here must match the ones read in initData exactly.
         */
        fun start(filePath: String, text: String) {
            val intent = Intent(Utils.getApp(), ResultActivity::class.java)
            intent.putExtra("extraFilePhatCode", filePath)
            intent.putExtra("extraResultNameCode", text)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_result
    }

    override fun initView() {
    }

    private fun copyToClipboard(text: String) {
        val clipboard =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.text = text
        showToast("复制成功")
    }

    override fun initData() {
        // A missing extra becomes an empty string, so copy and photo generation then get empty
        // values.
        filePath = intent.getStringExtra("extraFilePhatCode") ?:""
        resultText = intent.getStringExtra("extraResultNameCode") ?:""
        // The type comes from AppConfig rather than the intent, so it must be set before this
        // screen opens.
        funType = AppConfig.getFunType()
        binding.topTitleBar.setStatusBarHeight(true)
        binding.tvResult.text = resultText
        initClickListeners()
        // Photo-discern and scan only set a title. Any other type shows tvFy, makes the bar opaque
        // and fills its spinners from LanguageManager's indexes.
        when (funType) {
            FunctionType.FUN_PHOTO_DISCERN.type -> {
                binding.topTitleBar.setTitle("图片识别")
            }

            FunctionType.FUN_SCAN.type -> binding.topTitleBar.setTitle("识别结果")
            else -> {
                binding.tvFy.visibility = View.VISIBLE
                binding.topTitleBar.setBackgroundColorAlpha(
                    resources.getColor(R.color.color_1859FD),
                    1f
                )

                binding.topTitleBar.setupSpinners(
                    LanguageManager.firstIndex,
                    LanguageManager.secondIndex, this
                )
            }
        }

    }

    private fun initClickListeners() {
        binding.btnHome.setOnClickListener {
            // This closes the camera and text-translate screens along with this one.
            ActivityUtils.finishActivity(CameraActivity::class.java)
            ActivityUtils.finishActivity(TextTranslateActivity::class.java)
            finish()
        }

        binding.tvFy.setSafeClickListener {
            // Passes filePath with 0 as the second argument, then closes this screen.
            PhotoGeneratingActivity.start(filePath, 0)
            finish()
        }

        binding.llCopy.setSafeClickListener {
            copyToClipboard(resultText)
        }
    }
}
