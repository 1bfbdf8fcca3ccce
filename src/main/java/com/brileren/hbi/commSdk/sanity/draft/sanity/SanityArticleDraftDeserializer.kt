/*
 * Decodes draft-article JSON polymorphically for Gson. It reads the object's "type" string, picks
 * the matching concrete item class, and hands the same element back to the Gson context to decode
 * into that class. A null element or an unrecognised type gives null.
 */
package com.brileren.hbi.commSdk.sanity.draft.sanity

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.brileren.hbi.networking.model.sanity.items.SanityDraftArticleBaseItem
import com.brileren.hbi.networking.model.sanity.items.SanityDraftArticleLeadImageItem
import com.brileren.hbi.networking.model.sanity.items.SanityDraftImageItem
import com.brileren.hbi.networking.model.sanity.items.SanityDraftTextItem
import com.brileren.hbi.networking.model.sanity.items.SanityDraftTextSwipeItem
import com.hbi.core.TagInterface
import com.hbi.core.logger.Logger
import java.lang.reflect.Type

class SanityArticleDraftDeserializer : JsonDeserializer<SanityDraftArticleBaseItem>, TagInterface {
    override fun deserialize(
        element: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SanityDraftArticleBaseItem? {

        return if (element == null) {
            null
        } else {
            val jsonObject = element.asJsonObject
            // The element must be a JSON object with a string "type" member. Otherwise Gson's
            // accessors throw here instead of reaching the else branch.
            return when (jsonObject.get("type").asString) {
                "articleLeadImage" -> {
                    // With a null context every branch yields null.
                    context?.deserialize(element, SanityDraftArticleLeadImageItem::class.java)
                }

                "microcontentImage" -> {
                    context?.deserialize(element, SanityDraftImageItem::class.java)
                }

                "microcontentText" -> {
                    context?.deserialize(element, SanityDraftTextItem::class.java)
                }

                "microcontentTextSwipe" -> {
                    context?.deserialize(element, SanityDraftTextSwipeItem::class.java)
                }

                else -> {
                    // Unknown types are only logged at verbose level and then dropped as null.
                    Logger.v(TAG, "UNKNOWN ARTICLE TYPE")
                    null
                }
            }
        }
    }
}
