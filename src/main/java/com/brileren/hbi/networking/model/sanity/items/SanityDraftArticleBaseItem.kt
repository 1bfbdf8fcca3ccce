/*
 * Common Gson shape for draft article items: text fields, media objects, and start and end dates
 * that arrive as yyyy-MM-dd strings in private fields, with endDate converted from its string on
 * each read.
 */
package com.brileren.hbi.networking.model.sanity.items

import com.google.gson.annotations.SerializedName
import com.brileren.hbi.commSdk.TimeUtil
import com.brileren.hbi.commSdk.sanity.items.objects.SanityAuthor
import com.brileren.hbi.commSdk.sanity.items.objects.SanityImage
import com.brileren.hbi.commSdk.sanity.items.objects.SanityVideo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class SanityDraftArticleBaseItem() {
    var order: Int = 0
    var title: String? = null
    var subtitle: String? = null
    var description: String? = null
    /**
     * Transient, so Gson neither fills nor writes it; the JSON startDate key lands in
     * startDateString instead.
     */
    @Transient
    var startDate: Date? = null
    /**
     * Parsed anew on every read through TimeUtil with DATE_FORMAT; null whenever the endDate key
     * was missing or null.
     */
    val endDate: Date?
        get() {
            return endDateString?.let { TimeUtil.parseDate(it, DATE_FORMAT) }
        }

    @SerializedName("startDate")
    private var startDateString: String? = null

    @SerializedName("endDate")
    private var endDateString: String? = null

    var image: SanityImage? = null
    var caption: String? = null
    var body: String? = null
    var author: SanityAuthor? = null
    var video: SanityVideo? = null

    companion object {
        val DATE_FORMAT: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }
}
