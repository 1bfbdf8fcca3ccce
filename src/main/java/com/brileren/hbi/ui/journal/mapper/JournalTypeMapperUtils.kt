/*
 * Wraps journal response data in list item objects for the journal screen. buildItems always
 * returns exactly three items in a fixed order: feeding, diaper, then measurements. All three wrap
 * the same JournalTypeResponse, and feeding also gets the CommonDataBaby. Pumping and sleeping
 * items come from their own PumpingJournal and SleepingSession objects through separate methods,
 * and buildItems does not add them.
 */
package com.brileren.hbi.ui.journal.mapper

import com.brileren.hbi.commSdk.journaling.networking.journal.JournalTypeResponse
import com.brileren.hbi.commSdk.journaling.networking.journal.pumping.PumpingJournal
import com.brileren.hbi.commSdk.journaling.networking.journal.sleeping.SleepingSession
import com.brileren.hbi.networking.model.CommonDataBaby
import com.brileren.hbi.ui.journal.item.JournalDiaperItem
import com.brileren.hbi.ui.journal.item.JournalFeedingItem
import com.brileren.hbi.ui.journal.item.JournalMeasurementsItem
import com.brileren.hbi.ui.journal.item.JournalPumpingItem
import com.brileren.hbi.ui.journal.item.JournalSleepingItem
import com.brileren.hbi.ui.journal.item.JournalTypeBaseItem
import com.hbi.core.TagInterface

object JournalTypeMapperUtils : TagInterface {

    /**
     * Each call returns a new mutable ArrayList. Its order becomes the display order, because the
     * adapter binds items by position.
     */
    fun buildItems(journalData: JournalTypeResponse, commonDataBaby: CommonDataBaby):ArrayList<JournalTypeBaseItem> {
        val items = ArrayList<JournalTypeBaseItem>()
        // feeding

            items.add(toFeedingItem(journalData,commonDataBaby))

        // diaper
            items.add(toDiaperItem(journalData))

        // Measurements
            items.add(toMeasurementsItem(journalData))



        return items
    }


    fun toPumpingItem(pumpingJournal: PumpingJournal): JournalPumpingItem {
        return JournalPumpingItem(pumpingJournal)
    }

    fun toSleepingItem( sleeping: SleepingSession): JournalSleepingItem {
        return JournalSleepingItem(sleeping)
    }

    /**
     * The declared return type is the base item, so callers that need a JournalDiaperItem must
     * cast. toMeasurementsItem works the same way.
     */
    fun toDiaperItem(journalData: JournalTypeResponse): JournalTypeBaseItem {
        return JournalDiaperItem( journalData)
    }
    fun toFeedingItem(journalData: JournalTypeResponse, commonDataBaby: CommonDataBaby): JournalFeedingItem {
        return JournalFeedingItem( journalData,commonDataBaby)
    }

    fun toMeasurementsItem( journalData: JournalTypeResponse): JournalTypeBaseItem {
        return JournalMeasurementsItem( journalData)
    }

}
