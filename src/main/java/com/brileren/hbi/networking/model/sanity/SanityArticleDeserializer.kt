/*
 * Gson deserializer that reads each feed item's "type" field and hands the same JSON back to the
 * context to build the matching concrete FeedItem subclass. Unrecognised types are logged and
 * produce null, so callers get a null entry rather than an exception.
 */
package com.brileren.hbi.networking.model.sanity

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.hbi.core.logger.LoggerIfc
import com.hbi.core.TagInterface
import com.brileren.hbi.networking.model.sanity.feed.ArticleLeadImage
import com.brileren.hbi.networking.model.sanity.feed.FeedItem
import com.brileren.hbi.networking.model.sanity.feed.MicrocontentImage
import com.brileren.hbi.networking.model.sanity.feed.MicrocontentText
import com.brileren.hbi.networking.model.sanity.feed.MicrocontentTextSwipe
import com.hbi.core.logger.LogTag
import java.lang.reflect.Type

class SanityArticleDeserializer : JsonDeserializer<FeedItem>, TagInterface {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): FeedItem? {
        if (json == null) {
            return null
        }

        var article: FeedItem? = null

        val jsonObject = json.asJsonObject
        // Requires an object with a "type" member; if the member is absent, get returns null and
        // asString then throws.
        val type = jsonObject.get("type").asString
        when (type) {
            "articleLeadImage" -> {
                // Passing the concrete class rather than FeedItem picks that subclass's own
                // mapping; with a null context, article stays null.
                article =  context?.deserialize(json, ArticleLeadImage::class.java)
            }
            "microcontentTextSwipe" -> {
                article =  context?.deserialize(json, MicrocontentTextSwipe::class.java)
            }
            "microcontentText" -> {
                article =  context?.deserialize(json, MicrocontentText::class.java)
            }
            "microcontentImage" -> {
                article =  context?.deserialize(json, MicrocontentImage::class.java)
            }
            else -> {
                LoggerIfc.logError(LogTag.NETWORK, TAG, "UNKNOWN ARTICLE TYPE")
            }
        }

        return article
    }
}
