/*
 * Hosts the bottom-navigation screen: initView connects the BottomNavigationView to the
 * NavHostFragment's controller, then runs AppInitHelper.init. The nav host must already be in the
 * inflated layout when setupBottomNavigation looks it up.
 */
package com.selterel.hkmq.ui.virtual2

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.selterel.hkmq.R
import com.selterel.hkmq.databinding.ActivityVirtualOeMainBinding
import com.selterel.hkmq.utils.AppInitHelper

class VirtualOeMainActivity : Hilt_VirtualOeMainActivity<ActivityVirtualOeMainBinding>() {
    private lateinit var navHostFragment: NavHostFragment
    private fun setupBottomNavigation() {
        // Clearing the tint and background keeps the menu icons' own colors and drops the default
        // item background.
        binding.bottomNavigationView.itemIconTintList = null
        binding.bottomNavigationView.itemBackground = null
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        binding.bottomNavigationView.setupWithNavController(navHostFragment.navController)
        binding.bottomNavigationView.itemIconSize = resources.getDimensionPixelSize(R.dimen.dp_25)
    }

    override fun initData() {}

    override fun initView() {
        setupBottomNavigation()
        AppInitHelper.init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_virtual_oe_main
    }
}
