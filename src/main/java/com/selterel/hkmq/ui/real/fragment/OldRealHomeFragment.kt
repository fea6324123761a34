/*
 * Runs a home screen that shows a connection-status icon and either an empty prompt or a list of
 * wifi entries, and starts a connect flow when an entry is chosen. Network status events call
 * updateTopStatus, which sets the icon and then calls refreshWifiList, which fills wifiList
 * through loadWifiList and binds it. A connect request shows a connecting dialog and loads a
 * reward ad; its callbacks close the dialog or open the fail dialog, and the fail dialog's retry
 * asks pickWifiName for another entry. wifiList and selectedWifiName are shared state:
 * refreshWifiList writes the list, connectWifi writes the name, and pickWifiName reads both.
 */
package com.selterel.hkmq.ui.real.fragment

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.selterel.hkmq.MyApplication
import com.selterel.hkmq.R
import com.selterel.hkmq.ad.AdConfig
import com.selterel.hkmq.ad.RewardAd
import com.selterel.hkmq.adapter.WifiAdapter
import com.selterel.hkmq.base.BaseFragment
import com.selterel.hkmq.databinding.OldFragmentRealHomeBinding
import com.selterel.hkmq.dialog.ConnectionWifiDialog
import com.selterel.hkmq.dialog.ConnectionWifiFailDialog
import com.selterel.hkmq.dialog.PopupDialogHelper
import com.selterel.hkmq.entity.WifiInfo
import com.selterel.hkmq.enums.NetworkType
import com.selterel.hkmq.ext.showToast
import com.wechat.manager.NetworkManager
import com.selterel.hkmq.ui.real.PhonePowerActivity
import com.selterel.hkmq.ui.real.PhoneSpeedActivity
import com.selterel.hkmq.utils.Logger
import com.selterel.hkmq.utils.flow.WifiUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlin.random.Random

@AndroidEntryPoint
class OldRealHomeFragment : BaseFragment<OldFragmentRealHomeBinding>() {

    /**
     * Null until the first refreshWifiList that passes its wifi-enabled and permission checks;
     * pickWifiName treats null and empty alike and returns an empty name.
     */
    private var wifiList: ArrayList<WifiInfo>? = null

    /**
     * The JvmName gives the delegated property's getter a JVM name that does not clash with the
     * explicit getWifiAdapter method below.
     */
    @get:JvmName("wifiAdapter")
    private val wifiAdapter: WifiAdapter by lazy { WifiAdapter() }
    /**
     * Kept so the reward ad callbacks in connectWifi can dismiss the connecting dialog that the
     * same call opened.
     */
    private var connectionDialog: ConnectionWifiDialog? = null
    /**
     * The name from the latest connectWifi call; pickWifiName(true) avoids it so a retry tries a
     * different entry.
     */
    private var selectedWifiName: String = ""

    override fun getLayoutId() = R.layout.old_fragment_real_home

    override fun initData() {
    }

    override fun initView() {
        binding.rvWifiList.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = wifiAdapter
        }
        // The newcomers dialog's connect action uses the first list entry, and its cancel action
        // checks permission without the wifi-off toast.
        PopupDialogHelper.showNewcomersDialog(
            requireActivity(),
            connectionWifi = {
                connectWifi(pickWifiName(false))
            },
            cancel = {
                checkWifiPermission(showHint = false)
            })
        // Runs before the network listener is registered, so the screen reflects the current state
        // even if no status event arrives.
        updateTopStatus()
        initClickListeners()
    }

    private fun initClickListeners() {
        // Each of these handlers turns its view's clicks off for 1000 ms after a tap, so repeated
        // taps within a second do nothing.
        binding.tvEmptyNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.tvEmptyNext.isClickable = false
                checkWifiPermission()
                binding.tvEmptyNext.postDelayed(
                    { binding.tvEmptyNext.isClickable = true }, 1000
                )
            }
        })
        binding.ivEmptyBg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.ivEmptyBg.isClickable = false
                checkWifiPermission()
                binding.ivEmptyBg.postDelayed(
                    { binding.ivEmptyBg.isClickable = true }, 1000
                )
            }
        })
        binding.tvEmptyDesc.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.tvEmptyDesc.isClickable = false
                checkWifiPermission()
                binding.tvEmptyDesc.postDelayed(
                    { binding.tvEmptyDesc.isClickable = true }, 1000
                )
            }
        })
        binding.ivConnectionStatus.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.ivConnectionStatus.isClickable = false
                val networkType = NetworkManager.networkType
                // Only opens the settings screen when NetworkManager reports no network; with wifi
                // or mobile data the tap just starts the one-second lockout.
                if (networkType == NetworkType.NETWORK_NO.value) {
                    startActivity(Intent(Settings.ACTION_DATA_ROAMING_SETTINGS))
                }
                binding.ivConnectionStatus.postDelayed(
                    { binding.ivConnectionStatus.isClickable = true }, 1000
                )
            }
        })
        binding.ivPhonePower.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.ivPhonePower.isClickable = false
                PhonePowerActivity.start()
                binding.ivPhonePower.postDelayed(
                    { binding.ivPhonePower.isClickable = true }, 1000
                )
            }
        })
        binding.ivPhoneSpeed.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.ivPhoneSpeed.isClickable = false
                PhoneSpeedActivity.start()
                binding.ivPhoneSpeed.postDelayed(
                    { binding.ivPhoneSpeed.isClickable = true }, 1000
                )
            }
        })
        // adapter.getItem returns null for a position with no item, and then no connect is
        // started.
        wifiAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener<WifiInfo> {
            override fun onClick(adapter: BaseQuickAdapter<WifiInfo, *>, view: View, position: Int) {
                blockWait {
                    // getItem gives null for a missing position, which skips the connect.
                    val item = adapter.getItem(position)
                    item?.let { connectWifi(it.wifiName) }
                    Logger.log("info : $item")
                }
            }
        })

        // Every connect or disconnect event reruns updateTopStatus, which also reloads the wifi
        // list, until the view is destroyed.
        NetworkUtils.registerNetworkStatusChangedListener(networkListener)
    }

    /**
     * Both callbacks rerun the whole updateTopStatus, so every status change also reloads and
     * rebinds the wifi list.
     */
    private val networkListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onDisconnected() {
            Logger.log("onDisconnected")
            updateTopStatus()
        }

        override fun onConnected(networkType: NetworkUtils.NetworkType) {
            Logger.log("onConnected networkType:$networkType")
            updateTopStatus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters in onDestroyView, not onDestroy, because the listener writes to the binding,
        // which belongs to the view.
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
    }

    private fun updateTopStatus() {
        // The no-network and mobile-data branches show the empty layout, but refreshWifiList just
        // below can switch back to the list when wifi is enabled and permission is granted; the
        // wifi branch changes only the icon.
        NetworkManager.checkNetwork(
            noNetwork = {
                binding.ivConnectionStatus.setImageResource(R.mipmap.icon_top_no_network_bg)
                binding.layoutNoWifi.visibility = View.VISIBLE
                binding.layoutWifiList.visibility = View.GONE
            },
            wifiNetwork = {
                binding.ivConnectionStatus.setImageResource(R.mipmap.icon_top_wifi_bg)
            },
            dataNetwork = {
                binding.ivConnectionStatus.setImageResource(R.mipmap.icon_top_network_bg)
                binding.layoutNoWifi.visibility = View.VISIBLE
                binding.layoutWifiList.visibility = View.GONE
            })
        // Passes false so a status change never shows the wifi-off toast.
        refreshWifiList(false)
    }

    /**
     * showHint defaults to true for user taps; the newcomers dialog's cancel passes false so no
     * wifi-off toast appears.
     */
    private fun checkWifiPermission(showHint: Boolean = true) {
        WifiUtils.checkLocationPermission(requireActivity()) { granted ->
            if (granted) {
                refreshWifiList(showHint)
            } else {
                showToast("请手动开启WI-FI定位权限！")
            }
        }
    }

    /**
     * Scan results take priority; random names from the wifi_name string array are used only when
     * the scan is empty, and without location permission the list is empty.
     */
    private fun loadWifiList(): ArrayList<WifiInfo> {
        val wifiNames = MyApplication.instance.resources.getStringArray(R.array.wifi_name).toList()
        if (WifiUtils.hasLocationPermission(requireActivity())) {
            val scanResults = NetworkUtils.getWifiScanResult().allResults
            return if (scanResults.size > 0) {
                WifiUtils.getSortedWifiList(requireActivity(), scanResults)
            } else {
                WifiUtils.pickRandomWifis(wifiNames)
            }
        }
        return arrayListOf()
    }

    fun getWifiAdapter(): WifiAdapter {
        return wifiAdapter
    }

    /**
     * Public, so code outside this fragment can start the same connect flow used by list taps and
     * the dialogs.
     */
    fun connectWifi(wifiName: String) {
        selectedWifiName = wifiName
        connectionDialog = ConnectionWifiDialog(requireActivity(), wifiName)
        PopupDialogHelper.showPopup(requireActivity(), connectionDialog!!)

        // Chooses the ad that RewardAd then loads through AdConfig.adId and AdConfig.adName; the
        // call must come first so those fields are set.
        AdConfig.loadAds(
            "55539",
            "首日免费WiF激励视频",
            "55151",
            "非首日免费WiF激励视频"
        )
        // Of the three callbacks, the first only dismisses the connecting dialog, the second
        // dismisses it and opens the fail dialog, and the third opens the fail dialog without
        // dismissing.
        RewardAd.loadRewardAd(requireActivity(),
            AdConfig.adId, AdConfig.adName, {
                connectionDialog?.dismiss()
            }, {
                connectionDialog?.dismiss()
                showConnectFailDialog()
            }, {
                showConnectFailDialog()
            })

    }

    fun showConnectFailDialog() {
        val connectionFailDialog = ConnectionWifiFailDialog(requireActivity(), {
            // Retry passes true so pickWifiName avoids the entry that just failed and any checked
            // entry; the second action does nothing.
            connectWifi(pickWifiName(true))
        }, {

        })
        PopupDialogHelper.showPopup(requireActivity(), connectionFailDialog)
    }

    // With pickRandom, keeps drawing until the wifi is neither the last selected one nor already checked;
    // when no entry is such, the last selected one is tried again
    fun pickWifiName(pickRandom: Boolean): String {
        if (wifiList.isNullOrEmpty()) return ""
        wifiList?.let {
            // With pickRandom false, the first entry is returned even when it matches
            // selectedWifiName or is checked.
            if (!pickRandom) {
                return it[0].wifiName
            } else {
                // This check also stops the recursion below: once no entry is neither selected nor
                // checked, the method returns instead of drawing again. Example: entries A
                // (checked), B and C with B selected leave only C, and draws repeat until C comes
                // up.
                if (it.all { info -> info.wifiName == selectedWifiName || info.wifiCheck }) return selectedWifiName
                val index = Random.nextInt(0, it.size)
                val wifiName = it[index].wifiName
                val wifiCheck = it[index].wifiCheck
                return if (wifiName == selectedWifiName || wifiCheck) pickWifiName(true) else wifiName
            }
        }
        return ""
    }

    /**
     * If wifi is off or permission is missing, the method returns early and leaves the layouts,
     * wifiList and the binding as they were.
     */
    private fun refreshWifiList(showHint: Boolean) {
        if (!NetworkUtils.getWifiEnabled()) {
            if (showHint) {
                showToast("请先开启WI-FI功能")
            }
            return
        }
        if (!WifiUtils.hasLocationPermission(requireActivity())) return
        binding.layoutNoWifi.visibility = View.GONE
        binding.layoutWifiList.visibility = View.VISIBLE
        // Stored in the field so pickWifiName can draw from the same list that is bound to the
        // layout.
        wifiList = loadWifiList()
        binding.wifiList = wifiList
        // The name is cleared first, so it is filled only when the first entry is checked; an
        // empty list or an unchecked first entry leaves it blank.
        binding.tvWifiName.text = ""
        wifiList?.let {
            if (it.isNotEmpty()) {
                val first = it[0]
                if (first.wifiCheck) binding.tvWifiName.text = first.wifiName
            }
        }
    }
}
