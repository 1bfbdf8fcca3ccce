/*
 * Keeps the app's settings in one private SharedPreferences file named "hbi_preferences". init
 * must run before any other member is used. Every setter writes with apply(), which updates the
 * in-memory values at once and saves to disk in the background.
 */
package com.hbi.core

import android.content.Context
import android.content.SharedPreferences

/** The app's own settings on the device; [init] is called once by the application. */
object Preferences {
    /**
     * Any read or write before init throws UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("hbi_preferences", Context.MODE_PRIVATE)
    }

    /** The consent choice preset before the consent screen opens, if any. */
    val consentPreset: String?
        get() = prefs.getString("consent_preset", null)

    fun setUserLoggedFromSharedAccount(value: Boolean) = prefs.edit().putBoolean("shared_account", value).apply()

    fun setSessionListVisible(visible: Boolean) = prefs.edit().putBoolean("session_list_visible", visible).apply()
    /**
     * Returns true when the flag has never been stored.
     */
    fun isSessionListVisible(): Boolean = prefs.getBoolean("session_list_visible", true)

    /**
     * Each baby has its own key, and -1 means no timer start is stored.
     */
    fun getFeedingTimerStart(babyId: String): Long = prefs.getLong("feeding_timer_start_$babyId", -1L)

    /**
     * Both sleep times read as -1 when unset. The two clear calls remove the keys, so later reads
     * return -1 again.
     */
    fun getSleepingStartEpochTime(): Long = prefs.getLong("sleeping_start", -1L)
    fun getSleepingEndEpochTime(): Long = prefs.getLong("sleeping_end", -1L)
    fun setSleepingStartEpochTime(time: Long) = prefs.edit().putLong("sleeping_start", time).apply()
    fun setSleepingEndEpochTime(time: Long) = prefs.edit().putLong("sleeping_end", time).apply()
    fun clearSleepingStartTime() = prefs.edit().remove("sleeping_start").apply()
    fun clearSleepingEndTime() = prefs.edit().remove("sleeping_end").apply()
}
