/*
 * Wraps one private SharedPreferences file that is opened only while the user is unlocked, since
 * credential-protected storage is not available before that. When locked, getters return their
 * default, and putters write nothing and return null.
 */
package com.selterel.hkmq.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.core.os.UserManagerCompat
import com.selterel.hkmq.MyApplication

object SpStore {
    /**
     * The file is looked up again on each access, and the unlock state is checked each time, so
     * the result can change from null to non-null after unlock.
     */
    val preferences: SharedPreferences?
        get() = if (UserManagerCompat.isUserUnlocked(MyApplication.context)) MyApplication.context.getSharedPreferences(
            "spDdfd",
            Context.MODE_PRIVATE
        ) else null

    /**
     * commit writes synchronously and returns true on success; the whole chain yields null when
     * preferences is null.
     */
    fun putInt(key: String, value: Int) = preferences?.edit()?.putInt(key, value)?.commit()

    fun getInt(key: String, defaultValue: Int): Int =
        preferences?.getInt(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) =
        preferences?.edit()?.putString(key, value)?.commit()

    fun getString(key: String, defaultValue: String = ""): String =
        preferences?.getString(key, defaultValue) ?: defaultValue

    fun putBoolean(key: String, value: Boolean) =
        preferences?.edit()?.putBoolean(key, value)?.commit()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences?.getBoolean(key, defaultValue) ?: defaultValue
}
