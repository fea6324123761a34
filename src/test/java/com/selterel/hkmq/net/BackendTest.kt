/*
 * Checks the app's network layer against a local BackendServer. It covers the user queries and
 * cache checks of SplashViewModel and the UserManager state they write. It also covers ad-show
 * reports and analytics events, sent before and after AnalyticsManager.init. The server starts
 * once; before each test its answers go back to isNature 2, userAb 0, no error status and today's
 * real date, but its received requests are kept. So each test sets its own ANDROID_ID and picks
 * out its own requests by the androidId header. Answers arrive asynchronously, so waitFor polls in
 * 10 ms steps for up to 10 s.
 */
package com.selterel.hkmq.net

import android.os.Looper
import android.provider.Settings
import com.google.gson.Gson
import com.selterel.hkmq.MyApplication
import com.selterel.hkmq.ad.AdConfig
import com.selterel.hkmq.entity.AdShowSuccessInfo
import com.selterel.hkmq.entity.UserInfo
import com.selterel.hkmq.utils.EventReporter
import com.selterel.hkmq.utils.bury.AnalyticsManager
import com.selterel.hkmq.utils.bury.BuryReporter
import com.selterel.hkmq.utils.bury.SplashAdTracker
import com.selterel.hkmq.viewmodel.SplashViewModel
import com.wechat.manager.UserManager
import java.time.Duration
import java.time.LocalDate
import java.util.function.Supplier
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendServer

@RunWith(RobolectricTestRunner::class)
class BackendTest {

    companion object {
        private val server = BackendServer()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.start(0)
            System.setProperty("hkmq.backend.url", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before
    fun resetServer() {
        server.isNature = 2
        server.userAb = 0
        // Clears the 500 that backendErrorReachesErrorMessage sets.
        server.errorStatus = 0
        // A supplier, so a test can move the server's date mid-test.
        server.today = Supplier { LocalDate.now() }
    }

    /**
     * Each test uses its own id, which the app sends as the androidId header.
     */
    private fun device(androidId: String) =
        Settings.Secure.putString(MyApplication.context.contentResolver, Settings.Secure.ANDROID_ID, androidId)

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Advances the main looper clock too, so delay() on the main thread ends.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /**
     * Counts only this device's queries, since requests from earlier tests stay in received.
     */
    private fun queries(androidId: String) =
        server.received.count { it.path == "/user/query" && it.headers["androidId"] == androidId }

    @Test
    fun checkUserInfoCacheQueriesTheBackendOnceThenReportsAValidCache() {
        // userAb 1 shows up as UserManager.getUserAb 1.
        server.userAb = 1
        device("devA")
        val vm = SplashViewModel(MyApplication.apiRepository)

        // No channel id is kept yet, so this check queries the backend.
        vm.checkUserInfoCache()
        waitFor { vm.cacheValidLiveData.value == true }
        // isNature 2 gives channel "2", which is real; a device first seen today gets first flag
        // 1.
        assertEquals("2", UserManager.getChannelId())
        assertTrue(UserManager.isRealChannel())
        assertEquals(1, UserManager.getFirstFlag())
        assertEquals(1, UserManager.getUserAb())
        assertEquals(server.users["devA"]!!.userId, UserManager.getUserInfo()!!.userId)

        // With a channel id kept, the cache is valid at once and the backend is not asked again.
        vm.cacheValidLiveData.value = false
        // Answered synchronously: the value is true without waiting.
        vm.checkUserInfoCache()
        assertEquals(true, vm.cacheValidLiveData.value)
        // Still only the first query for this device.
        assertEquals(1, queries("devA"))
    }

    @Test
    fun otherChannelIsNotRealAndIsQueriedAgainOnTheNextCheck() {
        // isNature 1 gives channel "-1", which is not real.
        server.isNature = 1
        device("devN")
        val vm = SplashViewModel(MyApplication.apiRepository)

        vm.queryUserInfo()
        waitFor { vm.userInfoCache.value != null }
        assertEquals("-1", UserManager.getChannelId())
        assertFalse(UserManager.isRealChannel())

        // The "-1" channel does not count as a kept cache, so the check queries again, making 2
        // queries.
        vm.checkUserInfoCache()
        waitFor { vm.cacheValidLiveData.value == true }
        assertEquals(2, queries("devN"))
    }

    @Test
    fun deviceFirstSeenOnAnotherDayIsNotFirst() {
        device("devB")
        val vm = SplashViewModel(MyApplication.apiRepository)
        // The server's date is set to yesterday, so it first sees this device on that day.
        server.today = Supplier { LocalDate.now().minusDays(1) }
        vm.queryUserInfo()
        waitFor { vm.userInfoCache.value != null }
        // The first answer still sets first flag 1.
        assertEquals(1, UserManager.getFirstFlag())

        // Back to today, the device was first seen a day earlier, so isFirst is 0.
        server.today = Supplier { LocalDate.now() }
        // Cleared so that waitFor waits for the new answer.
        vm.userInfoCache.value = null
        vm.queryUserInfo()
        waitFor { vm.userInfoCache.value != null }
        val info = vm.userInfoCache.value as UserInfo
        assertEquals(0, info.isFirst)
        assertEquals(server.users["devB"]!!.userId, info.userId)
        assertEquals(0, UserManager.getFirstFlag())
        // The ad ids follow the first flag.
        AdConfig.loadAds("firstId", "first", "laterId", "later")
        assertEquals("laterId", AdConfig.adId)
    }

    @Test
    fun adShowReachesTheBackendInYuanWithTheCommonHeaders() {
        device("devC")
        EventReporter.reportAdShowSuccess(AdShowSuccessInfo("csj", "GroMore", "ad1", 1, "1550", "CNY", true))
        waitFor { server.adReports().any { it.headers["androidId"] == "devC" } }

        // The last report from this device; reports from earlier tests remain.
        val report = server.adReports().last { it.headers["androidId"] == "devC" }
        val body = Gson().fromJson(report.body, Map::class.java)
        // Gson reads JSON numbers into a Map as Double, hence 15.0.
        assertEquals(15.0, body["ecpm"])
        assertEquals(MyApplication.context.packageName, report.headers["appId"])
        assertEquals("android", report.headers["Client-Type"])
        // The timestamp header parses as a positive Long.
        assertTrue(report.headers["timestamp"]!!.toLong() > 0)
        assertTrue(report.headers.containsKey("osBrand"))
        assertTrue(report.headers.containsKey("AppTimeZone"))
    }

    @Test
    fun eventsReachTheReportUrlWithPresetsAfterInit() {
        device("devE")
        // init comes before the events, so their presets are filled.
        AnalyticsManager.init()
        // Popup type 3 arrives as popup_type 3.0.
        BuryReporter.dispatchPopupEvent(3)
        SplashAdTracker.trackSplashAdLoadSuccess("splash1", "开屏", "1200", "csj")
        SplashAdTracker.trackSplashAdShow("splash1", "开屏", "1550", "csj")

        fun event(name: String) = server.events().firstOrNull { it["_event_name"] == name }?.get("properties") as Map<*, *>?
        // The delayed report of each ad event carries its own parameters, though the show follows within 300 ms.
        fun delayed(name: String) = server.events().map { it["properties"] as Map<*, *> }.firstOrNull { it.containsKey(name) }
        // Waits for all three events before checking any.
        waitFor { event("popup_event") != null && event("ad_show") != null && delayed("ad_fill") != null }
        // The ecpm string "1200" arrives as "12.0".
        assertEquals("12.0", delayed("ad_fill")!!["ad_ecpm"])
        val popup = event("popup_event")!!
        assertEquals(3.0, popup["popup_type"])
        assertEquals(MyApplication.context.packageName, popup["_package_name"])
        // After init the manufacturer preset is not empty.
        assertTrue((popup["_manufacturer"] as String).isNotEmpty())
        val show = event("ad_show")!!
        // The ecpm string "1550" arrives as "15.5".
        assertEquals("15.5", show["ad_ecpm"])
    }

    @Test
    fun eventsBeforeInitReachTheReportUrlWithEmptyPresets() {
        device("devF")
        BuryReporter.reportEvent(7)
        // Finds the event by its event_id, 7.0 as a Double.
        fun event() = server.events().firstOrNull { (it["properties"] as Map<*, *>)["event_id"] == 7.0 }?.get("properties") as Map<*, *>?
        waitFor { event() != null }
        // Before init the manufacturer preset is an empty string.
        assertEquals("", event()!!["_manufacturer"])
    }

    @Test
    fun backendErrorReachesErrorMessage() {
        // Every answer now carries status 500.
        server.errorStatus = 500
        device("devD")
        val vm = SplashViewModel(MyApplication.apiRepository)

        vm.queryUserInfo()
        waitFor { vm.errorMessageLiveData.value != null }
        // queryUserInfo reports a fixed message and leaves the channel id at "-1".
        assertEquals("查询配置错误", vm.errorMessageLiveData.value)
        assertEquals("-1", UserManager.getChannelId())

        // Cleared so that waitFor waits for the next message.
        vm.errorMessageLiveData.value = null
        vm.requestUserInfo()
        waitFor { vm.errorMessageLiveData.value != null }
        // requestUserInfo's message includes the status 500, unlike queryUserInfo's fixed text.
        assertTrue(vm.errorMessageLiveData.value!!.contains("500"))
    }
}
