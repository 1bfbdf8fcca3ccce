package com.brileren.hbi.ui.adddevice.scanmanager.providers.snoo

import com.brileren.hbi.ui.adddevice.scanmanager.providers.ScanProvider

/** Scans for SNOOs. */
interface SnooScanProvider : ScanProvider
