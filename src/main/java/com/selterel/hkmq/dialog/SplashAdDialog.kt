/*
 * Full-screen popup that shows a splash ad in splash_container while a bar and a percentage label
 * run from 0 to 100 over 15 seconds. The bar runs on a fixed timer, since loadCall is empty and
 * does not update it. When SplashAd signals through call, the timer stops, the bar is forced to
 * full, and the popup dismisses. onDestroy cancels any animator still set.
 */
package com.selterel.hkmq.dialog

import android.animation.ObjectAnimator
import android.content.Context
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.impl.FullScreenPopupView
import com.selterel.hkmq.R
import com.selterel.hkmq.ad.SplashAd
import com.selterel.hkmq.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashAdDialog(context: Context) : FullScreenPopupView(context) {

    private var loadStateText: TextView? = null
    private var animator: ObjectAnimator? = null
    private var progressBar: ProgressBar? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_splash_ad
    }

    override fun onDestroy() {
        super.onDestroy()
        // A dismiss before the ad ends leaves the 15 s bar running; it is stopped with the dialog.
        animator?.cancel()
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onCreate() {
        super.onCreate()
        val splashContainer = findViewById<FrameLayout>(R.id.splash_container)
        loadStateText = findViewById<TextView>(R.id.tv_load_state)
        loadStateText?.text = "0%"
        progressBar = findViewById<ProgressBar>(R.id.progressBar)
        // Animates the bar's progress property; the listener also copies each value into the bar
        // and the label, and at 100 swaps the percentage for the completion text.
        animator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100)
        animator?.duration = 15000
        animator?.addUpdateListener { animation ->
            val progress = animation.animatedValue as Int
            progressBar?.progress = progress
            loadStateText?.text = "$progress%"
            if (progress == 100) {
                loadStateText?.text = "加载完成"
            }
        }
        animator?.start()
        Logger.logDebug("热启动启动")
        SplashAd.startSplash(context,
            splashContainer,
            1,
            loadCall = {

            },
            call = {
                lifecycleScope.launch(Dispatchers.Main) {
                    Logger.logDebug("热启动关闭")
                    animator?.cancel()
                    // Once it is nulled, the later cancel in onDestroy does nothing.
                    animator = null
                    loadStateText?.text = "加载完成"
                    progressBar?.progress = 100
                    // The full bar shows for 500 ms before dismiss runs.
                    delay(500)
                    dismiss()
                }
            })
    }
}
