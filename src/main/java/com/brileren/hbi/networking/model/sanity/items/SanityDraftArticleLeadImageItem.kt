/*
 * Draft lead-image item that adds a category, a legal notice and an unparsed JsonElement to the
 * base fields.
 */
package com.brileren.hbi.networking.model.sanity.items

import com.google.gson.JsonElement
import com.brileren.hbi.commSdk.sanity.items.objects.SanityItemCategory
import com.brileren.hbi.commSdk.sanity.items.objects.SanityLegalNotice

class SanityDraftArticleLeadImageItem: SanityDraftArticleBaseItem() {
    var category: SanityItemCategory? = null
    var json: JsonElement? = null
    var legalNotice: SanityLegalNotice? = null
}
