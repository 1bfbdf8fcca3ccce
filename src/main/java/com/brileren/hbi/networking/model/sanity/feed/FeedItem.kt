package com.brileren.hbi.networking.model.sanity.feed

import com.brileren.hbi.commSdk.sanity.items.objects.SanityItemCategory
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/** One block of the Sanity article feed; SanityArticleDeserializer picks the kind from its "type". */
abstract class FeedItem {
    /**
     * Sanity's document id comes as "_id"; the other fields map by name.
     */
    @SerializedName("_id") var id: String? = null
    /**
     * All fields are nullable, since each kind of block carries only some of them.
     */
    var type: String? = null
    var title: String? = null
    var text: String? = null
    var category: SanityItemCategory? = null
    /** The lead image's address. */
    var imageUrl: String? = null
    /** The body: Sanity portable text, an array of blocks. */
    var content: JsonElement? = null
    /** The day the article is for (yyyy-MM-dd). */
    var startDate: String? = null
}
