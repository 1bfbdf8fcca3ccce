package com.brileren.hbi.appmanagement

import com.brileren.hbi.commSdk.api.data.tos.AgreementVersions

/** Configuration the backend decides while the app runs. */
object AppConfig {
    object Agreements {
        /**
         * Held in memory only. Each new process starts from a default AgreementVersions until it
         * is loaded again.
         */
        object Versions {
            /** The agreement versions for the user's locale, as last loaded; the ones the user accepts. */
            var current = AgreementVersions()
        }
    }
}
