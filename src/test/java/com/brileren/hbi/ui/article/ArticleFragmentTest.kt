/*
 * Checks article rendering in two ways. The first test goes from a timeline card in MainActivity
 * to the article screen, backed by articles seeded on a BackendStandIn, and then returns. The
 * second feeds portable-text JSON through SanityUtils.toTextElements straight into
 * ArticleContentContainerLinearLayout.addElements. Reactions are checked both in the server's
 * reactions array and in the buttons' selected state and background resource.
 */
package com.brileren.hbi.ui.article

import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.ui.timeline.viewholder.articleleadimage.TimelineArticleLeadImageViewHolderBase
import com.brileren.hbi.R
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.ui.main.MainActivity
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.utils.SanityUtils
import com.brileren.hbi.waitFor
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ArticleFragmentTest {
    private val server = BackendStandIn()

    @Before
    fun seed() {
        AppPreferences.apiHost = server.url
    }

    @After
    fun stop() = server.close()

    @Test
    @Config(qualifiers = "h2000dp")
    fun aCardOpensTheArticleWithItsBodyAndTheBarsReactionsAreHeld() {
        // The timeline's query is for lead-image articles, and both seeded articles carry that
        // type.
        server.sanityQueries.add(JsonObject().apply { addProperty("query", "*[type == 'articleLeadImage']") })
        listOf("a1" to "Swaddling", "a2" to "Naps").forEach { (id, title) ->
            server.articles.add(JsonObject().apply {
                addProperty("_id", id); addProperty("type", "articleLeadImage"); addProperty("title", title)
                add("category", JsonObject().apply { addProperty("id", "c1"); addProperty("title", "Sleep") })
                // Each body is a text block "About <title>" followed by an image piece.
                add("content", JsonParser.parseString("""[{"_type":"block","children":[{"_type":"span","text":"About $title"}]},{"_type":"image","asset":{"_ref":"image-p1-8x8-png"}}]"""))
            })
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .navController.navigate(R.id.timelineFragment)
        // Position 1 holds the first article card, a1, once the timeline has loaded.
        waitFor { activity.findViewById<RecyclerView>(R.id.timeline_list)?.findViewHolderForAdapterPosition(1) is TimelineArticleLeadImageViewHolderBase }
        activity.findViewById<RecyclerView>(R.id.timeline_list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertTrue(waitFor { activity.findViewById<TextView>(R.id.article_headline)?.text?.toString() == "Swaddling" })
        val body = activity.findViewById<ArticleContentContainerLinearLayout>(R.id.article_content)
        // Child 0 is the block's text; child 1 sits between it and the image card at child 2.
        assertEquals("About Swaddling", (body.getChildAt(0) as TextView).text.toString())
        // The body's image comes from the content service (the stand-in's placeholder).
        assertTrue(waitFor { ((body.getChildAt(2) as CardView).getChildAt(0) as ImageView).drawable != null })
        val related = activity.findViewById<RecyclerView>(R.id.article_related_list)
        assertTrue(waitFor { related.findViewHolderForAdapterPosition(0) != null })
        // The related list shows the other article, Naps, which shares category c1.
        assertEquals("Naps", related.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text_view_title).text.toString())

        val like = activity.findViewById<View>(R.id.article_like_button)
        like.performClick()
        // A like adds one reaction for a1 and selects the like button, while dislike stays
        // unselected.
        assertTrue(waitFor { server.reactions.size() == 1 && like.isSelected && !activity.findViewById<View>(R.id.article_dislike_button).isSelected })
        assertEquals("like", server.reactions[0].asJsonObject["reactionType"].asString)
        assertEquals("a1", server.reactions[0].asJsonObject["documentId"].asString)

        val bookmark = activity.findViewById<View>(R.id.article_bookmark_button)
        bookmark.performClick()
        // The bookmark is a second reaction and switches the button to the remove background.
        assertTrue(waitFor { server.reactions.size() == 2 && shadowOf(bookmark.background).createdFromResId == R.drawable.bookmark_remove_bg })

        activity.findViewById<View>(R.id.right_button).performClick()
        // right_button leads back to the timeline, which is waited for before the card is read.
        assertTrue(waitFor { activity.findViewById<View>(R.id.timeline_list) != null })
        // Back on the timeline, the article's card shows the bookmark made on the article screen.
        val card = { activity.findViewById<RecyclerView>(R.id.timeline_list).findViewHolderForAdapterPosition(1) as? TimelineArticleLeadImageViewHolderBase }
        assertTrue(waitFor { card()?.bookmarkView?.background?.let { shadowOf(it).createdFromResId } == R.drawable.bookmark_remove_bg })
    }

    @Test
    fun theBodyRendersTextBlocksAndImagesAndLeavesOtherPiecesOut() {
        val json = """[
            {"_type":"block","style":"h2","markDefs":[{"_key":"k1","_type":"internalLink","reference":{"_ref":"a2"}}],
             "children":[{"_type":"span","text":"Sleep ","marks":["strong"]},{"_type":"span","text":"naps","marks":["k1"]}]},
            {"_type":"video","url":"v.mp4"},
            {"_type":"image","asset":{"_ref":"image-1"}}
        ]"""
        // Built outside any activity, with an empty attribute set.
        val layout = ArticleContentContainerLinearLayout(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        val opened = mutableListOf<String>()
        layout.internalLinkClick = { opened += it }

        layout.addElements(SanityUtils.toTextElements(json))

        // A text view and a spacer for the block, a card and a spacer for the image; nothing for the video.
        assertEquals(4, layout.childCount)
        val text = (layout.getChildAt(0) as TextView).text as Spanned
        assertEquals("Sleep naps", text.toString())
        // Only "Sleep ", at 0 to 6, carries the StyleSpan of the strong mark.
        assertEquals(1, text.getSpans(0, 6, StyleSpan::class.java).size)
        // The link covers "naps", 6 to 10. Its mark k1 names the internalLink definition whose
        // reference is a2, so clicking it passes a2 to internalLinkClick.
        text.getSpans(6, 10, ClickableSpan::class.java).single().onClick(layout)
        assertEquals(listOf("a2"), opened)
        // The video piece adds no view, so the image card sits at index 2, right after the text's
        // spacer.
        assertTrue(layout.getChildAt(2) is CardView)
    }
}
