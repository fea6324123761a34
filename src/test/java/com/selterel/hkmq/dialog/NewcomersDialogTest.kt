package com.selterel.hkmq.dialog

import android.app.Activity
import android.view.View
import com.selterel.hkmq.R
import com.selterel.hkmq.ui.real.NewcomersActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The newcomer popup (XPopup stand-in) shows its layout full screen and closes when the user connects. */
@RunWith(RobolectricTestRunner::class)
class NewcomersDialogTest {

    @Test
    fun connectClosesThePopupAndAdvancesTheNewcomerStep() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        NewcomersActivity.step = 1
        var connected = 0
        PopupDialogHelper.showNewcomersDialog(activity, { connected++ }, {})

        val window = ShadowDialog.getLatestDialog()
        assertTrue(window.isShowing)
        val connect = window.findViewById<View>(R.id.tvSure)!!
        assertTrue(connect.isShown)

        connect.performClick()
        assertEquals(1, connected)
        assertEquals(2, NewcomersActivity.step)
        assertFalse(window.isShowing)
    }
}
