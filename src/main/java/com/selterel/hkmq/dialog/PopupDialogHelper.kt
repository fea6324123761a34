/*
 * Shows XPopup custom popups with a centred scale-and-fade animation, no shadow background, and
 * back press and outside touch ignored, so only the popup's own controls close it; the newcomer
 * dialog is gated on the shared NewcomersActivity.step value.
 */
package com.selterel.hkmq.dialog

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.selterel.hkmq.ui.real.NewcomersActivity

object PopupDialogHelper {

    fun showPopup(context: Context, dialog: BasePopupView) {
        val builder =
            XPopup.Builder(context).popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .hasShadowBg(false).dismissOnBackPressed(false).dismissOnTouchOutside(false)
        builder.asCustom(dialog).show()
    }

    // Shown only while the newcomer flow is at step 1; either choice advances it to step 2.
    fun showNewcomersDialog(context: Context, connectionWifi: () -> Unit, cancel: () -> Unit) {
        if (NewcomersActivity.step == 1) {
            val dialog = NewcomersDialog(context, {
                // The step is set before the callback runs, so the callback already sees step 2.
                NewcomersActivity.step = 2
                connectionWifi.invoke()
            }, {
                NewcomersActivity.step = 2
                cancel.invoke()
            })
            showPopup(context, dialog)
        }
    }

}
