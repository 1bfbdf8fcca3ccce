package com.brileren.hbi.ui.journaling.main.model

import com.brileren.hbi.ui.journal.item.JournalDiaperItem
import com.brileren.hbi.ui.journal.item.JournalFeedingItem
import com.brileren.hbi.ui.journal.item.JournalMeasurementsItem
import com.brileren.hbi.ui.journal.item.JournalPumpingItem
import com.brileren.hbi.ui.journal.item.JournalSleepingItem
import com.brileren.hbi.ui.journaling.dailyoverview.model.DailyOverviewItem

/** The day card (view type 2): the day's sleep, feedings and diaper changes, null until loaded. */
class JournalingMainDailyOverviewItem(var dailyOverviewItem: DailyOverviewItem? = null) : JournalingMainBaseItem() {
    /**
     * View types must stay unique across these items and match JournalingMainAdapter's layouts.
     */
    override var viewType = 2
}

/** The sleep shortcut (view type 3) with the last sleeping session. */
class JournalingMainShortcutSleepingItem(val journalItem: JournalSleepingItem) : JournalingMainBaseItem() {
    override var viewType = 3
}

/** The feeding shortcut (view type 4) with the last feeding. */
class JournalingMainShortcutFeedingItem(val feedingItem: JournalFeedingItem) : JournalingMainBaseItem() {
    override var viewType = 4
}

/** The diaper shortcut (view type 5) with the last change. */
class JournalingMainShortcutDiaperItem(val diaperItem: JournalDiaperItem) : JournalingMainBaseItem() {
    override var viewType = 5
}

/** The pumping shortcut (view type 6) with the last pumping. */
class JournalingMainShortcutPumpingItem(val journalItem: JournalPumpingItem) : JournalingMainBaseItem() {
    override var viewType = 6
}

/** The measurements shortcut (view type 7) with the last weight and height. */
class JournalingMainShortcutMeasurementsItem(val journalItem: JournalMeasurementsItem) : JournalingMainBaseItem() {
    override var viewType = 7
}

/** The routines entry (view type 8). */
class JournalingRoutinesItem : JournalingMainBaseItem() {
    override var viewType = 8
}
