/*
 * Binds the missing-birth-date row by joining the item's three texts into one spannable string.
 * The middle text is made clickable, so a tap on it calls onBabyProfileClick; the parts are
 * rebuilt on every bind.
 */
package com.brileren.hbi.ui.timeline.viewholder

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.ui.timeline.item.TimelineBabyBirthdayNotSetItem
import com.hbi.core.TagInterface

class TimelineBabyBirthdayNotSetViewHolder(
    itemView: View,
    private val onBabyProfileClick: () -> Unit
) : RecyclerView.ViewHolder(itemView),  TagInterface {

    private val textView = itemView.findViewById<TextView>(R.id.item_baby_info_no_birthdate_tv)

    fun bind(item: TimelineBabyBirthdayNotSetItem) {
        // Without LinkMovementMethod the TextView would not route touches to the ClickableSpan,
        // and the link would do nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()
        val builder = SpannableStringBuilder()
        builder.append(item.textPart1)
        val linkText = SpannableString(item.textPart2Link)
        // The span runs from 0 to the link's length, so it covers all of part 2; the exclusive
        // flags keep parts 1 and 3, appended at its edges, out of the link.
        linkText.setSpan(object:ClickableSpan(){
            override fun onClick(widget: View) {
                onBabyProfileClick()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link colour set by the base ClickableSpan but turns off its underline.
                ds.isUnderlineText = false
            }


        },0,linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE )
        builder.append(linkText)
        builder.append(item.textPart3)
        textView.setText(builder)
    }


}
