/*
 * Renders a list of text elements into this layout by appending views one after another. A block
 * element becomes a TextView whose text joins the spannables built for each of its children. An
 * image element becomes an image card. A full-width spacer 30 pixels high follows every added
 * view. internalLinkClick must be assigned before addElements meets a block. Views are only ever
 * added and never removed, so calling addElements twice shows the content twice.
 */
package com.brileren.hbi.ui.article

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.brileren.hbi.commSdk.sanity.TextElementType
import com.brileren.hbi.commSdk.utils.SanityChildElementAttributes
import com.brileren.hbi.utils.SanityUtils
import com.brileren.hbi.utils.applyTextStyle
import com.brileren.hbi.utils.loadImageInto

class ArticleContentContainerLinearLayout(
    context: Context,
    attributeSet: AttributeSet,
) : LinearLayout(context, attributeSet) {

    /**
     * This callback is handed to SanityUtils.toSpannable for every child of every block. Because
     * it is lateinit, reading it before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var internalLinkClick: (String) -> Unit

    /**
     * used to add text view and image to linear layout
     * iterate through the list of text element type and render either as text or as an image card
     */
    fun addElements(
        list: List<TextElementType>,
    ) {
        list.forEach { it ->
            when (it) {
                is TextElementType.Block -> {
                    val textView = TextView(context).apply {
                        // Without LinkMovementMethod, clickable spans in the text would be drawn
                        // but would not respond to taps.
                        movementMethod = LinkMovementMethod.getInstance()
                        applyTextStyle(it.style)
                    }

                    // Children are appended in list order into one builder, so all the runs of a
                    // block share a single TextView.
                    val texts = SpannableStringBuilder().apply {
                        it.children.forEach { child: SanityChildElementAttributes ->
                            append(
                                SanityUtils.toSpannable(
                                    context = context,
                                    value = child,
                                    internalLinkClick = internalLinkClick
                                )
                            )
                        }
                    }
                    textView.text = texts

                    // The height is given in raw pixels, because LayoutParams sizes are pixel
                    // values and are not converted from dp.
                    val spacer = View(context).apply {
                        layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            30
                        )
                    }

                    addView(textView)
                    addView(spacer)
                }

                is TextElementType.Image -> {
                    // addImageCard adds its own spacer, so images and blocks end up spaced the
                    // same way.
                    addImageCard(context, it.ref)
                }
            }
        }
    }

    /**
     * This method is public and can be called on its own. It uses the context passed in rather
     * than the view's context.
     */
    fun addImageCard(context: Context, ref: String) {
        val imageHolder = CardView(context).loadImageInto(ref)

        val spacer = View(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                30
            )
        }

        addView(imageHolder)
        addView(spacer)
    }

}
