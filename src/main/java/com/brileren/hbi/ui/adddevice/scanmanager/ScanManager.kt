package com.brileren.hbi.ui.adddevice.scanmanager

/** Scans for new devices through the providers it was built with. */
interface ScanManager
