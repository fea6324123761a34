/*
 * Shows a speed-up screen in the newcomer flow with a title bar, an animation and a random
 * percentage, then loads a reward ad and a feed ad. The newcomer step is kept in SpStore under
 * keyNewcomerCode, and both back paths store 1, open MainActivity and finish. The reward ad
 * callbacks hide the loading layout, and the feed ad waits for its container's first layout before
 * it loads.
 */
package com.selterel.hkmq.ui.real

import android.graphics.Color
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.selterel.hkmq.R
import com.selterel.hkmq.ad.AdConfig
import com.selterel.hkmq.ad.FeedAdLoader
import com.selterel.hkmq.ad.RewardAd
import com.selterel.hkmq.databinding.ActivityNewcomersBinding
import com.selterel.hkmq.utils.Logger
import com.selterel.hkmq.utils.SpStore
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewcomersActivity : Hilt_NewcomersActivity<ActivityNewcomersBinding>() {

    companion object NewcomerState {
        fun start() {
            ActivityUtils.startActivity(NewcomersActivity::class.java)
        }

        /**
         * 新人流程码，与 keyNewcomerCode 同一个值
         */
        var step: Int
            get() = getNewcomerCode()
            set(value) {
                setNewcomerCode(value)
            }

        /**
         * True only for codes 1, 2 and 3; an unset key reads as 0 and gives false.
         */
        fun hasNewcomerCode(): Boolean {
            val code = getNewcomerCode()
            return code == 2 || code == 1 || code == 3
        }

        fun setNewcomerCode(code: Int): Boolean? {
            return SpStore.putInt("keyNewcomerCode", code)
        }

        fun getNewcomerCode(): Int {
            return SpStore.getInt("keyNewcomerCode", 0)
        }
    }

    public override fun onBackPressed() {
        NewcomerState.setNewcomerCode(1)
        MainActivity.start()
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_newcomers
    }

    override fun initView() {
    }

    override fun initData() {
        val titleBar = binding.titleBar
        titleBar.setTitle("Wifi加速")
        titleBar.setStatusBarHeight(true)
        titleBar.setTopTitleBackgroundColor(Color.TRANSPARENT)
        titleBar.setupBackButton(this@NewcomersActivity) {
            NewcomerState.setNewcomerCode(1)
            MainActivity.start()
            finish()
            true
        }
        // Runs in the activity's lifecycle scope, so the delay and the feed load are dropped if
        // the activity is destroyed first; the feed ad starts one second after the reward load is
        // called.
        lifecycleScope.launch {
            loadRewardAd()
            delay(1000L)
            showInfoFeedOnLayout()
        }
        binding.animationView.setAnimation("jiasu/data.json")
        // The upper bound of nextInt is exclusive, so the text ranges from 20% to 50%, for example
        // 37%.
        binding.percentText.text = Random.nextInt(20, 51).toString() + "%"
    }

    fun loadRewardAd() {
        // loadAds runs first so that AdConfig.adId and adName hold values when the reward load
        // reads them just below.
        AdConfig.loadAds(
            firstAdId = "REWARD_SLOT_ID_FIRST_DAY",
            firstName = "首日新人流程网络加速激励视频",
            noFirstAdId = "REWARD_SLOT_ID_OTHER_DAY",
            noFirstName = "非首日新人流程网络加速激励视频"
        )
        RewardAd.loadRewardAd(
            activity = this,
            adId = AdConfig.adId,
            adName = AdConfig.adName,
            adSuccess = {
                scheduleHideLoading()
                Logger.logDebug("${AdConfig.adName}--成功")
            },
            adError = {
                scheduleHideLoading()
                Logger.logDebug("${AdConfig.adName}--失败")
            },
            adClose = {
                scheduleHideLoading()
            }
        )
    }

    /**
     * Visibility is checked at call time: if the layout is already hidden nothing is posted,
     * otherwise it is hidden one second later on the calling thread's looper.
     */
    fun scheduleHideLoading() {
        if (binding.loadingLayout.visibility == View.VISIBLE) {
            Handler().postDelayed({
                binding.loadingLayout.visibility = View.GONE
            }, 1000L)
        }
    }

    fun showInfoFeedOnLayout() {
        binding.flContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener at once makes the feed ad load on the first layout
                    // pass only, not on every relayout.
                    binding.flContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    AdConfig.loadAds(
                        firstAdId = "FEED_SLOT_ID_FIRST_DAY",
                        firstName = "首日新人流程网络加速信息流",
                        noFirstAdId = "FEED_SLOT_ID_OTHER_DAY",
                        noFirstName = "非首日新人流程网络加速信息流"
                    )
                    // The container width is used for both sides, so the slot is square; it is
                    // read after layout, so it holds the measured size rather than 0.
                    FeedAdLoader.loadFeedAd(
                        activity = this@NewcomersActivity,
                        container = binding.flContainer,
                        adId = AdConfig.adId,
                        adName = AdConfig.adName,
                        width = binding.flContainer.width,
                        height = binding.flContainer.width,
                        adError = IgnoreStringCallback
                    )
                }
            }
        )
    }
}
