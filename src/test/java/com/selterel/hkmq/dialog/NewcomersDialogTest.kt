/*
 * Tests two popups shown through PopupDialogHelper on a plain Robolectric activity: the newcomer
 * popup, whose connect and close buttons call the lambdas passed in, and FlowSettingDialog's
 * number field. Each popup's window is taken from ShadowDialog.getLatestDialog right after it is
 * shown, and the test clicks views found in it by id. NewcomersActivity.step is shared static
 * state, which newcomersPopup sets back to 1 before every show.
 */
package com.selterel.hkmq.dialog

import android.app.Activity
import android.app.Dialog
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

    /**
     * Built on first use inside a test.
     */
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    /**
     * Records which lambda ran, in order.
     */
    private val calls = mutableListOf<String>()

    /** Shows the newcomer popup to a user at step 1 and returns its window. */
    private fun newcomersPopup(): Dialog {
        // Reset so every popup starts from the same step, whatever an earlier show left behind.
        NewcomersActivity.step = 1
        PopupDialogHelper.showNewcomersDialog(activity, { calls += "connect" }, { calls += "cancel" })
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun connectOrCloseEndsThePopupAndAdvancesTheNewcomerStep() {
        val window = newcomersPopup()
        assertTrue(window.isShowing)
        val connect = window.findViewById<View>(R.id.tvSure)!!
        // isShown holds only if the view and all its ancestors are visible.
        assertTrue(connect.isShown)
        connect.performClick()
        assertEquals(listOf("connect"), calls)
        // Connecting moved the step from 1 to 2.
        assertEquals(2, NewcomersActivity.step)
        assertFalse(window.isShowing)

        val closed = newcomersPopup()
        closed.findViewById<View>(R.id.ivClose)!!.performClick()
        assertEquals(listOf("connect", "cancel"), calls)
        // newcomersPopup set the step back to 1, so closing also advanced it to 2.
        assertEquals(2, NewcomersActivity.step)
        assertFalse(closed.isShowing)
    }

    @Test
    fun flowSettingCapsANumberPastTheIntRangeAt500() {
        var submitted = 0
        // onSubmit is set before the dialog is shown.
        PopupDialogHelper.showPopup(activity, FlowSettingDialog(activity).apply { onSubmit = { submitted = it } })

        val window = ShadowDialog.getLatestDialog()
        val field = window.findViewById<EditText>(R.id.etFlow)!!
        // 99999999999 exceeds Int.MAX_VALUE (2147483647); the field rewrites itself to 500.
        field.setText("99999999999")
        assertEquals("500", field.text.toString())
        window.findViewById<View>(R.id.tvSure)!!.performClick()
        // The capped value is submitted in bytes: 500 * 1024 * 1024 = 524288000, which still fits
        // in an Int.
        assertEquals(500 * 1024 * 1024, submitted)
    }
}
