/*
 * Builds the concrete journal subclass for one JSON journal object, so Gson can fill a Journal
 * wherever that abstract type is expected. The "type" string, upper-cased, is compared with the
 * names of seven JournalType constants. The matching subclass is then read from the same JSON
 * through the Gson context. Unrecognised types are logged with their raw value and become null.
 */
package com.brileren.hbi.networking.model.journal.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import com.brileren.hbi.networking.model.journal.enums.JournalType
import com.hbi.core.logger.LoggerIfc

import java.lang.reflect.Type

import com.brileren.hbi.commSdk.journaling.networking.journal.Journal

import com.brileren.hbi.commSdk.journaling.networking.journal.diaper.DiaperChangeJournal

import com.hbi.core.TagInterface

import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.breastfeeding.BreastFeedingJournal

import com.hbi.core.logger.LogTag

import com.brileren.hbi.commSdk.journaling.networking.journal.measurement.HeightJournal
import com.brileren.hbi.commSdk.journaling.networking.journal.measurement.WeightJournal

import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.bottlefeeding.BottleFeedingJournal

import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.solidfoodfeeding.SolidFoodFeedingJournal

import com.brileren.hbi.commSdk.journaling.networking.journal.pumping.PumpingJournal

class JournalDeserializer : JsonDeserializer<Journal>, TagInterface {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Journal? {


        // A non-null json skips to the final null only if the let block does not return, and every
        // when branch returns.
        json?.asJsonObject?.let { jsonObject ->
            val journalTypeString = jsonObject.get("type").asString
            // Kotlin's uppercase() ignores the locale, so "bottleFeeding" and "BOTTLEFEEDING" both
            // equal JournalType.BOTTLEFEEDING.name on any device; each JournalType name must be
            // upper-case to match.
            return when (journalTypeString.uppercase()) {
                // Passing the subclass type rather than Journal makes Gson read the fields of that
                // class; a null context gives null.
                JournalType.BOTTLEFEEDING.name -> context?.deserialize(
                    json,
                    BottleFeedingJournal::class.java
                )
                JournalType.BREASTFEEDING.name -> context?.deserialize(
                    json,
                    BreastFeedingJournal::class.java
                )
                JournalType.SOLIDFOOD.name -> context?.deserialize(
                    json,
                    SolidFoodFeedingJournal::class.java
                )
                JournalType.DIAPER.name -> context?.deserialize(
                    json,
                    DiaperChangeJournal::class.java
                )
                JournalType.PUMPING.name -> context?.deserialize(
                    json,
                    PumpingJournal::class.java
                )
                JournalType.HEIGHT.name -> context?.deserialize(
                    json,
                    HeightJournal::class.java
                )
                JournalType.WEIGHT.name -> context?.deserialize(
                    json,
                    WeightJournal::class.java
                )
                else -> {
                    // Logs the raw type as received, not the upper-cased form, so the log shows
                    // the exact unmatched value.
                    LoggerIfc.logError(
                        LogTag.NETWORK,
                        TAG,
                        "UNKNOWN JOURNAL TYPE " + jsonObject.get("type").asString
                    )
                    // The unknown journal becomes null rather than an exception, so a list can
                    // hold null entries.
                    null
                }
            }
        }
        // Reached only when json is null.
        return null
    }
}
