/*
 * Modal loading dialog that dims the screen behind it and animates a spinner image, starting the
 * animation on construction and on each show and clearing it in onStop.
 */
package com.selterel.hkmq.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.selterel.hkmq.R

class LoadingDialog(context: Context) : Dialog(context, R.style.loading_dialog_style) {
    init {
        setContentView(R.layout.layout_dialog_loading)
        startLoadingAnimation()
        window!!.attributes.gravity = Gravity.CENTER
        val lp = window!!.attributes
        lp.dimAmount = 0.6f
        // Reassigning attributes pushes the gravity and dim changes to the window.
        window!!.attributes = lp
        setCanceledOnTouchOutside(false)
        // Outside touches are disabled, so cancel comes from back press; cancelAction is read at
        // that moment, so a value assigned after construction takes effect.
        setOnCancelListener {
            cancelAction()
        }
    }

    var cancelAction: () -> Unit = {}

    override fun onStop() {
        super.onStop()
        findViewById<View>(R.id.net_iv_loading).clearAnimation()
    }

    override fun show() {
        super.show()
        startLoadingAnimation()
    }

    fun startLoadingAnimation() {
        // With a message view the image gets the rotate tween; otherwise only an AnimationDrawable
        // image animates, and any other drawable stays still.
        if (findViewById<View>(R.id.net_tv_message) != null) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.rotate)
            findViewById<View>(R.id.net_iv_loading).startAnimation(animation)
        } else {
            val animationDrawable = findViewById<ImageView>(R.id.net_iv_loading)
                .drawable as? AnimationDrawable
            animationDrawable?.start()
        }
    }
}
