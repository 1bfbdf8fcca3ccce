/*
 * Draft item adding a highlighted flag and raw JSON array content.
 */
package com.brileren.hbi.networking.model.sanity.items

import com.google.gson.JsonArray

class SanityDraftTextItem: SanityDraftArticleBaseItem() {
    var highlighted: Boolean? = null
    var content: JsonArray? = null
}
