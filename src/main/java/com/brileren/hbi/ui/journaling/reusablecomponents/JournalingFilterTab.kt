package com.brileren.hbi.ui.journaling.reusablecomponents

/** The three filters of a JournalingFilterTabs row. */
enum class JournalingFilterTab { FIRST, SECOND, THIRD }
