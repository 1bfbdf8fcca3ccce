package com.brileren.hbi.utils

import android.content.Context

/** Remembers which of the user's babies the app shows. */
class BabyPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("baby_preferences", Context.MODE_PRIVATE)

    var selectedBabyId: String?
        get() = prefs.getString("selected_baby_id", null)
        set(value) = prefs.edit().putString("selected_baby_id", value).apply()
}
