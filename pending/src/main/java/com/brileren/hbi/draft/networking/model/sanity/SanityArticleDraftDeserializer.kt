package com.brileren.hbi.draft.networking.model.sanity

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import com.hbi.core.logger.LoggerIfc

import sanitydraft.ArticleLeadImageDraft
import sanitydraft.MicrocontentImageDraft
import sanitydraft.MicrocontentTextDraft
import sanitydraft.MicrocontentTextSwipeDraft
import sanitydraft.SanityArticleDraft

import java.lang.reflect.Type

import tagging.LoggingTarget

import logging.LogTag

/**
 * Picks the concrete draft class from the "type" field; Gson's context then deserializes the same
 * JSON as that class.
 */
class SanityArticleDraftDeserializer : JsonDeserializer<SanityArticleDraft>, LoggingTarget {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SanityArticleDraft? {

        // A non-object element throws from asJsonObject; a missing "type" field makes get return
        // null, so asString throws rather than falling to the else branch.
        json?.asJsonObject?.let { jsonObject ->
            return when (jsonObject.get("type").asString) {
                "articleLeadImage" -> context?.deserialize(
                    json,
                    ArticleLeadImageDraft::class.java
                )
                "microcontentTextSwipe" -> context?.deserialize(
                    json,
                    MicrocontentTextSwipeDraft::class.java
                )
                "microcontentText" -> context?.deserialize(
                    json,
                    MicrocontentTextDraft::class.java
                )
                "microcontentImage" -> context?.deserialize(
                    json,
                    MicrocontentImageDraft::class.java
                )
                else -> {
                    // Unknown types are logged and yield null instead of failing the whole
                    // response.
                    LoggerIfc.b(
                        LogTag.X,
                        TAG,
                        "UNKNOWN ARTICLE TYPE"
                    )
                    null
                }
            }
        }
        // Reached only when json is null; every object path returns from inside let.
        return null
    }
}
