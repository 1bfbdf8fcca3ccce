/*
 * Supplies Hilt with the app-wide component: componentManager builds SingletonC around this
 * application, and generatedComponent returns what that manager holds. On start, the application
 * context goes first to Preferences and then to AppPreferences, both before the platform's
 * onCreate.
 */
package com.brileren.hbi

import android.app.Application
import com.brileren.hbi.di.SingletonC
import com.brileren.hbi.utils.AppPreferences
import com.hbi.core.Preferences
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/** The application in the @HiltAndroidApp role: it owns the singleton component of [com.brileren.hbi.di]. */
class HbiApplication : Application(), GeneratedComponentManagerHolder {
    private val componentManager = ApplicationComponentManager { SingletonC(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        Preferences.init(this)
        AppPreferences.init(this)
        super.onCreate()
    }
}
