/*
 * Hosts a navigation graph behind a bottom navigation bar and receives barcode scan results.
 * initData first wires the bar to the NavHostFragment's controller, then calls AppInitHelper.init.
 * Scan results come back through onActivityResult: a null contents means the scan was cancelled,
 * otherwise the text goes to ResultActivity.start as both arguments.
 */
package com.selterel.hkmq.ui.virtual

import android.content.Intent
import android.util.Log
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.blankj.utilcode.util.ToastUtils
import com.google.zxing.integration.android.IntentIntegrator
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.ActivityVirtualMainBinding
import com.selterel.hkmq.utils.AppInitHelper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VirtualMainActivity : Hilt_VirtualMainActivity<ActivityVirtualMainBinding>() {

    companion object {
        fun start() {
            com.blankj.utilcode.util.ActivityUtils.startActivity(VirtualMainActivity::class.java)
        }
    }

    private lateinit var navHostFragment: NavHostFragment

    private fun setupNavigation() {
        val navView = binding.bottomNavigationView
        // A null tint list lets the icons keep their own colors instead of being tinted by the
        // selection state.
        navView.setItemIconTintList(null)
        navView.itemBackground = null
        // The layout has to contain a NavHostFragment with id nav_host_fragment, otherwise this
        // cast throws.
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        navView.setupWithNavController(navController)
        //修改图标大小
        navView.itemIconSize = resources.getDimensionPixelSize(R.dimen.dp_25)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // parseActivityResult returns null for request codes that IntentIntegrator did not issue,
        // so other activity results are ignored here.
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (result != null) {
            val contents = result.contents
            if (contents == null) {
                ToastUtils.showShort("用户取消扫描")
            } else {
                Log.i("mLog", "扫描结果: $contents")
                ResultActivity.start(contents, contents)
            }
        }
    }

    override fun initView() {

    }

    override fun initData() {
        setupNavigation()

        AppInitHelper.init()
    }

    override fun getLayoutId(): Int = R.layout.activity_virtual_main

}
