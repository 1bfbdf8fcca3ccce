package com.brileren.hbi.utils

import android.content.Context
import android.content.SharedPreferences
import com.brileren.hbi.ui.deviceshub.model.DevicesLayoutType
import com.brileren.hbi.ui.deviceshub.rc.viewmodel.DevicesHubRetroCloudViewModel
import com.brileren.hbi.ui.termsofservices.data.Country

/** The app's stored settings; [init] is called once by the application. */
object AppPreferences {
    private lateinit var prefs: SharedPreferences

    fun init(context: Context) {
        prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    }

    /** The backend the app talks to, as scheme://host:port; unset means the one the build names. */
    var apiHost: String?
        get() = prefs.getString("api_host", null)
        set(value) = prefs.edit().putString("api_host", value).apply()

    /** Names this installation of the app to the backend; made once, on first use. */
    val installationId: String
        get() = prefs.getString("installation_id", null)
            ?: java.util.UUID.randomUUID().toString().also { prefs.edit().putString("installation_id", it).apply() }

    /** The user's country, as last chosen or loaded; null before either. */
    var country: Country?
        get() = prefs.getString("country_code", null)
            ?.let { Country(it, prefs.getString("country_name", "")!!, prefs.getString("country_region", "")!!) }
        set(value) = saveCountry(value?.code, value?.name, value?.region)

    fun saveCountry(code: String?, name: String?, region: String?) = prefs.edit()
        .putString("country_code", code).putString("country_name", name).putString("country_region", region).apply()

    /** The country the user first chose; later changes of country leave it. */
    var initialCountryCode: String?
        get() = prefs.getString("initial_country_code", null)
        set(value) = prefs.edit().putString("initial_country_code", value).apply()

    /** The app version the backend asks users to update to. */
    val targetVersion: String?
        get() = prefs.getString("target_version", null)

    fun saveTargetVersion(version: String) = prefs.edit().putString("target_version", version).apply()

    /** How the devices hub lays out the devices, as the user last chose. */
    var devicesLayoutType: DevicesLayoutType
        get() = DevicesLayoutType.valueOf(prefs.getString("devices_layout_type", null) ?: DevicesHubRetroCloudViewModel.DEFAULT_LAYOUT_TYPE.name)
        set(value) = prefs.edit().putString("devices_layout_type", value.name).apply()

    /** The SNOO log's daily tab tutorials, once shown. */
    var snooDoubleTapTutorialShown: Boolean
        get() = prefs.getBoolean("snoo_double_tap_tutorial_shown", false)
        set(value) = prefs.edit().putBoolean("snoo_double_tap_tutorial_shown", value).apply()

    var snooRulerTutorialShown: Boolean
        get() = prefs.getBoolean("snoo_ruler_tutorial_shown", false)
        set(value) = prefs.edit().putBoolean("snoo_ruler_tutorial_shown", value).apply()
    /** Whether the motion-limiter popup was shown for the baby. */
    fun readPopupShown(babyId: String): Boolean = prefs.getBoolean("popup_shown_$babyId", false)

    fun savePopupShown(shown: Boolean, babyId: String) = prefs.edit().putBoolean("popup_shown_$babyId", shown).apply()
    /** The unit system for amounts: metric unless the user chose imperial. */
    fun settingsUnitFormatter() = com.brileren.hbi.datastore.model.DsSettingsUnitFormatter(prefs.getString("units", "metric") != "imperial")
}
