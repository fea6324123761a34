/*
 * Tells whether the keyguard currently restricts input, as it does while the lock screen shows.
 */
package com.selterel.hkmq.utils

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context

object KeyguardUtils {
    @SuppressLint("ServiceCast")
    fun isKeyguardLocked(context: Context): Boolean {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyguardManager.inKeyguardRestrictedInputMode()
    }
}
