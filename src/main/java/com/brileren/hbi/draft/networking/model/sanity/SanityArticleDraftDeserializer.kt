/*
 * Turns one draft article item from JSON into the concrete item class named by its "type" string,
 * for Gson to use where a SanityDraftArticleBaseItem is expected. The type picks one of four
 * subclasses, and the same JSON is handed back to the Gson context to fill that subclass.
 */
package com.brileren.hbi.draft.networking.model.sanity

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import com.hbi.core.logger.LoggerIfc

import com.brileren.hbi.networking.model.sanity.items.SanityDraftArticleLeadImageItem
import com.brileren.hbi.networking.model.sanity.items.SanityDraftImageItem
import com.brileren.hbi.networking.model.sanity.items.SanityDraftTextItem
import com.brileren.hbi.networking.model.sanity.items.SanityDraftTextSwipeItem
import com.brileren.hbi.networking.model.sanity.items.SanityDraftArticleBaseItem

import java.lang.reflect.Type

import com.hbi.core.TagInterface

import com.hbi.core.logger.LogTag

class SanityArticleDraftDeserializer : JsonDeserializer<SanityDraftArticleBaseItem>, TagInterface {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SanityDraftArticleBaseItem? {

        // The match on "type" is case-sensitive, so "MicrocontentText" falls through to the else
        // branch.
        json?.asJsonObject?.let { jsonObject ->
            return when (jsonObject.get("type").asString) {
                "articleLeadImage" -> context?.deserialize(
                    json,
                    SanityDraftArticleLeadImageItem::class.java
                )
                "microcontentTextSwipe" -> context?.deserialize(
                    json,
                    SanityDraftTextSwipeItem::class.java
                )
                "microcontentText" -> context?.deserialize(
                    json,
                    SanityDraftTextItem::class.java
                )
                "microcontentImage" -> context?.deserialize(
                    json,
                    SanityDraftImageItem::class.java
                )
                else -> {
                    // Only the fixed message is logged, not the unmatched type value.
                    LoggerIfc.logError(
                        LogTag.NETWORK,
                        TAG,
                        "UNKNOWN ARTICLE TYPE"
                    )
                    // An unrecognised item becomes null instead of an exception, so a list of
                    // items can hold null entries.
                    null
                }
            }
        }
        // Reached only when json is null, since every when branch returns.
        return null
    }
}
