package com.brileren.hbi.ui.adddevice.scanmanager.providers

/** Scans for one device type. */
interface ScanProvider
