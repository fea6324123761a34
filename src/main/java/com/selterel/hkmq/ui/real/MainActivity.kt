/*
 * Hosts the main screen, a bottom navigation bar wired to the NavHostFragment's controller. On
 * creation it logs, reports popup event 14 and sets up navigation. After that, each tap on the bar
 * records the selected item and navigates by that item's id.
 */
package com.selterel.hkmq.ui.real

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.blankj.utilcode.util.ActivityUtils
import com.selterel.hkmq.R
import com.selterel.hkmq.base.BaseActivity
import com.selterel.hkmq.databinding.ActivityMainBinding
import com.selterel.hkmq.event.BusEvent
import com.selterel.hkmq.utils.Logger
import com.selterel.hkmq.utils.bury.BuryReporter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Id of the last tapped bar item, starting on the home destination.
     */
    var selectedItemId = R.id.homeFragment

    lateinit var navHostFragment: NavHostFragment

    // Back presses are ignored on the main screen
    override fun onBackPressed() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView() {
        Logger.logDebug("initView")
        BuryReporter.dispatchPopupEvent(14)
        setupNavigation()
    }

    override fun initData() {
    }

    private fun setupNavigation() {
        // A null tint keeps the icons in their drawn colors, and a null background removes the
        // item highlight.
        binding.bottomNavigationView.itemIconTintList = null
        binding.bottomNavigationView.itemBackground = null

        // The cast throws if nav_host_fragment is absent or is not a NavHostFragment.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        binding.bottomNavigationView.setupWithNavController(navHostFragment.navController)
        binding.bottomNavigationView.itemIconSize = resources.getDimensionPixelSize(R.dimen.dp_25)

        // Set after setupWithNavController, so it replaces that listener; each menu item id must
        // also be a destination id in the nav graph, or navigate throws.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            selectedItemId = item.itemId
            navHostFragment.navController.navigate(item.itemId)
            true
        }
    }

    override fun onBusEvent(event: BusEvent) {
        super.onBusEvent(event)
    }

    companion object {
        fun start() {
            ActivityUtils.startActivity(MainActivity::class.java)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
