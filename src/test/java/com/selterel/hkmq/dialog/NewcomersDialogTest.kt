package com.selterel.hkmq.dialog

import android.app.Activity
import android.view.View
import android.widget.EditText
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

/** The newcomer popup (XPopup stand-in) shows its layout full screen and closes when the user connects or closes it; the flow popup caps its value. */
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

    @Test
    fun closeCancelsThePopupAndAdvancesTheNewcomerStep() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        NewcomersActivity.step = 1
        var cancelled = 0
        PopupDialogHelper.showNewcomersDialog(activity, {}, { cancelled++ })

        val window = ShadowDialog.getLatestDialog()
        window.findViewById<View>(R.id.ivClose)!!.performClick()
        assertEquals(1, cancelled)
        assertEquals(2, NewcomersActivity.step)
        assertFalse(window.isShowing)
    }

    @Test
    fun flowSettingCapsANumberPastTheIntRangeAt500() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var submitted = 0
        PopupDialogHelper.showPopup(activity, FlowSettingDialog(activity).apply { onSubmit = { submitted = it } })

        val window = ShadowDialog.getLatestDialog()
        val field = window.findViewById<EditText>(R.id.etFlow)!!
        field.setText("99999999999")
        assertEquals("500", field.text.toString())
        window.findViewById<View>(R.id.tvSure)!!.performClick()
        assertEquals(500 * 1024 * 1024, submitted)
    }
}
