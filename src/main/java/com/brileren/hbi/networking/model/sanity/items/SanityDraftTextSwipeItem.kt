/*
 * Draft item adding an untyped list of slides to base fields.
 */
package com.brileren.hbi.networking.model.sanity.items

class SanityDraftTextSwipeItem: SanityDraftArticleBaseItem() {
       var slides: ArrayList<Any>? =  null
}
