package com.brileren.hbi.ui.timeline

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.brileren.hbi.HbiApplication
import com.brileren.hbi.composeNodes
import com.brileren.hbi.commSdk.api.data.timeline.TimelineCategory
import com.brileren.hbi.commSdk.api.data.timeline.TimelineCategoryResponse
import com.brileren.hbi.di.SingletonC
import com.brileren.hbi.networking.model.reaction.likedislike.ArticleLikeDislikeState
import com.brileren.hbi.server.BackendStandIn
import com.brileren.hbi.ui.article.BookmarkArticle_Factory
import com.brileren.hbi.ui.article.DislikeArticle_Factory
import com.brileren.hbi.ui.article.LikeArticle_Factory
import com.brileren.hbi.ui.timeline.filter.MultiSelectFilterActivity
import com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem
import com.brileren.hbi.ui.timeline.item.TimelineArticlesResult
import com.brileren.hbi.ui.timeline.item.TimelineBaseItem
import com.brileren.hbi.utils.AppPreferences
import com.brileren.hbi.utils.ErrorCallback
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.hbi.core.Either
import com.hbi.core.HbiError
import com.hbi.core.ViewState
import java.time.Duration
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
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

@RunWith(RobolectricTestRunner::class)
class TimelineTest {
    private val server = BackendStandIn()

    @Before
    fun seed() {
        AppPreferences.apiHost = server.url
    }

    @After
    fun stop() = server.close()

    private fun component() = (RuntimeEnvironment.getApplication() as HbiApplication).generatedComponent() as SingletonC
    private val repository get() = Provider { component().userReactionsRepository }

    private fun View.click(text: String) {
        val node = composeNodes(this).first {
            SemanticsActions.OnClick in it.config &&
                it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { t -> t.text == text }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun filterReturnsTheChosenCategories() {
        server.timelineCategories.add("en", JsonArray().apply {
            listOf("c1" to "Sleep", "c2" to "Feeding", "c3" to "Play").forEach { (id, title) ->
                add(JsonObject().apply { addProperty("id", id); addProperty("title", title) })
            }
        })
        val categories = runBlocking { component().getTimelineCategoriesUseCase().execute().first() }
            .let { (it as Either.Value<TimelineCategoryResponse>).value.result }
        val intent = Intent(RuntimeEnvironment.getApplication(), MultiSelectFilterActivity::class.java)
            .putParcelableArrayListExtra("categories_list", ArrayList<TimelineCategory>(categories))
            .putStringArrayListExtra("selected_categories_list", arrayListOf("c1"))
        val controller = Robolectric.buildActivity(MultiSelectFilterActivity::class.java, intent).setup()
        val activity = controller.get()
        val root = activity.binding.composeView

        root.click("Play")
        root.click("Apply")

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(listOf("c1", "c3"), shadowOf(activity).resultIntent.getStringArrayListExtra("selected_categories_list"))
        // The finished activity is destroyed and its last frames drawn, so that no frame of this
        // composition is still pending on the main thread's Choreographer when the next test starts.
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    private val noError = object : ErrorCallback {
        override fun onError(error: HbiError) = throw AssertionError("unexpected $error")
    }

    /** The reactions the stand-in holds, read back through the interactor that joins them to the articles. */
    private fun readBack(id: String): TimelineArticleLeadImageItem = runBlocking {
        val articles = flowOf(ViewState.success(Pair(listOf<TimelineBaseItem>(TimelineArticleLeadImageItem(id)), null as Int?)))
        val state = GetArticlesWithUserReactions_Factory.newInstance(repository.get())
            .articlesWithUserReactions(articles, useUserReactionsCache = false).first { it is ViewState.Success }
        ((state as ViewState.Success).data.first as TimelineArticlesResult).articles.single() as TimelineArticleLeadImageItem
    }

    @Test
    fun reactionsAreHeldByTheBackendAndReadBack() = runBlocking {
        val item = TimelineArticleLeadImageItem("a1", title = "Swaddling")
        BookmarkArticle_Factory().also { it.repositoryProvider = repository }.get().toggleBookmark(item, noError)
        LikeArticle_Factory().also { it.repositoryProvider = repository }.get().toggleLike(item, noError)

        assertTrue(item.bookmarked.value)
        assertEquals(ArticleLikeDislikeState.LIKED, item.likeDislikeState.value)
        val stored = readBack("a1")
        assertTrue(stored.bookmarked.value)
        assertEquals(ArticleLikeDislikeState.LIKED, stored.likeDislikeState.value)

        BookmarkArticle_Factory().also { it.repositoryProvider = repository }.get().toggleBookmark(item, noError)
        assertEquals(false, readBack("a1").bookmarked.value)
    }

    @Test
    fun dislikeReplacesLike() = runBlocking {
        val item = TimelineArticleLeadImageItem("a2", title = "Naps")
        LikeArticle_Factory().also { it.repositoryProvider = repository }.get().toggleLike(item, noError)
        DislikeArticle_Factory().also { it.repositoryProvider = repository }.get().toggleDislike(item, noError)

        assertEquals(ArticleLikeDislikeState.DISLIKED, item.likeDislikeState.value)
        assertEquals(ArticleLikeDislikeState.DISLIKED, readBack("a2").likeDislikeState.value)
    }

    @Test
    fun aFailedBookmarkKeepsTheFormerStateAndTellsTheView() = runBlocking {
        val item = TimelineArticleLeadImageItem("a3")
        server.failing += "/cs/me/v10/user-reaction"
        var told: HbiError? = null
        BookmarkArticle_Factory().also { it.repositoryProvider = repository }.get().toggleBookmark(item, object : ErrorCallback {
            override fun onError(error: HbiError) { told = error }
        })

        assertEquals(false, item.bookmarked.value)
        assertTrue(told != null)
    }
}
