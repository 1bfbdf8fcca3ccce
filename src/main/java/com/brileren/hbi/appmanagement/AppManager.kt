package com.brileren.hbi.appmanagement

import com.brileren.hbi.appmanagement.behaviour.AppBehaviour
import com.brileren.hbi.appmanagement.behaviour.FullAppBehaviour

/** Holds the behaviour the program runs with: the full app. */
class AppManager {
    /**
     * Each AppManager builds its own FullAppBehaviour. No other behaviour is chosen here.
     */
    val appBehaviour: AppBehaviour = FullAppBehaviour()
}
