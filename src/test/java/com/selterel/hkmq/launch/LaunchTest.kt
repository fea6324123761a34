/*
 * Runs the app's launch paths end to end under Robolectric against a local BackendServer whose URL
 * goes into the hkmq.backend.url system property. The server starts once for the class on a port
 * chosen by the system. Before each test its users, received requests and isNature/userAb answers
 * are reset, together with the device's ANDROID_ID and the SDK-initialised flag. Tests build the
 * splash, newcomer, privacy, widget-transfer and WeChat entry activities, drive them by clicking
 * views, and learn where the app went through nextStarted. waitFor mixes looper idling with short
 * real sleeps because the HTTP answers come from the server on other threads.
 */
package com.selterel.hkmq.launch

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.selterel.hkmq.MyApplication
import com.selterel.hkmq.R
import com.selterel.hkmq.alive.ui.AliveFirstTransferActivity
import com.selterel.hkmq.alive.widget.AliveWidgetZero
import com.selterel.hkmq.ui.PrivacyActivity
import com.selterel.hkmq.ui.SplashActivity
import com.selterel.hkmq.ui.real.MainActivity
import com.selterel.hkmq.ui.real.NewcomersActivity
import com.selterel.hkmq.ui.virtual.VirtualMainActivity
import com.selterel.hkmq.ui.virtual2.VirtualOeMainActivity
import com.selterel.hkmq.utils.SpStore
import com.selterel.hkmq.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.selterel.hkmq.utils.bury.AnalyticsManager
import com.wechat.manager.ActivityLifecycleManager
import com.wechat.manager.UserManager
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.BackendServer

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    companion object {
        /**
         * Shared by all tests in the class; its state is cleared in resetServer rather than by
         * restarting it.
         */
        private val server = BackendServer()

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port; url() reports the address afterwards.
            server.start(0)
            // Set before any test builds an activity, so every test's requests reach this server.
            System.setProperty("hkmq.backend.url", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    /**
     * A getter, so it reads MyApplication.context anew on each use.
     */
    private val app get() = MyApplication.context

    @Before
    fun resetServer() {
        server.users.clear()
        server.received.clear()
        // isNature 2 leads to the real channel and the newcomer screen; the tests that want the
        // virtual homes set 1.
        server.isNature = 2
        server.userAb = 0
        // A fixed device id for every test in this class.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "launch-device")
        // a fresh process: the SDKs are not set up yet
        ActivityLifecycleManager.updateSdkInitialized(false)
    }

    /** Runs the main looper (ad timers included) until [condition] holds or 20 s of real time pass. */
    private fun waitFor(condition: () -> Boolean) {
        // A 20 s real-time budget, not looper time.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Each pass moves the looper clock 200 ms, so ad countdowns progress by looper time
            // however fast the loop spins.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            // Gives the server and client threads real time to answer between passes.
            Thread.sleep(5)
        }
        // Fails the test if the condition never held within the budget.
        assertTrue(condition())
    }

    /** The next activity the app starts; the ad cool-downs are then run out so the next test starts clean. */
    private fun nextStarted(): Intent {
        // The application's shadow records activities started through the application context.
        val started = shadowOf(app as android.app.Application)
        // peek leaves the intent queued, so waiting does not consume it.
        waitFor { started.peekNextStartedActivity() != null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Removes the intent from the queue, so a later call sees the next start.
        return started.nextStartedActivity
    }

    /**
     * The steps shared by the first-start tests: agree in the consent dialog and return where the
     * app went.
     */
    private fun firstStartAgree(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.agree_id).performClick()
        val next = nextStarted()
        // Agreeing stores isApplicationInitSdk as true.
        assertTrue(SpStore.getBoolean("isApplicationInitSdk", false))
        assertTrue(splash.isFinishing)
        return next
    }

    @Test
    fun firstStartAgreeLeadsARealChannelUserToTheNewcomerScreen() {
        val next = firstStartAgree()
        assertEquals(NewcomersActivity::class.java.name, next.component?.className)
        // The app asked the backend for the user.
        assertTrue(server.received.any { it.path == "/user/query" })
        // the splash ad was shown and reported before going on
        assertTrue(server.received.any { it.path == "/ad/show" })
    }

    @Test
    fun firstStartAgreeLeadsAnotherChannelToTheVirtualHome() {
        // With isNature 1 the user is not on the real channel.
        server.isNature = 1
        assertEquals(VirtualMainActivity::class.java.name, firstStartAgree().component?.className)
        assertFalse(UserManager.isRealChannel())
    }

    @Test
    fun firstStartAgreeLeadsTheOtherGroupToItsVirtualHome() {
        server.isNature = 1
        // With userAb 1 as well, the app goes to VirtualOeMainActivity instead.
        server.userAb = 1
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.agree_id).performClick()
        // This start is read from the splash activity's own shadow, so the test waits for the
        // splash to finish instead of using nextStarted.
        waitFor { splash.isFinishing }
        assertEquals(VirtualOeMainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }

    @Test
    fun disagreeKeepsTheAppOnTheSplashScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.no_agree_id).performClick()
        // Ten seconds of looper time pass with nothing started and the consent flag still false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertNull(shadowOf(app as android.app.Application).nextStartedActivity)
        assertFalse(SpStore.getBoolean("isApplicationInitSdk", false))
        assertTrue(dialog.isShowing)
        assertFalse(splash.isFinishing)
    }

    @Test
    fun secondStartSkipsTheDialogAndOpensTheMainScreenAfterTheNewcomerFlow() {
        // Consent is already stored, so no dialog appears.
        SpStore.putBoolean("isApplicationInitSdk", true)
        // Channel "2" is the real channel.
        UserManager.setChannelId("2")
        // With newcomer code 1 the splash goes to MainActivity and not to NewcomersActivity.
        NewcomersActivity.setNewcomerCode(1)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun newcomerScreenLoadsItsAdsAndItsBackOpensTheMainScreen() {
        val screen = Robolectric.buildActivity(NewcomersActivity::class.java).setup().get()
        // The regex accepts 20% to 59%.
        assertTrue(screen.binding.percentText.text.matches(Regex("[2-5][0-9]%")))
        // the reward ad answers and the loading cover goes; the feed ad fills the card
        waitFor { screen.binding.loadingLayout.visibility == View.GONE && screen.binding.flContainer.childCount > 0 }
        // Leaving through the title bar's back button.
        screen.binding.titleBar.findViewById<View>(R.id.ivBack).performClick()
        // Leaving by back leaves step at 1.
        assertEquals(1, NewcomersActivity.step)
        assertEquals(MainActivity::class.java.name, nextStarted().component?.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun returnFromBackgroundShowsTheSplashAdDialog() {
        SpStore.putBoolean("isApplicationInitSdk", true)
        // PrivacyActivity serves only as a screen the app can leave and return to.
        val screen = Robolectric.buildActivity(PrivacyActivity::class.java).setup()
        assertNull(ShadowDialog.getLatestDialog())
        // pause and stop send the app to the background; restart and resume bring it back.
        screen.pause().stop()
        screen.restart().resume()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog that appears holds the splash ad's container.
        assertNotNull(dialog.findViewById<View>(R.id.splash_container))
        // the hot-start ad plays and closes the dialog; its cool-down is run out so the next test starts clean
        waitFor { !dialog.isShowing }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    @Test
    fun privacyPageShowsTheTextOfEachType() {
        // Each page type mapped to the title and content strings it must show.
        mapOf(
            0 to (R.string.user_agreement_title to R.string.user_agreement_content),
            1 to (R.string.privacy_policy_title to R.string.privacy_policy_content),
            3 to (R.string.feedback_title to R.string.feedback_content)
        ).forEach { (type, texts) ->
            PrivacyActivity.start(app, type)
            // Built from the intent PrivacyActivity.start recorded.
            val page = Robolectric.buildActivity(PrivacyActivity::class.java, nextStarted()).setup().get()
            assertEquals(app.getString(texts.first), page.findViewById<TextView>(R.id.tvTitle).text.toString())
            assertEquals(app.getString(texts.second), page.binding.tvContent.text.toString())
        }
    }

    @Test
    fun widgetClickRecordsTheClickAndOpensTheApp() {
        // widgets are pinned after consent, in a process whose reporting is set up
        SpStore.putBoolean("isApplicationInitSdk", true)
        // Sets reporting up, so the click event reaches the server.
        AnalyticsManager.init()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        // Creates the widget from its provider and layout; getViewFor returns the inflated view to
        // click.
        val id = widgets.createWidget(AliveWidgetZero::class.java, R.layout.layout_widget_alive_zero)
        widgets.getViewFor(id).findViewById<View>(R.id.iv_main).performClick()
        // The click opens AliveFirstTransferActivity, which in turn starts SplashActivity.
        val transfer = nextStarted()
        assertEquals(AliveFirstTransferActivity::class.java.name, transfer.component?.className)
        Robolectric.buildActivity(AliveFirstTransferActivity::class.java, transfer).setup()
        assertEquals(SplashActivity::class.java.name, nextStarted().component?.className)
        // The click is reported with event_id 16, compared as the Double 16.0.
        waitFor { server.events().any { (it["properties"] as Map<*, *>)["event_id"] == 16.0 } }
    }

    /** WeChat's answer as the WeChat app sends it to the app's .wxapi.WXEntryActivity. */
    private fun wechatAnswer(resp: SendAuth.Resp): Intent {
        // toBundle writes the response fields; the token key is added next to them.
        val bundle = Bundle().apply {
            resp.toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        // MMessageActV2.send starts the target package's entry activity with the bundle.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp"
            this.bundle = bundle
        })
        return nextStarted()
    }

    @Test
    fun wechatLoginAnswerReachesTheBackend() {
        // A successful answer carrying a code.
        val answer = wechatAnswer(SendAuth.Resp().apply { code = "wx-code-7"; errCode = BaseResp.ErrCode.ERR_OK })
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup().get()
        waitFor { entry.isFinishing }
        // single() also checks that the server holds exactly one user.
        assertEquals("wx-code-7", server.users.values.single().wxCode)
    }

    @Test
    fun cancelledWechatLoginClosesWithoutCallingTheBackend() {
        val answer = wechatAnswer(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup().get()
        // A cancelled answer finishes the entry activity at once, without waiting.
        assertTrue(entry.isFinishing)
        // No wxLogin request was sent.
        assertFalse(server.received.any { it.path == "/user/wxLogin" })
    }
}
