/*
 * Turns Sanity draft article items into timeline presentation items by checking each draft's
 * runtime subtype and building the matching timeline item. Lead-image, text, image and text-swipe
 * drafts are supported; any other subtype maps to null, which the list helper in DraftMapper
 * drops. Missing strings become empty, and missing dates become the moment of mapping.
 */
package com.brileren.hbi.draft.mapper

import com.brileren.hbi.networking.model.sanity.items.SanityDraftArticleBaseItem
import com.brileren.hbi.networking.model.sanity.items.SanityDraftArticleLeadImageItem
import com.brileren.hbi.networking.model.sanity.items.SanityDraftImageItem
import com.brileren.hbi.networking.model.sanity.items.SanityDraftTextItem
import com.brileren.hbi.networking.model.sanity.items.SanityDraftTextSwipeItem
import com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem
import com.brileren.hbi.ui.timeline.item.TimelineBaseItem
import com.brileren.hbi.ui.timeline.item.TimelineImageItem
import com.brileren.hbi.ui.timeline.item.TimelineTextItem
import com.brileren.hbi.ui.timeline.item.textSwipe.TimelineTextSwipeItem
import com.brileren.hbi.utils.ImageUtils
import com.brileren.hbi.utils.SanityUtils
import com.brileren.hbi.utils.isNotEmptyJson

import java.util.Date

/**
 * Extension to provide presentation mapping for the articles
 */
interface DraftArticlesMapper : DraftMapper<SanityDraftArticleBaseItem, TimelineBaseItem> {
    /**
     * Branches are tested in order against the concrete subtype, and the else branch returns null
     * instead of throwing, so unsupported drafts are skipped rather than failing the whole list.
     */
    override fun SanityDraftArticleBaseItem.toTimelineItem(): TimelineBaseItem? = when (val draft = this) {
        is SanityDraftArticleLeadImageItem -> {
            // One image ref feeds both URL resolution and the dimension lookup, so both values
            // describe the same asset.
            val rawRef      = draft.image?.ref.orEmpty()
            val imageUrl    = SanityUtils.resolveImageUrl(rawRef)
            val dimension   = SanityUtils.dimensionOf(rawRef)
            // Both widths come from the same dimension: the thumbnail value fills width and
            // height, and the editor value fills viewWidth.
            val thumbW      = ImageUtils.thumbnailDimension(dimension)
            val editorW     = ImageUtils.imageDimension(dimension)

            // The json block is passed on only when isNotEmptyJson accepts it; otherwise the
            // literal "[]" is used. startDate and endDate each fall back to a new Date(), so a
            // draft missing both gets two near-identical timestamps taken at mapping time.
            TimelineArticleLeadImageItem(
                // ── image block ──────────────────────────────────────────
                url             = imageUrl,
                width           = thumbW,
                viewWidth       = editorW,
                height          = thumbW,
                // ── caption / description ─────────────────────────────────
                legalNotice     = draft.legalNotice?.text?.toString().orEmpty(),
                description     = draft.description.orEmpty(),
                caption         = draft.caption.orEmpty(),
                // ── author block ──────────────────────────────────────────
                authorName      = draft.author?.name.orEmpty(),
                authorImage     = SanityUtils.resolveImageUrl(draft.author?.image?.ref.orEmpty()),
                // ── category ─────────────────────────────────────────────
                categoryTitle   = draft.category?.title.orEmpty(),
                categoryId      = draft.category?.id.orEmpty(),
                // ── dates ─────────────────────────────────────────────────
                startDate       = draft.startDate ?: Date(),
                endDate         = draft.endDate ?: Date(),
                // ── rich-text blocks ──────────────────────────────────────
                json = draft.json?.takeIf { it.isNotEmptyJson() }?.toString() ?: "[]",
                body            = draft.body,
                // ── video ─────────────────────────────────────────────────
                videoUrl        = draft.video?.url.orEmpty(),
                videoThumbnail  = draft.video?.thumbnail.orEmpty(),
                // ── misc ──────────────────────────────────────────────────
                order           = draft.order
            )
        }
        is SanityDraftTextItem -> {
            // Text drafts use no image. The content is stringified and run through formatContent
            // into authorTitle, and a missing highlighted flag means not highlighted.
            TimelineTextItem(
                caption = draft.caption ?: "",
                title = draft.title ?: "#FFFFFF",
                author = draft.author?.name ?: "",
                authorTitle = SanityUtils.formatContent(draft.content?.toString() ?: ""),
                date = draft.startDate ?: Date(),
                color = draft.subtitle ?: "#FFFFFF",
                isHighlighted = draft.highlighted ?: false
            )
        }
        is SanityDraftImageItem -> {
            // Image drafts resolve their picture ref like the lead image, but they only need the
            // full image width, not a thumbnail.
            val rawRef = draft.picture?.ref ?: ""
            val url = SanityUtils.resolveImageUrl(rawRef)
            val dimension = SanityUtils.dimensionOf(rawRef)
            val imageW = ImageUtils.imageDimension(dimension)
            TimelineImageItem(
                caption = draft.caption ?: "",
                url = url,
                width = imageW,
                date = draft.startDate ?: Date()
            )
        }
        is SanityDraftTextSwipeItem -> {
            // The raw slides are handed to mapSlides unchanged, and a missing start date falls
            // back to the current time.
            TimelineTextSwipeItem(
                caption = draft.caption ?: "",
                slides = SanityUtils.mapSlides(draft.slides),
                title = draft.title ?: "#FFFFFF",
                subtitle = draft.subtitle ?: "#FFFFFF",
                date = draft.startDate ?: Date()
            )
        }
        else -> null
    }
}
