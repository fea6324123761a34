/*
 * Runs a timed speed-up screen. On view setup it walks several app and shared storage directories
 * for file paths, shows them one by one every 100 ms through a self-reposting Handler, and counts
 * a size display up to a random megabyte value over scanDuration. A CountdownTimer, started with
 * that duration and a 500 ms interval, marks step icons done on each tick. When it finishes, the
 * screen stops the path loop, shows a cleanup animation, then a reward ad or a 3-second wait
 * before opening the result screen with speedValue.
 */
package com.selterel.hkmq.ui.real

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PathUtils
import com.selterel.hkmq.R
import com.selterel.hkmq.ad.AdConfig
import com.selterel.hkmq.ad.RewardAd
import com.selterel.hkmq.base.BaseActivity
import com.selterel.hkmq.databinding.ActivityPhoneSpeedBinding
import com.wechat.manager.UserManager
import com.selterel.hkmq.utils.CountdownTimer
import com.selterel.hkmq.utils.Logger
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PhoneSpeedActivity : BaseActivity<ActivityPhoneSpeedBinding>() {
    /**
     * Assigned in initView; startCleanup and onDestroy both call into it, so initView must run
     * first.
     */
    private lateinit var mHandler: Handler
    /**
     * Stops growing once it reaches the last index, so the final path stays on screen.
     */
    private var fileIndex = 0
    /**
     * Filled in depth-first order and never filtered for duplicates; types 3 and 5 scan the same
     * downloads path, so its files are added twice.
     */
    private val files: ArrayList<String> = ArrayList()
    /**
     * Rewritten on every animator frame, so jumpToResult sends whatever the latest frame produced.
     */
    private var speedValue = "0"
    /**
     * Shared by the size animator and the CountdownTimer so both run for the same 3000 ms.
     */
    private val scanDuration = 3000L
    /**
     * listFiles gives null for a missing or unreadable directory, which is then skipped.
     * Directories recurse and other entries are added; type only labels the log line. Runs
     * synchronously on the calling thread.
     */
    private fun scanFiles(type: Int, file: File) {
        val fileList = file.listFiles()
        if (fileList != null) {
            for (f in fileList) {
                if (f.isDirectory) {
                    scanFiles(type, f)
                } else {
                    files.add(f.absolutePath)
                    Logger.log("type : $type File: ${f.absolutePath}")

                }
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_phone_speed

    override fun initData() {
    }

    /**
     * Below 1024 the frame value shows as MB, but speedValue takes targetSize, e.g. target 800
     * gives "800MB". From 1024 it divides by 1024 and rounds up to one decimal: 1536 gives
     * "1.5GB", 1537 gives 1.50097… and so "1.6GB".
     */
    private fun animateProgress(targetSize: Int) {
        val animator = ValueAnimator.ofInt(0, targetSize)
        animator?.duration = scanDuration // 动画持续时间为3秒
        animator?.addUpdateListener { animation ->
            val progress = animation.animatedValue
            // animatedValue is typed Any, so it goes through its string form to compare as an Int.
            if (progress.toString().toInt() < 1024) {
                binding.tvSize.text = progress.toString()
                binding.tvMubiao.text = "MB"
                speedValue = "${targetSize}MB"
            } else {
                // Going through the Float's string form builds the BigDecimal from its short
                // decimal text rather than its exact binary value.
                val v = BigDecimal((progress.toString().toFloat() / 1024).toString())
                val sizeGb = v.setScale(1, RoundingMode.UP).toString()
                binding.tvSize.text = sizeGb
                binding.tvMubiao.text = "GB"
                speedValue = "${sizeGb}GB"
            }
        }
        animator?.start()
    }

    /**
     * Each tick marks the current animStep icon done; the finish hands off to startCleanup.
     */
    private val countdownListener = object : CountdownTimer.CountdownListener {
        override fun onTick(millisUntilFinished: Long) {
            Logger.log("onTick:$animStep")
            updateStepIcons(animStep)
        }

        override fun onFinish() {
            startCleanup()

        }
    }


    override fun initView() {
        binding.header.setTitle("手机加速")
        binding.header.setStatusBarHeight(true)
        binding.header.setTopTitleBackgroundColor(Color.TRANSPARENT)
        CountdownTimer.start(scanDuration, 500, countdownListener)
        scanFiles(1, File(PathUtils.getInternalAppCachePath()))
        scanFiles(2, File(PathUtils.getExternalAppCachePath()))
        scanFiles(3, File(PathUtils.getExternalDownloadsPath()))
        scanFiles(4, File(PathUtils.getExternalPicturesPath()))
        scanFiles(5, File(PathUtils.getExternalDownloadsPath()))
        scanFiles(6, File(PathUtils.getExternalDcimPath()))
        scanFiles(7, File(PathUtils.getExternalMoviesPath()))
        scanFiles(8, File(PathUtils.getExternalMusicPath()))
        scanFiles(9, File(PathUtils.getExternalDocumentsPath()))
        // 生成一个随机数作为动画的目标值（单位MB）
        val targetSize = Random.nextInt(500, 2049)
        animateProgress(targetSize)
        startRotateAnimations()

        // Each message shows one path and schedules the next message 100 ms later, so the loop
        // runs until removeCallbacksAndMessages clears it. Returning true marks the message
        // handled.
        mHandler = Handler {
            showNextFile()
            mHandler.postDelayed({ mHandler.sendEmptyMessage(1) }, 100)
            true
        }
        mHandler.postDelayed({ mHandler.sendEmptyMessage(1) }, 100)

    }

    private fun showNextFile() {
        if (files.isEmpty()) return
        binding.filePath.text = files[fileIndex]
        // 到最后一个文件后停留在最后一个
        fileIndex += if (fileIndex == files.size - 1) 0 else 1
    }

    private var animStep = 0

    /**
     * Steps 0 to 5 stop the spin of one icon and set its check image. Any other value does this
     * for all six icons.
     */
    private fun updateStepIcons(step: Int) {
        when (step) {
            0 -> {
                binding.stepOne.clearAnimation()
                binding.stepOne.setImageResource(R.mipmap.icon_blue_check)
            }

            1 -> {
                binding.stepTwo.clearAnimation()
                binding.stepTwo.setImageResource(R.mipmap.icon_blue_check)
            }

            2 -> {
                binding.stepThree.clearAnimation()
                binding.stepThree.setImageResource(R.mipmap.icon_blue_check)
            }

            3 -> {
                binding.stepFore.clearAnimation()
                binding.stepFore.setImageResource(R.mipmap.icon_blue_check)
            }

            4 -> {
                binding.stepFive.clearAnimation()
                binding.stepFive.setImageResource(R.mipmap.icon_blue_check)
            }

            5 -> {
                binding.stepSix.clearAnimation()
                binding.stepSix.setImageResource(R.mipmap.icon_blue_check)
            }

            else -> {
                binding.stepOne.clearAnimation()
                binding.stepTwo.clearAnimation()
                binding.stepThree.clearAnimation()
                binding.stepFore.clearAnimation()
                binding.stepFive.clearAnimation()
                binding.stepSix.clearAnimation()

                binding.stepOne.setImageResource(R.mipmap.icon_blue_check)
                binding.stepTwo.setImageResource(R.mipmap.icon_blue_check)
                binding.stepThree.setImageResource(R.mipmap.icon_blue_check)
                binding.stepFore.setImageResource(R.mipmap.icon_blue_check)
                binding.stepFive.setImageResource(R.mipmap.icon_blue_check)
                binding.stepSix.setImageResource(R.mipmap.icon_blue_check)
            }
        }
        // animStep wraps back to 0 once it passes the sixth step, 5.
        animStep++
        if (animStep == 6) {
            animStep = 0
        }
    }

    /**
     * Marks one more step done before stopping the path loop, then starts the animation and the ad
     * or delay step.
     */
    private fun startCleanup() {
        updateStepIcons(animStep)
        mHandler.removeCallbacksAndMessages(null)
        binding.qingli.visibility = View.VISIBLE
        binding.qingli.setAnimation("qingli/data.json")
        showRewardAd()
    }

    private fun startRotateAnimations() {
        val rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate)
        binding.stepOne.startAnimation(rotateAnimation)
        binding.stepTwo.startAnimation(rotateAnimation)
        binding.stepThree.startAnimation(rotateAnimation)
        binding.stepFore.startAnimation(rotateAnimation)
        binding.stepFive.startAnimation(rotateAnimation)
        binding.stepSix.startAnimation(rotateAnimation)
    }

    /**
     * On the real channel, AdConfig.loadAds sets adId and adName before the reward ad loads. Both
     * the second and third callbacks lead to the result screen; the first does nothing. Other
     * channels wait 3 seconds instead.
     */
    private fun showRewardAd() {
        if (UserManager.isRealChannel()) {
            AdConfig.loadAds(
                "REWARD_AD_ID_FIRST_DAY",
                "首日端内激励视频",
                "REWARD_AD_ID",
                "非首日端内激励视频"
            )
            RewardAd.loadRewardAd(this, AdConfig.adId, AdConfig.adName,
                {

                }, {
                    jumpToResult()
                }, {
                    jumpToResult()
                })
        } else {
            // Tied to this screen, so leaving it within the wait cancels the jump.
            lifecycleScope.launch {
                delay(3000) // 延迟3秒执行
                withContext(Dispatchers.Main) {
                    jumpToResult()
                }
            }
        }
    }

    /**
     * Finishing afterwards keeps Back from returning to this screen.
     */
    private fun jumpToResult() {
        Logger.log("jumpNext SpeedValues :$speedValue")
        PhoneSpeedResultActivity.start(speedValue)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending path messages so none fire after destruction.
        mHandler.removeCallbacksAndMessages(null)
    }

    companion object {
        /**
         * Starts the screen with no extras through ActivityUtils.
         */
        fun start() {
            ActivityUtils.startActivity(PhoneSpeedActivity::class.java)
        }
    }
}
