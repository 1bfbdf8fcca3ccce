package com.brileren.hbi.ui.timeline

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import com.brileren.hbi.HbiApplication
import com.brileren.hbi.R
import androidx.databinding.DataBindingUtil
import com.brileren.hbi.databinding.ArticleRelatedAdapterItemBinding
import com.brileren.hbi.databinding.TimelineAdapterArticleWithLeadImageBigBinding
import com.brileren.hbi.di.SingletonC
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.ui.article.BookmarkArticle_Factory
import com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem
import com.brileren.hbi.ui.timeline.viewholder.articleleadimage.TimelineArticleLeadImageBigViewHolder
import com.brileren.hbi.utils.AppPreferences
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ArticleCardsTest {
    private val server = BackendStandIn()

    @Before
    fun seed() {
        AppPreferences.apiHost = server.url
    }

    @After
    fun stop() = server.close()

    /**
     * Collects, in order, the items the card's click callback reports; JUnit makes a new test
     * instance per test, so each test starts with an empty list.
     */
    private val clicked = mutableListOf<TimelineArticleLeadImageItem>()

    /** A big card bound to [item], its bookmark going through the interactor to the stand-in. */
    private fun card(item: TimelineArticleLeadImageItem): TimelineArticleLeadImageBigViewHolder {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as HbiApplication).generatedComponent() as SingletonC
        // Builds the interactor by hand from its generated factory, giving it the repository from
        // the app's singleton component.
        val bookmark = BookmarkArticle_Factory().also { it.repositoryProvider = Provider { component.userReactionsRepository } }.get()
        val binding = TimelineAdapterArticleWithLeadImageBigBinding.inflate(LayoutInflater.from(ContextThemeWrapper(app, R.style.Theme_Hbi)), null, false)
        // runBlocking makes the bookmark toggle finish inside the click, so assertions can follow
        // immediately.
        return TimelineArticleLeadImageBigViewHolder(binding, { clicked += it }, { article, callback ->
            runBlocking { bookmark.toggleBookmark(article, callback) }
        }).also { it.setValues(item); binding.executePendingBindings() }
    }

    /**
     * The drawable resource the view's background was created from, as recorded by Robolectric's
     * shadow.
     */
    private fun View.backgroundRes() = shadowOf(background).createdFromResId

    @Test
    fun cardShowsTheArticleAndBookmarksIt() {
        val item = TimelineArticleLeadImageItem("a1", title = "Swaddling", category = "Sleep", subtitle = "")
        val holder = card(item)

        assertEquals("Swaddling", holder.headlineView.text.toString())
        // The category shows upper-cased, and an empty subtitle hides its view.
        assertEquals("SLEEP", holder.titleView.text.toString())
        assertEquals(View.GONE, holder.subtitleView.visibility)
        assertEquals(R.drawable.image_placeholder, holder.imageView.backgroundRes())

        holder.bookmarkView.performClick()
        assertTrue(item.bookmarked.value)
        assertEquals(R.drawable.bookmark_remove_bg, holder.bookmarkView.backgroundRes())
        assertEquals("a1", server.reactions.single().asJsonObject["documentId"].asString)

        holder.itemView.performClick()
        assertSame(item, clicked.single())
    }

    @Test
    fun aFailedBookmarkRestoresTheIcon() {
        val item = TimelineArticleLeadImageItem("a2", title = "Naps")
        val holder = card(item)
        // Added after the card is built, so only the bookmark request fails.
        server.failing += "/cs/me/v10/user-reaction"

        holder.bookmarkView.performClick()
        assertEquals(false, item.bookmarked.value)
        assertEquals(R.drawable.bookmark_bg, holder.bookmarkView.backgroundRes())
    }

    @Test
    fun relatedArticleBindingHoldsTitleAndDateInTheirOwnViews() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Hbi))
        val binding = DataBindingUtil.inflate<ArticleRelatedAdapterItemBinding>(inflater, R.layout.article_related_adapter_item, null, false)

        assertEquals(R.id.article_related_title_text, binding.titleText.id)
        assertEquals(R.id.article_related_date_text, binding.dateText.id)
    }
}
