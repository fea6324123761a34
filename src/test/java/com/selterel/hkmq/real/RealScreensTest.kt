/*
 * Robolectric tests for the screens a real-channel user sees: the home boost, the WiFi tab, the
 * speed, power and clean flows, and the my page. Every test first opens MainActivity through tab,
 * which selects a bottom-menu item and returns the nav host's primary fragment. It then clicks
 * that fragment's bound views and advances the main looper's clock with idle. Activity starts are
 * taken in order from the application's queue with nextStarted and built with open. Dialogs are
 * found by searching the decor views of showing dialogs for a view class.
 */
package com.selterel.hkmq.real

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.selterel.hkmq.R
import com.selterel.hkmq.adapter.RouteAdapter
import com.selterel.hkmq.adapter.WifiAdapter
import com.selterel.hkmq.dialog.ConnectionWifiDialog
import com.selterel.hkmq.dialog.ConnectionWifiFailDialog
import com.selterel.hkmq.dialog.PowerSuccessDialog
import com.selterel.hkmq.ui.PrivacyActivity
import com.selterel.hkmq.ui.real.ClearAnimationActivity
import com.selterel.hkmq.ui.real.MainActivity
import com.selterel.hkmq.ui.real.NewcomersActivity
import com.selterel.hkmq.ui.real.PhonePowerActivity
import com.selterel.hkmq.ui.real.PhoneSpeedActivity
import com.selterel.hkmq.ui.real.PhoneSpeedResultActivity
import com.selterel.hkmq.ui.real.RealAboutActivity
import com.selterel.hkmq.ui.real.fragment.OldRealHomeFragment
import com.selterel.hkmq.ui.real.fragment.RealClearFragment
import com.selterel.hkmq.ui.real.fragment.RealHomeFragment
import com.selterel.hkmq.ui.real.fragment.RealMyFragment
import com.selterel.hkmq.utils.SpStore
import com.wechat.manager.UserManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** The real screens for a real-channel user past the newcomer step. */
@RunWith(RobolectricTestRunner::class)
class RealScreensTest {
    /**
     * Read on each use, so it always gives the application of the current test's Robolectric
     * environment.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set by tab; tests that switch tabs later, or pause and resume the activity, reach
     * MainActivity through this controller.
     */
    private lateinit var main: ActivityController<MainActivity>

    /**
     * Runs before each test: channel "2" and newcomer step 2 give the real-channel user past the
     * newcomer step. A test may still override the channel afterwards, as the "-1" test does.
     */
    @Before
    fun realUser() {
        UserManager.setChannelId("2")
        NewcomersActivity.step = 2
    }

    /**
     * Runs the main-looper tasks that fall due within ms on the paused clock. With 0 it runs only
     * tasks already due; idle(3100) lets a task delayed by 3 s fire.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Opens MainActivity and selects [tab] in its bottom menu; returns the fragment shown. */
    private fun tab(tab: Int): Fragment {
        // setup() drives the activity to resumed and visible, so the bottom menu and nav host
        // exist before a tab is chosen.
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Selecting the menu item switches the destination. The idle that follows lets the
        // navigation transaction run before the primary fragment is read.
        main.get().binding.bottomNavigationView.selectedItemId = tab
        idle()
        // The !! fails the test if navigation left no primary fragment.
        return main.get().navHostFragment.childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * Each call consumes one recorded start, so consecutive calls return the activities in the
     * order they were started.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity

    private fun <T : Activity> open(intent: Intent, c: Class<T>): T {
        // Checks the target class first, so a flow that lands on the wrong screen fails here
        // rather than building c from another screen's intent.
        assertEquals(c.name, intent.component!!.className)
        return Robolectric.buildActivity(c, intent).setup().get()
    }

    /**
     * Depth-first search: the view itself is tested before its children, in child order; a
     * non-matching leaf gives null.
     */
    private fun <T : View> find(v: View, c: Class<T>): T? = if (c.isInstance(v)) c.cast(v) else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), c) } }

    /** The newest popup of type [c] that is showing. */
    private fun <T : View> popup(c: Class<T>): T? = ShadowDialog.getShownDialogs().filter { it.isShowing }
        .mapNotNull { find(it.window!!.decorView, c) }.lastOrNull()

    /**
     * Reads the child's text as a String; an id that is absent from the view ends in a
     * NullPointerException.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * A RecyclerView under Robolectric has no rows until it is measured and laid out. Forcing a
     * 1080x1920 pass creates holders for the visible positions, and the !! fails the test for a
     * position off screen.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun homeListsTheRoutesOfPowerListWithTheFirstChecked() {
        val home = tab(R.id.homeFragment) as RealHomeFragment
        val names = app.resources.getStringArray(R.array.power_list).toList()
        val adapter = home.binding.rvRoute.adapter as RouteAdapter
        assertEquals(names, adapter.items.map { it.routeName })
        // Only the first route starts checked: with three names this expects [true, false, false].
        assertEquals(listOf(true) + List(names.size - 1) { false }, adapter.items.map { it.isRouteCheck })
        // Row 1 is read from the laid-out list, which checks the names the adapter binds to rows
        // and not just its items.
        assertEquals(names[1], home.binding.rvRoute.row(1).text(R.id.tv_route_name))
    }

    @Test
    fun boostShowsSuccessAfterTheAdAndItsCloseBoostsAnotherRoute() {
        val home = tab(R.id.homeFragment) as RealHomeFragment
        val names = app.resources.getStringArray(R.array.power_list)
        home.binding.llPowerBtn.performClick()
        idle()
        // Right after the click there is no result yet, because the success dialog only follows
        // the ad's close.
        assertNull(popup(PowerSuccessDialog::class.java))
        // The ad stand-in never pays: it closes after 3 s, and the close shows the result.
        idle(3100)
        val first = popup(PowerSuccessDialog::class.java)!!
        // The first result names route 0, the route checked at start.
        assertEquals("当前线路：${names[0]}", first.text(R.id.tvRouteName))

        // Closing the first result starts another boost. After that ad's close a new dialog
        // instance appears, not the old one reshown.
        first.findViewById<View>(R.id.ivClose).performClick()
        idle(3100)
        val second = popup(PowerSuccessDialog::class.java)!!
        assertNotEquals(first, second)
        val route = second.text(R.id.tvRouteName)
        assertNotEquals("当前线路：${names[0]}", route)
        // The second boost moves the check to a different route, and single() fails unless exactly
        // one route is checked. The home header and the dialog must show the same text.
        val checked = (home.binding.rvRoute.adapter as RouteAdapter).items.filter { it.isRouteCheck }
        assertEquals("当前线路：${checked.single().routeName}", route)
        assertEquals(route, home.binding.tvRouteName.text.toString())
    }

    @Test
    fun boostOffTheRealChannelLeftWithinItsWaitShowsNoResult() {
        // Replaces the real channel set in realUser, for this test only.
        UserManager.setChannelId("-1")
        val home = tab(R.id.homeFragment) as RealHomeFragment
        home.binding.llPowerBtn.performClick()
        // Leaves the home tab while the boost is still waiting.
        main.get().binding.bottomNavigationView.selectedItemId = R.id.myFragment
        idle()
        // The sleep lets 3.3 s of wall-clock time pass and idle(3100) runs the looper's delayed
        // tasks, so the wait is over by either clock before the check.
        Thread.sleep(3300)
        idle(3100)
        assertNull(popup(PowerSuccessDialog::class.java))
    }

    @Test
    fun homeTabsReleaseTheirNetworkListenersWithTheirViews() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // getDeclaredField searches only the fragment's own class, so each tab fragment checked
        // here must declare networkListener itself.
        fun listener(f: Fragment) = f.javaClass.getDeclaredField("networkListener").apply { isAccessible = true }
            .get(f) as NetworkUtils.OnNetworkStatusChangedListener
        val home = listener(tab(R.id.homeFragment))
        assertTrue(NetworkUtils.isRegisteredNetworkStatusChangedListener(home))
        main.get().binding.bottomNavigationView.selectedItemId = R.id.wifiFragment
        idle()
        val wifi = listener(main.get().navHostFragment.childFragmentManager.primaryNavigationFragment!!)
        // Moving to the WiFi tab must unregister the home tab's listener and register the WiFi
        // tab's own.
        assertFalse(NetworkUtils.isRegisteredNetworkStatusChangedListener(home))
        assertTrue(NetworkUtils.isRegisteredNetworkStatusChangedListener(wifi))
        main.get().binding.bottomNavigationView.selectedItemId = R.id.myFragment
        idle()
        assertFalse(NetworkUtils.isRegisteredNetworkStatusChangedListener(wifi))
    }

    @Test
    fun wifiTabListsWifiNamesAndConnectShowsTheDialogsAndRetries() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val wifi = tab(R.id.wifiFragment) as OldRealHomeFragment
        val names = app.resources.getStringArray(R.array.wifi_name).toList()
        val items = (wifi.binding.rvWifiList.adapter as WifiAdapter).items
        // At most ten networks are listed: 15 names in wifi_name give 10 items, and 4 names give
        // 4.
        assertEquals(minOf(10, names.size), items.size)
        // With no scan results set, each listed name must come from the wifi_name array.
        assertTrue(names.containsAll(items.map { it.wifiName }))
        assertEquals(items[0].wifiName, wifi.binding.tvWifiName.text.toString())

        // Tapping row 1 opens the connect dialog for that row's network.
        wifi.binding.rvWifiList.row(1).performClick()
        val connecting = popup(ConnectionWifiDialog::class.java)!!
        assertEquals("正在连接：${items[1].wifiName}", connecting.text(R.id.tv_wifi_name))
        // The reward ad shows (closing the connect dialog), then its close reports the failure.
        idle(3100)
        assertTrue(!connecting.isShow)
        val fail = popup(ConnectionWifiFailDialog::class.java)!!
        // Retry closes the failure dialog and opens a new connect dialog. It must name a listed
        // network other than the one just tried (row 1) and the one in the header (row 0).
        fail.findViewById<View>(R.id.tv_retry).performClick()
        assertTrue(!fail.isShow)
        val retry = popup(ConnectionWifiDialog::class.java)!!
        assertNotEquals(connecting, retry)
        val retried = retry.text(R.id.tv_wifi_name).removePrefix("正在连接：")
        assertTrue(retried in items.map { it.wifiName } && retried != items[1].wifiName && retried != items[0].wifiName)
    }

    @Test
    fun retryWithOneScannedNetworkTriesItAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // With a single scanned network, Home, no other candidate exists, so a retry has to name
        // Home again.
        shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(listOf(ScanResult().apply { SSID = "Home" }))
        val wifi = tab(R.id.wifiFragment) as OldRealHomeFragment
        wifi.binding.rvWifiList.row(0).performClick()
        idle(3100)
        popup(ConnectionWifiFailDialog::class.java)!!.findViewById<View>(R.id.tv_retry).performClick()
        assertEquals("正在连接：Home", popup(ConnectionWifiDialog::class.java)!!.text(R.id.tv_wifi_name))
    }

    @Test
    fun phoneSpeedEndsOnItsResultWithTheComputedValue() {
        val home = tab(R.id.homeFragment) as RealHomeFragment
        home.binding.ivPhoneSpeed.performClick()
        val speed = open(nextStarted(), PhoneSpeedActivity::class.java)
        idle(3100)
        // The size is split over two views and must read as whole megabytes or gigabytes with one
        // decimal, such as 512MB or 1.5GB.
        val shown = speed.binding.tvSize.text.toString() + speed.binding.tvMubiao.text
        assertTrue(shown, Regex("\\d+MB|\\d+\\.\\dGB").matches(shown))
        idle(3100)
        assertTrue(speed.isFinishing)
        val result = open(nextStarted(), PhoneSpeedResultActivity::class.java)
        // The result screen shows that same text unchanged.
        assertEquals(shown, result.binding.tvSpeedCode.text.toString())
    }

    @Test
    fun phonePowerReadsTheBatteryAndEndsOnItsResult() {
        // Sets a sticky battery state at level 80 before the power screen opens, so the screen
        // reads it at start.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80))
        val home = tab(R.id.homeFragment) as RealHomeFragment
        home.binding.ivPhonePower.performClick()
        val power = open(nextStarted(), PhonePowerActivity::class.java)
        assertEquals("80%", power.binding.tvBattery.text.toString())
        // After 6.2 s the power screen has finished and started its result screen.
        idle(6200)
        assertTrue(power.isFinishing)
        val result = open(nextStarted(), PhoneSpeedResultActivity::class.java)
        // For level 80 the result reads 29 minutes.
        assertEquals("29分钟", result.binding.tvSpeedCode.text.toString())
    }

    @Test
    fun cleanScanThenClearingEndsOnResultAndLeavesTheCleanPageClean() {
        val clear = tab(R.id.clearFragment) as RealClearFragment
        idle(3100)
        // After 3 s the clean tab's scan has stored at least 500 under keyClearVal, and the tab no
        // longer shows the clean text.
        assertTrue(SpStore.getInt("keyClearVal", 0) >= 500)
        assertNotEquals("很干净", clear.binding.tvScanResult.text.toString())
        clear.binding.tvClearBtn.performClick()
        // Two ClearAnimationActivity runs follow one another: the first finishes within 5 s and
        // starts the second, which finishes within 3 s and starts the result.
        val scan = open(nextStarted(), ClearAnimationActivity::class.java)
        idle(5100)
        assertTrue(scan.isFinishing)
        val clearing = open(nextStarted(), ClearAnimationActivity::class.java)
        idle(3100)
        assertTrue(clearing.isFinishing)
        val result = open(nextStarted(), PhoneSpeedResultActivity::class.java)
        assertTrue(Regex("\\d+MB|\\d+\\.\\dGB").matches(result.binding.tvSpeedCode.text))
        // Clearing resets keyClearVal to 0. The default of -1 makes a missing key fail the check.
        assertEquals(0, SpStore.getInt("keyClearVal", -1))
        // The clean tab updates on resume: after pause and resume it reads the zero and shows the
        // clean text and the clean button label.
        main.pause().resume()
        assertEquals("很干净", clear.binding.tvScanResult.text.toString())
        assertEquals("立即清理", clear.binding.tvClearBtn.text.toString())
    }

    @Test
    fun myPageRowsOpenPrivacyPagesAndAboutAndShowTheVersion() {
        val my = tab(R.id.myFragment) as RealMyFragment
        val rows = my.binding.includeLayout
        rows.eclYsContainer.performClick()
        nextStarted().let {
            assertEquals(PrivacyActivity::class.java.name, it.component!!.className)
            // The privacy row passes type 1 and the service row passes type 0. The default of -1
            // catches an intent that carries no type.
            assertEquals(1, it.getIntExtra("type", -1))
        }
        rows.eclFwContainer.performClick()
        assertEquals(0, nextStarted().getIntExtra("type", -1))
        // The version row shows the installed package's versionName after the "版本V" prefix.
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        assertEquals("版本V$version", rows.tvVersion.text.toString())
        rows.eclAboutContainer.performClick()
        assertNotNull(open(nextStarted(), RealAboutActivity::class.java))
    }
}
