/*
 * Shows a home screen with a route list built from a string array, a power button and a network
 * icon, and runs a boost flow when the button or a route row is tapped. The flow goes from
 * startPowerLoading, through a reward ad or a 3 second wait, to showPowerSuccess. That step draws
 * a random level, restyles the screen, moves the route check mark and opens a result dialog.
 * selectedRouteIndex and lastCheckedIndex are shared by these steps, and cancelling the result
 * dialog restarts the flow on another random route. The network listener is added in
 * bindClickListeners and removed in onDestroyView.
 */
package com.selterel.hkmq.ui.real.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.provider.Settings
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.selterel.hkmq.R
import com.selterel.hkmq.ad.AdConfig
import com.selterel.hkmq.ad.RewardAd
import com.selterel.hkmq.adapter.RouteAdapter
import com.selterel.hkmq.base.BaseFragment
import com.selterel.hkmq.databinding.FragmentRealHomeBinding
import com.selterel.hkmq.dialog.PopupDialogHelper
import com.selterel.hkmq.dialog.PowerLoadingDialog
import com.selterel.hkmq.dialog.PowerSuccessDialog
import com.selterel.hkmq.entity.PowerRouteInfo
import com.selterel.hkmq.enums.NetworkType
import com.wechat.manager.NetworkManager
import com.wechat.manager.UserManager
import com.selterel.hkmq.ui.real.PhonePowerActivity
import com.selterel.hkmq.ui.real.PhoneSpeedActivity
import com.selterel.hkmq.utils.Logger
import dagger.hilt.android.AndroidEntryPoint
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class RealHomeFragment : BaseFragment<FragmentRealHomeBinding>() {

    /**
     * Created on first access, which is in initView when the RecyclerView is set up.
     */
    private val routeAdapter by lazy { RouteAdapter() }
    /**
     * Index into routeList that the next result applies to; set by a row tap and by
     * pickRandomRoute.
     */
    private var selectedRouteIndex = 0
    /**
     * Row that currently shows the check; starts at 0 to match loadRouteList, which checks only
     * the first entry.
     */
    private var lastCheckedIndex = 0
    /**
     * Replaced on every startPowerLoading call, so the callbacks act on the newest dialog only.
     */
    private var loadingDialog: PowerLoadingDialog? = null
    /**
     * The same list instance is handed to binding.powerList; check flags are changed in place and
     * the adapter is notified row by row.
     */
    private var routeList: ArrayList<PowerRouteInfo> = ArrayList()

    override fun getLayoutId(): Int = R.layout.fragment_real_home

    override fun initData() {}

    override fun initView() {
        // Level 0 falls in 0..60, so the screen starts red; this call also sets tvBoost, which the
        // next line overwrites with another random value.
        applyPowerLevelStyle(0)
        // nextInt(20, 40) yields 20 to 39, upper bound excluded.
        binding.tvBoost.text = "点击增强+${Random.nextInt(20, 40)}%"
        binding.rvRoute.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = routeAdapter
            // With no item animator, the two notifyItemChanged calls for a check swap redraw
            // without a change animation.
            itemAnimator = null
        }
        // Must run before any tap, because showPowerSuccess indexes routeList.
        loadRouteList()
        // 绑定所有点击监听器，内部已防抖
        bindClickListeners()
        // Sets the icon once; after that the network listener keeps it current.
        updateNetworkIcon()
        bindClickListeners()
    }

    /** 绑定所有点击监听器并设置防抖 */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindClickListeners() {
        // Each listener turns its view unclickable and re-enables it 1000 ms later on the view's
        // handler, so taps inside that window are ignored.
        val connectionClickDelay = 1000L
        val phonePowerClickDelay = 1000L
        val phoneSpeedClickDelay = 1000L
        val powerBtnClickDelay = 1000L

        // 网络连接错误 icon event
        binding.ivConnectionStatus.setOnClickListener {
            it.isClickable = false
            // Only the no-network case opens settings; other types just go through the disable and
            // re-enable.
            when (NetworkManager.networkType) {
                NetworkType.NETWORK_NO.value -> {
                    startActivity(Intent(Settings.ACTION_DATA_ROAMING_SETTINGS))
                }
            }
            it.postDelayed({ it.isClickable = true }, connectionClickDelay)
        }

        binding.ivPhonePower.setOnClickListener {
            it.isClickable = false
            PhonePowerActivity.start()
            it.postDelayed({ it.isClickable = true }, phonePowerClickDelay)
        }
        binding.ivPhoneSpeed.setOnClickListener {
            it.isClickable = false
            PhoneSpeedActivity.start()
            it.postDelayed({ it.isClickable = true }, phoneSpeedClickDelay)
        }

        NetworkUtils.registerNetworkStatusChangedListener(networkListener)

        // 加速按钮点击 event
        binding.llPowerBtn.setOnClickListener {
            it.isClickable = false
            startPowerLoading()
            it.postDelayed({ it.isClickable = true }, powerBtnClickDelay)
        }

        // 线路列表项点击 event
        routeAdapter.setOnItemClickListener { adapter, _, position ->
            blockWait {
                val info = adapter.getItem(position)
                info?.let {
                    startPowerLoading()
                    this@RealHomeFragment.selectedRouteIndex = position
                }
                Logger.log("info : $info")
            }
        }
    }

    /** Registered while the view exists; a second register of the same listener adds nothing. */
    private val networkListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        // Both callbacks only log and refresh the icon.
        override fun onDisconnected() {
            Logger.log("onDisconnected")
            updateNetworkIcon()
        }

        override fun onConnected(networkType: NetworkUtils.NetworkType) {
            Logger.log("onConnected networkType:$networkType")
            updateNetworkIcon()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops network callbacks from reaching updateNetworkIcon, which writes to binding, once
        // the view is gone.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
    }

    /** 获取对应更新网络类型 */
    private fun updateNetworkIcon() {
        // checkNetwork runs one of the three lambdas, and each one sets a different icon.
        NetworkManager.checkNetwork(
            noNetwork = { binding.ivConnectionStatus.setImageResource(R.mipmap.icon_top_no_network_bg) },
            wifiNetwork = { binding.ivConnectionStatus.setImageResource(R.mipmap.icon_top_wifi_bg) },
            dataNetwork = { binding.ivConnectionStatus.setImageResource(R.mipmap.icon_top_network_bg) },
        )
    }

    private fun loadRouteList() {
        // Clearing first keeps a second call from appending duplicate routes.
        routeList.clear()
        val names = resources.getStringArray(R.array.power_list).asList()
        for (i in names.indices) {
            // The third argument is true only for index 0, which matches lastCheckedIndex starting
            // at 0.
            routeList.add(PowerRouteInfo(i, names[i], i == 0))
        }
        binding.powerList = routeList
    }

    /**
     * 启动加速弹窗，并在广告结束或延迟后显示成功结果。
     * - 真实渠道: 加载激励广告，广告关闭或展示失败后显示结果。
     * - 非真实渠道: 延迟3秒后关闭弹窗并显示结果。
     */
    private fun startPowerLoading() {
        loadingDialog = PowerLoadingDialog(requireActivity())
        PopupDialogHelper.showPopup(requireActivity(), loadingDialog!!)
        if (UserManager.isRealChannel()) {
            // 真实渠道逻辑
            AdConfig.loadAds("YOUR_FIRST_DAY_REWARD_AD_ID", "首日端内激励视频",
                "YOUR_REWARD_AD_ID", "非首日端内激励视频")
            // adSuccess only closes the loading dialog; the result dialog opens on adClose, or on
            // adError when the ad fails.
            RewardAd.loadRewardAd(requireActivity(),
                AdConfig.adId,
                AdConfig.adName, adSuccess = {
                    loadingDialog?.updateStep(3)
                    loadingDialog?.dismiss()
                }, adClose = {
                    loadingDialog?.updateStep(3)
                    loadingDialog?.dismiss()
                    showPowerSuccess()
                }, adError = {
                    showPowerSuccess()
                })
        } else {
            // 非真实渠道逻辑
            kotlin.run {
                // Tied to the view, so leaving the screen within the wait cancels it.
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(3000)
                    // lifecycleScope already runs on the main dispatcher, so this keeps the dialog
                    // work on the main thread.
                    withContext(Dispatchers.Main) {
                        loadingDialog?.updateStep(3)
                        loadingDialog?.dismiss()
                        showPowerSuccess()
                    }
                }
            }
        }
    }

    /** 加速完成后: 随机更新性能等级样式，并展示成功弹窗，关闭时随机切换线路并重新加速 */
    private fun showPowerSuccess() {
        // Yields 0 to 99; for example, 72 selects the orange style in applyPowerLevelStyle.
        val level = Random.nextInt(0, 100)
        // The name is read before updateSelectedRoute runs, so selectedRouteIndex must already be
        // within routeList.
        val routeName = routeList[selectedRouteIndex].routeName
        applyPowerLevelStyle(level)
        updateSelectedRoute()
        val powerSuccessDialog =
            PowerSuccessDialog(requireActivity(), level, routeName, cancel = {
                // 随机选一个分支
                pickRandomRoute()
            }, confirm = {
            })
        PopupDialogHelper.showPopup(requireActivity(), powerSuccessDialog)
    }

    private fun pickRandomRoute() {
        // Draws from 0 until size and retries on a repeat; with 3 routes and current index 1, a
        // draw of 1 retries and a draw of 2 selects route 2.
        val randomIndex = Random.nextInt(0, routeList.size)
        if (selectedRouteIndex == randomIndex) {
            pickRandomRoute()
        } else {
            selectedRouteIndex = randomIndex
            startPowerLoading()
        }
    }

    private fun updateSelectedRoute() {
        val currentRoute = routeList[selectedRouteIndex]
        // If the route is already checked, nothing changes, including tvRouteName.
        if (currentRoute.isRouteCheck) {
            return
        } else {
            currentRoute.isRouteCheck = true
            // For example, with lastCheckedIndex 0 and selectedRouteIndex 2, row 2 is checked, row
            // 0 is cleared, both rows are redrawn, and lastCheckedIndex becomes 2.
            routeList[lastCheckedIndex].isRouteCheck = false
            routeAdapter.notifyItemChanged(selectedRouteIndex)
            routeAdapter.notifyItemChanged(lastCheckedIndex)
            binding.tvRouteName.text = "当前线路：${currentRoute.routeName}"
            lastCheckedIndex = selectedRouteIndex
        }
    }

    private fun applyPowerLevelStyle(level: Int) {
        // 给整个 icon_power_bg 设置选中背景
        binding.tvBoost.text = "点击增强+${Random.nextInt(20, 40)}%"
        // 0..60 is red, 61..80 is orange and anything else is green; a level of 85 gives the green
        // background, icon and button color.
        when (level) {
            in 0..60 -> {
                binding.ivPowerBg.setBackgroundResource(R.mipmap.icon_red_bg)
                binding.ivPower.setImageResource(R.mipmap.icon_power_red)
                binding.llPowerBtn.setBackgroundColor(resources.getColor(R.color.color_FFFF5B5B))
            }

            in 61..80 -> {
                binding.ivPowerBg.setBackgroundResource(R.mipmap.icon_orange_bg)
                binding.ivPower.setImageResource(R.mipmap.icon_power_orange)
                binding.llPowerBtn.setBackgroundColor(resources.getColor(R.color.color_FFFC8245))
            }

            else -> {
                binding.ivPowerBg.setBackgroundResource(R.mipmap.icon_green_bg)
                binding.ivPower.setImageResource(R.mipmap.icon_power_green)
                binding.llPowerBtn.setBackgroundColor(resources.getColor(R.color.color_FF46C055))
            }
        }
    }
}
