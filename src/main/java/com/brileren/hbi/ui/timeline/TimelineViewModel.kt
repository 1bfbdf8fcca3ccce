/*
 * Builds the timeline rows from the baby data, the journal types and the articles with reactions,
 * and publishes them on items. Every change calls show: new articles, new journal items, a filter
 * result, the saved toggle, or a bookmark while saved is on. show rebuilds the whole list from
 * current state rather than patching it. load starts the long-running collectors, and
 * refreshReactions reruns the reaction lookup on the articles already held. Article load errors go
 * out on error.
 */
package com.brileren.hbi.ui.timeline

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.brileren.hbi.BaseViewModel
import com.brileren.hbi.R
import com.brileren.hbi.commSdk.api.data.timeline.TimelineCategory
import com.brileren.hbi.commSdk.usecase.common.api.GetTimelineCategoriesUseCase
import com.brileren.hbi.networking.repository.JournalRepository
import com.brileren.hbi.networking.repository.SanityArticlesRepository
import com.brileren.hbi.ui.article.BookmarkArticle
import com.brileren.hbi.ui.timeline.filter.TimelineCategoriesData
import com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem
import com.brileren.hbi.ui.timeline.item.TimelineBabyBirthdayNotSetItem
import com.brileren.hbi.ui.timeline.item.TimelineBabyInfoItem
import com.brileren.hbi.ui.timeline.item.TimelineBaseItem
import com.brileren.hbi.ui.timeline.item.TimelineDummyItem
import com.brileren.hbi.ui.timeline.item.TimelineHeaderItem
import com.brileren.hbi.ui.timeline.item.TimelineJournalTypeItem
import com.brileren.hbi.ui.journal.mapper.JournalTypeMapperUtils
import com.brileren.hbi.commSdk.journaling.networking.journal.JournalTypeResponse
import com.brileren.hbi.ui.timeline.model.TimelineHeaderConfiguration
import com.brileren.hbi.utils.ErrorCallback
import com.hbi.core.Either
import com.hbi.core.HbiError
import com.hbi.core.ViewState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * The timeline's rows: the header, the baby's card and journal types, then the articles with the user's reactions,
 * narrowed to the categories the filter returned, or to the bookmarked articles while "saved" is on.
 */
class TimelineViewModel(
    private val app: Application,
    private val sanityArticlesRepository: SanityArticlesRepository,
    private val getArticlesWithUserReactions: GetArticlesWithUserReactions,
    private val bookmarkArticle: BookmarkArticle,
    private val getTimelineCategoriesUseCase: GetTimelineCategoriesUseCase,
    private val timelineCategoriesData: TimelineCategoriesData,
    private val journalRepository: JournalRepository
) : BaseViewModel() {
    /**
     * Starts empty. TimelineFragment uses an empty value to choose between load and
     * refreshReactions.
     */
    val items = MutableStateFlow<List<TimelineBaseItem>>(emptyList())
    val headerConfiguration = TimelineHeaderConfiguration()
    val saveButtonSelected = mutableStateOf(false)
    val hasFilters = mutableStateOf(false)
    /** The articles' loading errors, which the screen shows. */
    val error = MutableSharedFlow<HbiError>(extraBufferCapacity = 1)

    var categories: List<TimelineCategory> = emptyList()
        private set
    /**
     * Category ids from the filter result, where empty means no category filter. The fragment
     * reads it to open the filter screen with the current choice.
     */
    var selectedCategoryIds = arrayListOf<String>()
        private set
    /**
     * Holds only lead-image articles, because other item types from the reactions call are
     * dropped. show filters this list again on each rebuild.
     */
    private var articles: List<TimelineArticleLeadImageItem> = emptyList()

    fun load() {
        // Each new journal-types value rebuilds the rows. Each call of load adds another set of
        // these collectors, so the fragment calls it only while items is empty.
        viewModelScope.launch { journalRepository.lastJournalsTypeItems.collect { show() } }
        viewModelScope.launch {
            getTimelineCategoriesUseCase.execute().collect {
                if (it is Either.Value) {
                    categories = it.value.result
                    timelineCategoriesData.setCategories(categories)
                }
            }
        }
        viewModelScope.launch {
            getArticlesWithUserReactions.articlesWithUserReactions(sanityArticlesRepository.getArticles(), useUserReactionsCache = false)
                .collect { state ->
                    if (state is ViewState.Success) {
                        articles = state.data.first.articles.filterIsInstance<TimelineArticleLeadImageItem>()
                        show()
                    } else if (state is ViewState.Error) error.tryEmit(state.error)
                }
        }
    }

    /** Shows on the articles the reactions the repository holds now (the article screen may have changed them). */
    fun refreshReactions() {
        viewModelScope.launch {
            // Wraps the held articles in a one-value flow and waits for the first state that is
            // not Loading. The returned state is not used; show then rebuilds the rows from the
            // same articles list.
            getArticlesWithUserReactions.articlesWithUserReactions(flowOf(ViewState.success(Pair<List<TimelineBaseItem>, Int?>(articles, null))),
                useUserReactionsCache = true).first { it !is ViewState.Loading }
            show()
        }
    }

    /** The filter screen's result. */
    fun applyFilter(ids: List<String>) {
        selectedCategoryIds = ArrayList(ids)
        hasFilters.value = ids.isNotEmpty()
        show()
    }

    fun showSaved() {
        saveButtonSelected.value = true
        show()
    }

    fun showTimeline() {
        saveButtonSelected.value = false
        show()
    }

    fun toggleBookmark(item: TimelineArticleLeadImageItem, callback: ErrorCallback) {
        viewModelScope.launch {
            bookmarkArticle.toggleBookmark(item, callback)
            // The toggle changes which articles pass the saved filter, so rows are rebuilt only
            // while saved is on.
            if (saveButtonSelected.value) show()
        }
    }

    /**
     * Row order: the header always comes first. For known baby data, the info card and the
     * journal-types row follow, plus the birthday prompt when the birth date is missing or
     * unparsable. The filtered articles and a trailing dummy row come last. With no baby data,
     * only the header, the articles and the dummy appear.
     */
    private fun show() {
        val baby = commonDataBaby.babyData.value
        headerConfiguration.titleLiveData.value = baby?.babyName
        val rows = arrayListOf<TimelineBaseItem>(
            TimelineHeaderItem(imageId = baby?.pictures?.firstOrNull()?.url.orEmpty(), date = Date()).apply {
                headerText = baby?.babyName.orEmpty()
            }
        )
        if (baby != null) {
            // The birth date must be yyyy-MM-dd, and a parse failure gives null, which counts as
            // not set. For example, "2023-04-01" parses, while "01.04.2023" fails at the "." after
            // the year.
            val birthDate = baby.birthDate?.let { runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(it) }.getOrNull() }
            rows += TimelineBabyInfoItem(TimelineBaseItem.VIEW_TYPE_TIMELINE_BABY_INFO,
                baby.pictures.orEmpty().mapNotNull { it.url }.toTypedArray(), birthDate).apply {
                label = baby.babyName.orEmpty()
                caption = baby.birthDate?.let { app.getString(R.string.timeline_baby_born, it) }.orEmpty()
            }
            // The journal types with the last entries the journaling main screen loaded (empty ones before it did).
            rows += TimelineJournalTypeItem(TimelineBaseItem.VIEW_TYPE_JOURNALS_ITEM,
                journalRepository.lastJournalsTypeItems.value.ifEmpty { JournalTypeMapperUtils.buildItems(JournalTypeResponse(), commonDataBaby) })
            if (birthDate == null) {
                rows += TimelineBabyBirthdayNotSetItem(app.getString(R.string.timeline_birthday_not_set_1),
                    app.getString(R.string.timeline_birthday_not_set_2), app.getString(R.string.timeline_birthday_not_set_3))
            }
        }
        // An article passes when no category is selected or its categoryId is among the selected
        // ids. While saved is on, it must also be bookmarked. For example, with selected [a] and
        // saved on, an unbookmarked article of category a is hidden.
        rows += articles.filter {
            (selectedCategoryIds.isEmpty() || it.categoryId in selectedCategoryIds) && (!saveButtonSelected.value || it.bookmarked.value)
        }
        rows += TimelineDummyItem()
        items.value = rows
    }
}
