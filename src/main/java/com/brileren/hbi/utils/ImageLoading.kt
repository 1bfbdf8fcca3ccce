package com.brileren.hbi.utils

import android.widget.ImageView
import coil.load

/** Loads the picture at [url]; a new [updatedAt] makes a changed picture load afresh instead of from the cache. */
fun ImageView.loadImage(url: String, updatedAt: String?, imageUtils: ImageUtils) = load(url) {
    memoryCacheKey("$url@$updatedAt")
    diskCacheKey("$url@$updatedAt")
}

/** Loads an article card's lead image. */
fun ImageView.loadLeadImage(url: String) = load(url)

/** Loads a related article's thumbnail into [imageView]. */
fun loadThumbnail(imageView: ImageView, imageURL: String) = imageView.load(imageURL)

/** Loads the baby's photo [imageId] (its address) into the view; the placeholder stays while there is none. */
fun com.brileren.hbi.ui.babyprofile.view.BabyPhotoView.loadBabyPhoto(imageId: String, babyId: String, imageUtils: ImageUtils) {
    if (imageId.isNotEmpty()) loadImage(imageId, babyId, imageUtils)
}
