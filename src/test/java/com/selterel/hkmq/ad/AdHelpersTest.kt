/*
 * Drives the app's reward, full-screen video, splash and feed ad helpers under Robolectric and
 * checks the order of their callbacks and the views they create. Each test initialises the ad SDK
 * and builds a fresh activity whose content view is a FrameLayout. It then starts one ad and steps
 * the main looper's clock with advance, so load answers and countdown timers fire. Every callback
 * appends a string to events, so each assertion compares the exact sequence of calls made so far.
 */
package com.selterel.hkmq.ad

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The ad helpers on the ad SDK stand-in: loads answer on the main looper, placeholder ads show and close. */
@RunWith(RobolectricTestRunner::class)
class AdHelpersTest {
    private lateinit var activity: Activity
    private lateinit var container: FrameLayout
    /**
     * JUnit creates a new instance of the class for each test method, so this list starts empty in
     * every test.
     */
    private val events = mutableListOf<String>()

    @Before
    fun setUp() {
        // Runs before any load call in every test.
        AdSdkInitializer.initAdSdk()
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        container = FrameLayout(activity)
        activity.setContentView(container)
    }

    /**
     * idleFor moves the paused main looper's clock forward by the given time and runs every task
     * due by then; with the default 0 it only runs what is already due.
     */
    private fun advance(seconds: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }

    @Test
    fun rewardAdShowsFullScreenThenReportsSuccessAndClose() {
        RewardAd.loadRewardAd(activity, "55539", "首日免费WiF激励视频",
            adSuccess = { events += "success:$it" }, adError = { events += "error" }, adClose = { events += "close" })
        // With no time passing, only the posted load answer runs; success reports 0 before any
        // countdown.
        advance()
        assertEquals(listOf("success:0"), events)
        // The reward ad shows as a dialog, so the latest dialog is its window.
        val adWindow = ShadowDialog.getLatestDialog()
        assertTrue(adWindow.isShowing)

        // Three seconds let the ad's countdown end: the window is dismissed and close follows
        // success.
        advance(3)
        assertEquals(listOf("success:0", "close"), events)
        assertFalse(adWindow.isShowing)
    }

    @Test
    fun fullScreenVideoAnsweredByLoadAndCacheReportsSuccessOnce() {
        // The stand-in answers a load through both the load and the cached callback.
        FullScreenVideoAd.loadAd(activity, "full_ad", "全屏视频",
            adSuccess = { events += "success:$it" }, adError = { events += "error" }, adClose = { events += "close" })
        advance()
        advance(3)
        // Exactly one success entry; a second answer through the cached callback would add
        // another.
        assertEquals(listOf("success:0", "close"), events)
    }

    @Test
    fun emptySlotIdReachesTheErrorCallback() {
        // The slot id AdConfig.adId holds until loadAds has run.
        RewardAd.loadRewardAd(activity, "", AdConfig.adName,
            adSuccess = { events += "success" }, adError = { events += "error" }, adClose = { events += "close" })
        // An empty slot id ends in adError only, with no success or close even after three
        // seconds.
        advance(3)
        assertEquals(listOf("error"), events)
    }

    @Test
    fun coldStartShowsBothSplashAdsThenMovesOn() {
        SplashAd.startSplash(activity, container, 0, false,
            loadCall = { events += "loaded" }, call = { events += "done:$it" })
        // loadCall fires as soon as the first ad is loaded, before any countdown runs.
        advance()
        assertEquals(listOf("loaded"), events)
        // Kept to compare with the view that replaces it.
        val firstAd = container.getChildAt(0)
        assertEquals(1, container.childCount)

        // The first ad closes after its countdown and the second takes its place.
        advance(3)
        assertEquals(1, container.childCount)
        assertFalse(firstAd === container.getChildAt(0))
        assertEquals(listOf("loaded"), events)

        // When the second ad's countdown ends, call reports true.
        advance(3)
        assertEquals(listOf("loaded", "done:true"), events)
        advance(2)
    }

    @Test
    fun feedAdPlaceholderRendersIntoItsContainer() {
        // Starts GONE so the check below shows that loading made the container visible.
        container.visibility = android.view.View.GONE
        FeedAdLoader.loadFeedAd(activity, container, "feed_ad", "信息流", 300, 200) { events += "error:$it" }
        // The error callback was not called, so events stays empty.
        advance()
        assertTrue(events.isEmpty())
        assertEquals(android.view.View.VISIBLE, container.visibility)
        assertEquals(1, container.childCount)
        // The ad view is attached because the container is the activity's content view.
        assertTrue(container.getChildAt(0).isAttachedToWindow)
    }
}
