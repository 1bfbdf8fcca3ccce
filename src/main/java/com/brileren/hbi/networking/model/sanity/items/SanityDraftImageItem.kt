/*
 * Adds a second image field, picture, to the draft base item.
 */
package com.brileren.hbi.networking.model.sanity.items

import com.brileren.hbi.commSdk.sanity.items.objects.SanityImage

class SanityDraftImageItem: SanityDraftArticleBaseItem() {
    var picture: SanityImage? = null
}
