/*
 * Shows a cleaning screen in one of two modes, picked by the "extra_type" extra, with a looping
 * raw video behind both modes. In scan mode it walks several app and shared storage folders into a
 * path list. It then flips through those paths on a 25 ms handler loop while a countdown fills the
 * progress bar, and finally closes and relaunches itself in animation mode. In animation mode it
 * counts the size stored under "keyClearVal" down to zero, then opens the speed result screen and
 * closes.
 */
package com.selterel.hkmq.ui.real

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.MediaController
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import com.selterel.hkmq.R
import com.selterel.hkmq.base.BaseActivity
import com.selterel.hkmq.databinding.ActivityClearAnimationBinding
import com.selterel.hkmq.utils.CountdownTimer
import com.selterel.hkmq.utils.SpStore
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

class ClearAnimationActivity : BaseActivity<ActivityClearAnimationBinding>() {
    // 1 scans the storage folders; any other value plays the clearing animation
    private var type = 1

    /**
     * Guards the handoff to the result screen, since the animator can report zero on more than one
     * update.
     */
    private var isFirstShow = true

    private var currentIndex = 0
    private val filePaths = ArrayList<String>()
    private var progress = 0f
    /**
     * Size in MB read from preferences, used both as the countdown start and for the result text.
     */
    private var cachedSize = 0
    private lateinit var mHandler: Handler

    override fun getLayoutId(): Int {
        return R.layout.activity_clear_animation
    }

    override fun initView() {
        type = intent.getIntExtra("extra_type", 1)
        cachedSize = SpStore.getInt("keyClearVal", 0)
        if (type == 1) {
            scanFiles()
        } else {
            startSizeAnimation(cachedSize)
        }
        playVideo()
    }

    override fun initData() {

    }

    private fun playVideo() {
        var videoResId = R.raw.clear_scan
        if (type != 1)
            videoResId = R.raw.clear

        // Builds an android.resource URI so the raw video plays from the app package; the prepared
        // listener makes it loop until the activity goes away.
        val uri = Uri.parse("android.resource://" + packageName + "/" + videoResId)
        binding.vvVideo.setVideoURI(uri)
        val mediaController = MediaController(this)
        binding.vvVideo.setMediaController(mediaController)
        binding.vvVideo.requestFocus()
        binding.vvVideo.setOnPreparedListener { mediaPlayer -> mediaPlayer.setLooping(true) }
        binding.vvVideo.start()
    }

    private fun scanFiles() {
        binding.clTop.visibility = View.VISIBLE
        binding.clTop2.visibility = View.GONE
        collectFiles(1, File(PathUtils.getInternalAppCachePath()))
        collectFiles(2, File(PathUtils.getExternalAppCachePath()))
        collectFiles(3, File(PathUtils.getExternalDownloadsPath()))
        collectFiles(4, File(PathUtils.getExternalPicturesPath()))
        collectFiles(5, File(PathUtils.getExternalDownloadsPath()))
        collectFiles(6, File(PathUtils.getExternalDcimPath()))
        collectFiles(7, File(PathUtils.getExternalMoviesPath()))
        collectFiles(8, File(PathUtils.getExternalMusicPath()))
        collectFiles(9, File(PathUtils.getExternalDocumentsPath()))

        // Each message shows one path and posts the next message 25 ms later, so the loop runs
        // until removeCallbacksAndMessages clears the queue.
        mHandler = Handler(Handler.Callback { msg ->
            showNextPath()
            mHandler.postDelayed({
                mHandler.sendEmptyMessage(1)
            }, 25)
            true
        })

        mHandler.postDelayed({
            mHandler.sendEmptyMessage(1)
        }, 25)

        // Each tick adds 1 to progress; finishClearing then forces it to 100, however many ticks
        // arrived.
        CountdownTimer.start(5000, 50, object : CountdownTimer.CountdownListener {
            override fun onTick(millisUntilFinished: Long) {
                updateProgress(1)
            }

            override fun onFinish() {
                finishClearing()
            }
        })
    }

    private fun collectFiles(type: Int, dir: File) {
        // listFiles returns null for a missing or unreadable folder, which is then skipped;
        // subfolders are walked recursively and only files are kept.
        val files = dir.listFiles()
        if (files != null) {
            for (file in files) {
                if (file.isDirectory) {
                    collectFiles(type, file)
                } else {
                    filePaths.add(file.absolutePath)
                }
            }
        }
    }

    private fun showNextPath() {
        if (filePaths.isEmpty()) return
        binding.tvName.text = filePaths[currentIndex]
        // At the last index the step is 0, so with three paths the display shows 0, 1, 2 and then
        // keeps showing path 2.
        currentIndex += if (currentIndex == filePaths.size - 1) 0 else 1
    }

    private fun updateProgress(step: Int) {
        // A step of 0 forces the bar to 100 rather than adding to it.
        progress = if (step == 0) {
            100f
        } else {
            progress + step
        }
        binding.progressView.progress = progress.toInt()
    }

    private fun startSizeAnimation(cachedSize: Int) {
        binding.clTop.visibility = View.GONE
        binding.clTop2.visibility = View.VISIBLE
        // Counts down from cachedSize to 0 over 3 seconds; a cachedSize of 0 reaches zero on the
        // first update.
        val clearAnim = ValueAnimator.ofInt(cachedSize, 0)
        clearAnim?.setDuration(3000)
        clearAnim?.addUpdateListener { showAnimatedSize(it) }
        clearAnim?.start()
    }

    private fun showAnimatedSize(animator: ValueAnimator) {
        showSize(animator.animatedValue.toString().toInt())
    }

    private fun showSize(size: Int) {
        val sizeShow: String = if (size < 1024) {
            size.toString() + "MB"
        } else {
            // Divided as a fraction, then rounded up to one decimal, so 2560 shows as 2.5GB.
            BigDecimal.valueOf(size / 1024.0).setScale(1, RoundingMode.UP).toString() + "GB"
        }
        binding.tvSize.text = sizeShow
        if (size == 0 && isFirstShow) {
            isFirstShow = false
            // For a cachedSize of 1536 the result text is 1.5GB, while 800 gives 800MB.
            val showSize: String = if (cachedSize >= 1024) {
                BigDecimal.valueOf(cachedSize / 1024.0).setScale(1, RoundingMode.UP).toString() + "GB"
            } else {
                cachedSize.toString() + "MB"
            }
            PhoneSpeedResultActivity.start(showSize)
            finish()
        }
    }

    private fun finishClearing() {
        updateProgress(0)
        mHandler.removeCallbacksAndMessages(null)
        finish()
        // Relaunches this screen with type 2, so the size countdown runs after the scan.
        start(2)
    }

    override fun onDestroy() {
        super.onDestroy()
        // mHandler is assigned only in scan mode, so without this check animation mode would touch
        // an uninitialized lateinit.
        if (::mHandler.isInitialized) {
            mHandler.removeCallbacksAndMessages(null)
        }
        CountdownTimer.cancel()
    }

    companion object {
        fun start(type: Int) {
            val intent = Intent(Utils.getApp(), ClearAnimationActivity::class.java)
            intent.putExtra("extra_type", type)
            ActivityUtils.startActivity(intent)
        }
    }
}
