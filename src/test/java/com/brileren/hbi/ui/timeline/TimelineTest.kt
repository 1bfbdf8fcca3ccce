package com.brileren.hbi.ui.timeline

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brileren.hbi.R
import com.brileren.hbi.ui.main.MainActivity
import com.brileren.hbi.ui.timeline.viewholder.articleleadimage.TimelineArticleLeadImageViewHolderBase
import com.brileren.hbi.waitFor
import com.google.gson.JsonParser
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.brileren.hbi.HbiApplication
import com.brileren.hbi.composeNodes
import com.brileren.hbi.composeTexts
import com.brileren.hbi.ui.timeline.adapter.TimelineAdapter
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TimelineTest {
    private val server = BackendStandIn()

    @Before
    fun seed() {
        AppPreferences.apiHost = server.url
    }

    @After
    fun stop() = server.close()

    /**
     * Looked up on each call, so it reads the current test application's component.
     */
    private fun component() = (RuntimeEnvironment.getApplication() as HbiApplication).generatedComponent() as SingletonC
    /**
     * A getter, so each read builds a new Provider; each Provider hands out the component's
     * userReactionsRepository to the factories and the interactor below.
     */
    private val repository get() = Provider { component().userReactionsRepository }

    private fun View.click(text: String) {
        // Only nodes that have an OnClick action and exactly this text qualify; first throws when
        // none does, so a missing button fails the test at once.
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

        // The activity is already finishing with RESULT_OK right after the Apply click, before any
        // looper idling.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(listOf("c1", "c3"), shadowOf(activity).resultIntent.getStringArrayListExtra("selected_categories_list"))
        // The finished activity is destroyed and its last frames drawn, so that no frame of this
        // composition is still pending on the main thread's Choreographer when the next test starts.
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun resetClearsTheCheckMarksOnScreen() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MultiSelectFilterActivity::class.java)
            .putParcelableArrayListExtra("categories_list", arrayListOf(TimelineCategory("c1", "Sleep"), TimelineCategory("c2", "Feeding")))
            .putStringArrayListExtra("selected_categories_list", arrayListOf("c1", "c2"))
        val controller = Robolectric.buildActivity(MultiSelectFilterActivity::class.java, intent).setup()
        val root = controller.get().binding.composeView
        // The check marks are the only images with a (blank) description.
        fun checkMarks() = composeNodes(root).count { SemanticsProperties.ContentDescription in it.config }
        // Both categories start selected, so there are two check marks; after Reset there should
        // be none.
        assertEquals(2, checkMarks())

        root.click("Reset")
        // Idling for 100 ms lets the composition update before the check marks are counted again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals(0, checkMarks())
        // Reset itself sets the result intent, with an empty list.
        assertEquals(emptyList<String>(), shadowOf(controller.get()).resultIntent.getStringArrayListExtra("selected_categories_list"))
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /**
     * Fails the test on any error reported by interactors that are expected to succeed.
     */
    private val noError = object : ErrorCallback {
        override fun onError(error: HbiError) = throw AssertionError("unexpected $error")
    }

    /** The reactions the stand-in holds, read back through the interactor that joins them to the articles. */
    private fun readBack(id: String): TimelineArticleLeadImageItem = runBlocking {
        // Wraps a single bare item with the given id in a success state, paired with a null Int,
        // as the input flow the interactor reads.
        val articles = flowOf(ViewState.success(Pair(listOf<TimelineBaseItem>(TimelineArticleLeadImageItem(id)), null as Int?)))
        // first { it is ViewState.Success } skips any other states and throws if the flow ends
        // without a success.
        val state = GetArticlesWithUserReactions_Factory.newInstance(repository.get())
            .articlesWithUserReactions(articles, useUserReactionsCache = false).first { it is ViewState.Success }
        ((state as ViewState.Success).data.first as TimelineArticlesResult).articles.single() as TimelineArticleLeadImageItem
    }

    @Test
    fun reactionsAreHeldByTheBackendAndReadBack() = runBlocking {
        val item = TimelineArticleLeadImageItem("a1", title = "Swaddling")
        // Each factory call builds a new interactor on the same repository; the toggles are
        // suspend calls, so the item's state can be checked right after they return.
        BookmarkArticle_Factory().also { it.repositoryProvider = repository }.get().toggleBookmark(item, noError)
        LikeArticle_Factory().also { it.repositoryProvider = repository }.get().toggleLike(item, noError)

        assertTrue(item.bookmarked.value)
        assertEquals(ArticleLikeDislikeState.LIKED, item.likeDislikeState.value)
        val stored = readBack("a1")
        assertTrue(stored.bookmarked.value)
        assertEquals(ArticleLikeDislikeState.LIKED, stored.likeDislikeState.value)

        // Toggling the bookmark a second time removes it, so the read-back shows the article as
        // not bookmarked.
        BookmarkArticle_Factory().also { it.repositoryProvider = repository }.get().toggleBookmark(item, noError)
        assertEquals(false, readBack("a1").bookmarked.value)
    }

    @Test
    fun dislikeReplacesLike() = runBlocking {
        val item = TimelineArticleLeadImageItem("a2", title = "Naps")
        LikeArticle_Factory().also { it.repositoryProvider = repository }.get().toggleLike(item, noError)
        // A dislike after a like leaves only DISLIKED, both on the item and in what is read back.
        DislikeArticle_Factory().also { it.repositoryProvider = repository }.get().toggleDislike(item, noError)

        assertEquals(ArticleLikeDislikeState.DISLIKED, item.likeDislikeState.value)
        assertEquals(ArticleLikeDislikeState.DISLIKED, readBack("a2").likeDislikeState.value)
    }

    @Test
    fun aFailedBookmarkKeepsTheFormerStateAndTellsTheView() = runBlocking {
        val item = TimelineArticleLeadImageItem("a3")
        // The reaction endpoint fails before the toggle, so the item must keep its former state,
        // not bookmarked.
        server.failing += "/cs/me/v10/user-reaction"
        var told: HbiError? = null
        BookmarkArticle_Factory().also { it.repositoryProvider = repository }.get().toggleBookmark(item, object : ErrorCallback {
            override fun onError(error: HbiError) { told = error }
        })

        assertEquals(false, item.bookmarked.value)
        assertTrue(told != null)
    }

    /** Two articles of two categories, the backend's query that finds them, and the baby (loaded as the boot does). */
    private fun seedTimeline() {
        // The named query filters for lead-image articles in en, and the seeded articles carry
        // that type.
        server.sanityQueries.add(JsonObject().apply { addProperty("name", "timeline"); addProperty("query", "*[type == 'articleLeadImage' && lang == 'en']") })
        listOf(Triple("a1", "Swaddling", "c1"), Triple("a2", "First foods", "c2")).forEach { (id, title, category) ->
            server.articles.add(JsonObject().apply {
                addProperty("_id", id); addProperty("type", "articleLeadImage"); addProperty("title", title)
                add("category", JsonObject().apply { addProperty("id", category); addProperty("title", "Category $category") })
                // Content in the block-and-span shape of Sanity's Portable Text: one block whose
                // only span reads About followed by the title.
                add("content", JsonParser.parseString("""[{"_type":"block","children":[{"_type":"span","text":"About $title"}]}]"""))
            })
        }
        server.timelineCategories.add("en", JsonArray().apply {
            listOf("c1" to "Sleep", "c2" to "Feeding").forEach { (id, title) ->
                add(JsonObject().apply { addProperty("id", id); addProperty("title", title) })
            }
        })
        server.babies.add(JsonObject().apply {
            addProperty("id", "b1"); addProperty("babyName", "Ada"); addProperty("birthDate", "2024-01-02")
            add("pictures", JsonArray().apply { add(JsonObject().apply { addProperty("url", "${server.url}/ada.png") }) })
        })
        // Loads the babies the way the boot does and blocks until the first state that is not
        // Loading.
        runBlocking { component().babyDataRepository.getBabies().first { it !is ViewState.Loading } }
    }

    /** MainActivity navigated to the timeline, once its rows are there. */
    private fun openTimeline(rows: Int): Pair<MainActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .navController.navigate(R.id.timelineFragment)
        waitFor { activity.findViewById<View>(R.id.timeline_list) != null }
        val list = activity.findViewById<RecyclerView>(R.id.timeline_list)
        // For rows = 6 this waits until adapter position 4 has a view holder, so the rows are
        // bound and not just counted.
        assertTrue(waitFor { list.adapter?.itemCount == rows && list.findViewHolderForAdapterPosition(rows - 2) != null })
        return activity to list
    }

    /**
     * Reads the headline texts of bound article cards in adapter order, skipping rows that are not
     * article cards or not bound.
     */
    private fun RecyclerView.headlines() = (0 until adapter!!.itemCount).mapNotNull {
        (findViewHolderForAdapterPosition(it) as? TimelineArticleLeadImageViewHolderBase)?.headlineView?.text?.toString()
    }

    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough for every row
    fun timelineShowsTheHeaderTheBabyAndTheArticles() {
        seedTimeline()
        // A bookmark reaction for a1 is stored before the timeline opens, so that article's card
        // should show the remove icon.
        server.reactions.add(JsonObject().apply { addProperty("_id", "r1"); addProperty("userId", "u1"); addProperty("documentId", "a1"); addProperty("reactionType", "bookmark") })
        val (_, list) = openTimeline(rows = 6)

        // Row 0 is the header, showing the baby's name and the Compose FILTERS and SAVED buttons;
        // row 1 holds the baby's info.
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Ada", header.findViewById<TextView>(R.id.inactive_date_sub).text.toString())
        assertTrue(composeTexts(header).containsAll(listOf("FILTERS", "SAVED")))
        val baby = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Ada", baby.findViewById<TextView>(R.id.baby_info_title).text.toString())
        assertEquals("Born 2024-01-02", baby.findViewById<TextView>(R.id.baby_info_subtitle).text.toString())
        assertEquals(1, baby.findViewById<ViewPager2>(R.id.baby_info_img_viewpager).adapter!!.itemCount)
        assertEquals(listOf("Swaddling", "First foods"), list.headlines())
        // The bookmarked article's card shows its bookmark.
        assertEquals(R.drawable.bookmark_remove_bg, shadowOf((list.findViewHolderForAdapterPosition(3) as TimelineArticleLeadImageViewHolderBase).bookmarkView.background).createdFromResId)
        // The journal types with the last entries the journaling main screen (the start) loaded.
        assertTrue(waitFor { list.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<RecyclerView>(R.id.items_journaltype)?.adapter?.itemCount == 5 })
        // The first article row uses the big card view type and the second uses the small one.
        assertEquals(TimelineAdapter.VIEW_TYPE_ARTICLE_BIG, list.adapter!!.getItemViewType(3))
        assertEquals(TimelineAdapter.VIEW_TYPE_ARTICLE_SMALL, list.adapter!!.getItemViewType(4))
    }

    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough for every row
    fun theFilterResultNarrowsTheListToOneCategory() {
        seedTimeline()
        val (activity, list) = openTimeline(rows = 6)

        list.findViewHolderForAdapterPosition(0)!!.itemView.click("FILTERS")
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        // FILTERS starts the filter activity for a result with both seeded categories; the test
        // then feeds back a result holding only c2.
        assertEquals(listOf("c1", "c2"), started.getParcelableArrayListExtra<TimelineCategory>("categories_list")!!.map { it.id })
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent().putStringArrayListExtra("selected_categories_list", arrayListOf("c2")))

        // One article fewer means five rows, leaving only First foods.
        assertTrue(waitFor { list.adapter!!.itemCount == 5 && list.findViewHolderForAdapterPosition(3) != null })
        assertEquals(listOf("First foods"), list.headlines())
    }

    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough for every row
    fun aBookmarkIsHeldByTheBackendAndSavedShowsOnlyThatArticle() {
        seedTimeline()
        val (_, list) = openTimeline(rows = 6)

        (list.findViewHolderForAdapterPosition(4) as TimelineArticleLeadImageViewHolderBase).bookmarkView.performClick()
        // The click on adapter position 4, the second article, must post exactly one reaction, for
        // a2.
        assertTrue(waitFor { server.reactions.size() == 1 })
        assertEquals("a2", server.reactions.single().asJsonObject["documentId"].asString)

        // SAVED narrows the list to bookmarked articles, leaving a2 alone.
        list.findViewHolderForAdapterPosition(0)!!.itemView.click("SAVED")
        assertTrue(waitFor { list.adapter!!.itemCount == 5 && list.findViewHolderForAdapterPosition(3) != null })
        assertEquals(listOf("First foods"), list.headlines())
    }

    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough for every row
    fun aFailingSanityQueryShowsTheGeneralError() {
        seedTimeline()
        // With the content query failing, the list is expected to hold two rows fewer than with
        // articles, four in all, and the general error text must appear somewhere in the window.
        server.failing += "/v2021-06-07/data/query/prod/"
        val (activity, _) = openTimeline(rows = 4)

        val shown = arrayListOf<View>()
        // findViewsWithText fills the list on each poll, so the wait ends as soon as any view
        // shows the error text.
        assertTrue(waitFor { activity.window.decorView.findViewsWithText(shown, activity.getString(R.string.general_error), View.FIND_VIEWS_WITH_TEXT); shown.isNotEmpty() })
    }
}
