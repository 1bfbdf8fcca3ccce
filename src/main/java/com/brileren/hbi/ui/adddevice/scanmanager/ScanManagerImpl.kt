package com.brileren.hbi.ui.adddevice.scanmanager

import com.brileren.hbi.ui.adddevice.scanmanager.providers.ScanProvider

/** The scan manager over the providers added to its [Builder], in the order added. */
class ScanManagerImpl private constructor(val providers: List<ScanProvider>) : ScanManager {

    class Builder {
        private val providers = mutableListOf<ScanProvider>()

        fun addProvider(provider: ScanProvider) = apply { providers.add(provider) }

        /**
         * Copies the list, so providers added after build do not reach the built manager.
         */
        fun build(): ScanManager = ScanManagerImpl(providers.toList())
    }
}
