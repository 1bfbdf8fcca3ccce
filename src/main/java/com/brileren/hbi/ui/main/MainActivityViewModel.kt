package com.brileren.hbi.ui.main

import androidx.lifecycle.MutableLiveData
import com.brileren.hbi.ui.timeline.item.TimelineArticleLeadImageItem
import com.brileren.hbi.utils.SingleEventLiveData

/** The main activity's view model, shared with its fragments. */
class MainActivityViewModel : ActivityViewModel() {
    private val closeEvent = SingleEventLiveData<Boolean>()
    private val saveEvent = SingleEventLiveData<Boolean>()
    /**
     * Both start false, so the unsaved-changes marker and the loading indicator read as hidden
     * until a screen sets them.
     */
    private val unsavedChangesVisible = MutableLiveData(false)
    private val isLoading = MutableLiveData(false)
    /**
     * No initial value: observers receive nothing until a title is posted.
     */
    private val toolbarTitle = MutableLiveData<String>()

    /** The toolbar's close and save buttons, for the screen shown under it. */
    fun closeEvent() = closeEvent
    fun saveEvent() = saveEvent

    fun unsavedChangesVisible() = unsavedChangesVisible
    fun isLoading() = isLoading
    fun toolbarTitle() = toolbarTitle

    // The toolbar's country-selection state, set by the country change screen.
    val up_enableCountrySelectionToolbar = MutableLiveData<Boolean>()
    val up_showDefaultToolbar = MutableLiveData<Boolean>()
    val up_enableCountrySelection = MutableLiveData<Boolean>()
    val up_enableCountrySelectionSearch = MutableLiveData<Boolean>()
    val up_enableCountrySelectionSearchText = MutableLiveData<String>()
    val up_enableCountrySelectionSave = MutableLiveData<Boolean>()
    val up_enableCountrySelectionCancel = MutableLiveData<Boolean>()
    val up_enableCountryTapSelectionCancel = MutableLiveData<Boolean>()
    val up_enableCountryTapSearchBack = MutableLiveData<Boolean>()
    val up_showTitleInToolbar = MutableLiveData<Boolean>()
    val up_currentToolbarTitle = MutableLiveData<String>()

    // The article bar (ArticleBarLayoutBinding): its buttons hand the article shown and their action
    // here; the article screen performs it. The bar's bound button is the bookmark.
    enum class ArticleAction { BACK, BOOKMARK, LIKE, DISLIKE }

    /**
     * A val fixed at BOOKMARK; it never changes while the app runs.
     */
    val currentState = ArticleAction.BOOKMARK
    private val articleAction = SingleEventLiveData<Pair<TimelineArticleLeadImageItem?, ArticleAction>>()

    fun articleAction() = articleAction

    /**
     * The pair is sent even with a null item, so whoever handles the action must accept a null
     * article.
     */
    fun handleArticleAction(item: TimelineArticleLeadImageItem?, action: ArticleAction) {
        articleAction.value = item to action
    }

    /** Set by the journals when the user agrees to open the journal consent. */
    val openJournalConsent = MutableLiveData<Boolean>()
}
