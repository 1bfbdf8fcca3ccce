package com.brileren.hbi.ui.adddevice.scanmanager.providers.scale

import com.brileren.hbi.ui.adddevice.scanmanager.providers.ScanProvider

/** Scans for scales. */
interface ScaleScanProvider : ScanProvider
