/*
 * Shows the "my" page: three rows open PrivacyActivity with modes 3, 1 and 0, another row opens
 * AboutActivity, and a hidden gesture on the version text copies device ids to the clipboard.
 * clickCount and lastClickTime carry the tap sequence from one click to the next. getDeviceIds
 * reads the oaid from SpStore and caches the Android ID there on first use.
 */
package com.selterel.hkmq.ui.virtual.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import com.selterel.hkmq.MyApplication
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.FragmentVirtualMyBinding
import com.selterel.hkmq.ui.PrivacyActivity
import com.selterel.hkmq.ui.virtual.AboutActivity
import com.selterel.hkmq.utils.Logger
import com.selterel.hkmq.utils.SpStore

class VirtualMyFragment : Hilt_VirtualMyFragment<FragmentVirtualMyBinding>() {
    /**
     * Taps still needed before the copy fires; 5 means no sequence is in progress.
     */
    private var clickCount = 5
    private var lastClickTime: Long = System.currentTimeMillis()

    override fun getLayoutId(): Int {
        return R.layout.fragment_virtual_my
    }

    override fun initData() {

    }

    fun getDeviceIds(): String {
        val oaid: String = SpStore.getString("oaid")

        // An empty cached value triggers a read from Settings.Secure, which is then stored so
        // later calls skip the system lookup.
        val androidId = if (TextUtils.isEmpty(SpStore.getString("android_id"))) {
            val android_id = Settings.Secure.getString(
                MyApplication.instance.contentResolver,
                Settings.Secure.ANDROID_ID
            )!!
            SpStore.putString("android_id", android_id)
            android_id
        } else {
            SpStore.getString("android_id")
        }
        Logger.log("传给后台的oaid:$oaid,androidId:$androidId")
        return "oaid:$oaid,androidId:$androidId"
    }

    override fun initView() {
        binding.eclFkContainer.setOnClickListener {
            // Clicks stay disabled for one second after launching, so a double tap does not open
            // two activities; the next two rows follow the same pattern.
            binding.eclFkContainer.setClickable(false)
            PrivacyActivity.launch(requireActivity(), 3)
            binding.eclFkContainer.postDelayed({ binding.eclFkContainer.setClickable(true) }, 1000L)

        }
        binding.eclYsContainer.setOnClickListener {
            binding.eclYsContainer.setClickable(false)
            PrivacyActivity.launch(requireActivity(), 1)
            binding.eclYsContainer.postDelayed({ binding.eclYsContainer.setClickable(true) }, 1000L)
        }
        binding.eclFwContainer.setOnClickListener {
            binding.eclFwContainer.setClickable(false)
            PrivacyActivity.launch(requireActivity(), 0)
            binding.eclFwContainer.postDelayed({ binding.eclFwContainer.setClickable(true) }, 1000L)
        }
        binding.eclAboutContainer.setOnClickListener {
            startActivity(Intent(requireContext(), AboutActivity::class.java))
        }
        binding.versionText.text = "1.0"
        // Five quick taps on the version copy the device ids to the clipboard
        binding.versionText.setOnClickListener {
            // Example: taps at 0, 400, 800, 1200 and 1600 ms take the count 5→4→3→2→1→0 and copy
            // on the fifth. A gap of 1000 ms or more resets the count to 5 without counting that
            // tap, so the next tap starts a fresh sequence.
            if (clickCount == 5) {
                lastClickTime = System.currentTimeMillis()
                clickCount--

            } else {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastClickTime < 1000) {
                    clickCount--
                    if (clickCount == 0) {
                        val ids: String = getDeviceIds()
                        (context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                            ClipData.newPlainText("label", ids)
                        )
                        // Resetting after the copy means another five quick taps are needed to
                        // copy again.
                        clickCount = 5
                    }
                    lastClickTime = currentTimeMillis
                } else {
                    clickCount = 5
                }
            }
        }
    }
}
