package com.brileren.hbi.utils

import android.widget.ImageView
import coil.load

/** Loads the picture at [url]; a new [updatedAt] makes a changed picture load afresh instead of from the cache. */
fun ImageView.loadImage(url: String, updatedAt: String?, imageUtils: ImageUtils) = load(url) {
    memoryCacheKey("$url@$updatedAt")
    diskCacheKey("$url@$updatedAt")
}
