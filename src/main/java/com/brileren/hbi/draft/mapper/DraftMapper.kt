/*
 * Generic contract for mapping one remote draft type to a presentation type. Implementers convert
 * a single item or return null, and the default list helper keeps only the non-null results.
 */
package com.brileren.hbi.draft.mapper

interface DraftMapper<RemoteDraft, Presentation> {

    fun RemoteDraft.toTimelineItem(): Presentation?

    fun List<RemoteDraft>.mapNotNull(): List<Presentation> {
        val presentationList = ArrayList<Presentation>()
        forEach { item ->
            val presentationItem = item.toTimelineItem()
            // Null results are skipped, so the output keeps the input order but may be shorter.
            if (presentationItem != null) {
                presentationList.add(presentationItem)
            }
        }
        return presentationList
    }
}
