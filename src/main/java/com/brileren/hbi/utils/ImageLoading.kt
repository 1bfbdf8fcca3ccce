package com.brileren.hbi.utils

import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import coil.load
import com.brileren.hbi.R
import okhttp3.HttpUrl.Companion.toHttpUrl

/** Loads the picture at [url]; a new [updatedAt] makes a changed picture load afresh instead of from the cache. */
fun ImageView.loadImage(url: String, updatedAt: String?, imageUtils: ImageUtils) = load(url) {
    memoryCacheKey("$url@$updatedAt")
    diskCacheKey("$url@$updatedAt")
}

/** Loads an article card's lead image. */
fun ImageView.loadLeadImage(url: String) = load(url)

/** Loads a related article's thumbnail into [imageView]. */
fun loadThumbnail(imageView: ImageView, imageURL: String) = imageView.load(imageURL)

/** Loads the picture at [imageUrl] (a page of the baby image slider). */
fun ImageView.loadImageUrl(imageUrl: String) = load(imageUrl)

/** Loads the baby's photo [imageId] (its address) into the view; the placeholder stays while there is none. */
fun com.brileren.hbi.ui.babyprofile.view.BabyPhotoView.loadBabyPhoto(imageId: String, babyId: String, imageUtils: ImageUtils) {
    if (imageId.isNotEmpty()) loadImage(imageId, babyId, imageUtils)
}

/**
 * Puts an image of an article's body, by its Sanity reference [ref] (image-<id>-<width>x<height>-<ext>), into this card:
 * the image's address is under the content service's host, which the settings may name as for the Sanity queries.
 */
fun CardView.loadImageInto(ref: String): CardView = apply {
    addView(ImageView(context).apply {
        adjustViewBounds = true
        // As tall as the image: with no height of its own the view would stay 0 high and the loader wait for a size.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        load((AppPreferences.apiHost ?: context.getString(R.string.sanity_base_url)).toHttpUrl()
            .resolve("/images/prod/${ref.substringAfter('-').substringBeforeLast('-')}.${ref.substringAfterLast('-')}"))
    })
}
