package com.brileren.hbi.ui.journaling.dailyoverview.ushape.enums

/** Where an icon sits beside the U shape: by the arc (OVAL) or by a straight side (LINEAR). */
enum class UShapePointPositionType { OVAL, LINEAR }
