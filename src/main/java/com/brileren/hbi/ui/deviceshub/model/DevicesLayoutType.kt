package com.brileren.hbi.ui.deviceshub.model

/** How a devices hub lays out its devices. */
enum class DevicesLayoutType { GRID, LIST }
