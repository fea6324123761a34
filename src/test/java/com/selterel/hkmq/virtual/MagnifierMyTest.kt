package com.selterel.hkmq.virtual

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.camera.core.CameraControl
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selterel.hkmq.MyApplication
import com.selterel.hkmq.R
import com.selterel.hkmq.ui.virtual.AboutActivity
import com.selterel.hkmq.ui.virtual.VirtualMainActivity
import com.selterel.hkmq.ui.virtual.fragment.TwoFragment
import com.selterel.hkmq.ui.virtual.fragment.VirtualMyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The two other tabs of the virtual main screen: magnifier and my page. */
@RunWith(RobolectricTestRunner::class)
class MagnifierMyTest {
    private val app get() = MyApplication.instance

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private lateinit var controller: ActivityController<VirtualMainActivity>

    private fun tab(id: Int): Fragment {
        controller = Robolectric.buildActivity(VirtualMainActivity::class.java).setup()
        val main = controller.get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = id
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun zoomButtonsStepByATenthAndStopAtZeroAndOne() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val two = tab(R.id.twoFragment) as TwoFragment
        val tap = { id: Int -> two.requireView().findViewById<View>(id).performClick(); idle(1000); two.zoomRatio }

        assertEquals((1..10).map { it / 10f }, (1..10).map { tap(R.id.ivBtnLarge) })
        assertEquals(1f, tap(R.id.ivBtnLarge))
        assertEquals("已放到最大了", toast())
        // Leaving and coming back binds a new camera, which keeps the zoom.
        controller.pause().resume()
        idle()
        val camera = TwoFragment::class.java.getDeclaredField("cameraControl").apply { isAccessible = true }.get(two) as CameraControl
        assertEquals(1f, camera.linearZoom)
        assertEquals((9 downTo 0).map { it / 10f }, (1..10).map { tap(R.id.ivBtnSmall) })
        assertEquals(0f, tap(R.id.ivBtnSmall))
        assertEquals("已缩到最小了", toast())
    }

    @Test
    fun fiveQuickTapsOnTheVersionCopyTheDeviceIds() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "my-android-id")
        val my = tab(R.id.virtualMyFragment) as VirtualMyFragment
        val version = my.requireView().findViewById<View>(R.id.versionText)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        repeat(4) { version.performClick(); idle(300) }
        assertNull(clipboard.primaryClip)
        version.performClick()
        assertEquals("oaid:,androidId:my-android-id", clipboard.primaryClip!!.getItemAt(0).text.toString())

        my.requireView().findViewById<View>(R.id.ecl_about_container).performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
