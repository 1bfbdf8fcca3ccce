/*
 * Loads mock settings from a bundled JSON resource and turns each enabled section into mock cases,
 * which other code reads through getMockCases. initialize must run first. Until it does, config is
 * a default ConfigModel, the list is empty and every flag reports the defaults. The flag methods
 * read values straight from the parsed config. initialize also uses two of the combined checks to
 * decide which routine sections to load.
 */
package com.brileren.hbi.commSdk.retrocloud.configuration

import com.google.gson.GsonBuilder

import common.ResourceReader
import common.TagProvider

import logging.AppLogger

import mock.ConfigModel
import mock.MockCase
import mock.MockCaseFactory

object RetroCloudConfiguration: TagProvider {
    fun isRoutineMockEnabled(): Boolean{
        return config.device.routines.isRoutineEnabled
    }

    fun isDeviceMockEnabled(): Boolean{
        return config.device.devices.isEnabled
    }

    /**
     * Only initialize adds to this list, and nothing clears it, so a second call appends the same
     * cases again. Order matters because callers take the first case of a given type.
     */
    private val mockCases = arrayListOf<MockCase>()
    private val gson = GsonBuilder().create()
    private var config = ConfigModel()

    fun initialize() {
        AppLogger.debug(
            title = TAG,
            body = "Initialize ${RetroCloudConfiguration::class.java.simpleName}",
            subtitle = "Initialize"
        )

        val configString = ResourceReader.readFile(this, "res/raw/retro_cloud_config.json")

        // A blank file leaves config at its default and adds no cases. Malformed JSON makes Gson
        // throw out of initialize.
        if (!configString.isBlank()) {
            config = gson.fromJson(configString, ConfigModel::class.java)

            if (config.device.devices.isEnabled) {
                config.device.devices.cases?.forEach { deviceDto ->
                    MockCaseFactory(deviceDto).create()?.let {
                        mockCases.add(it)
                    }
                }
            }

            // Device routine cases load if either device routine flag is set. For example,
            // isEnabled false with isRoutineEnabled true still loads them.
            if (isAnyDeviceMockEnabled()) {
                config.device.routines.cases?.forEach { deviceWithRoutinesDto ->
                    MockCaseFactory(deviceWithRoutinesDto).create()?.let {
                        mockCases.add(it)
                    }
                }
            }

            // Account routine cases load if either isEnabled or isRoutineEnabled is set on the
            // account routines section.
            if (isAccountOrRoutineMockEnabled()) {
                config.account.routines.cases?.forEach { deviceWithRoutinesDto ->
                    MockCaseFactory(deviceWithRoutinesDto).create()?.let {
                        mockCases.add(it)
                    }
                }
            }

            if (config.account.devices.isEnabled) {
                config.account.devices.cases?.forEach { deviceDto ->
                    MockCaseFactory(deviceDto).create()?.let {
                        mockCases.add(it)
                    }
                }
            }

            AppLogger.debug(
                title = TAG,
                body = "Mocking cases : ${mockCases.joinToString { it.javaClass.simpleName }}",
                sendToRemote = false
            )
        }
    }

    /**
     * Returns the live list behind a read-only type, not a copy.
     */
    fun getMockCases(): List<MockCase> = mockCases

    fun isAccountMockEnabled(): Boolean{
        return config.account.routines.isEnabled
    }

    fun isAccountOrRoutineMockEnabled(): Boolean{
        return isAccountMockEnabled() || isAccountRoutineMockEnabled()
    }

    fun isAccountRoutineMockEnabled(): Boolean{
        return config.account.routines.isRoutineEnabled
    }

    fun isAccountDeviceMockEnabled(): Boolean{
        return config.account.devices.isEnabled
    }

    fun isDeviceRoutineMockEnabled(): Boolean{
        return config.device.routines.isEnabled
    }

    fun isAnyDeviceMockEnabled(): Boolean{
        return isDeviceRoutineMockEnabled() || isRoutineMockEnabled()
    }

    fun getConfigUrl(): String {
       return "https://device-data.example/config/rc/config-qa.json"
    }
}
