/*
 * Hosts the timeline list. It builds a TimelineAdapter whose callbacks send taps to navigation, to
 * the view model or to the filter activity. It then renders the view model's items flow into the
 * adapter and shows an error view for each emitted error. The filter activity starts with the
 * current categories and selection, and its OK result goes back through applyFilter, which
 * rebuilds the rows. On each new view it loads everything only when the view model holds no rows
 * yet. Otherwise it just refreshes reactions, because the view model outlives the view.
 */
package com.brileren.hbi.ui.timeline

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.di.entryPoints.ImageUtilsEntryPoint
import com.brileren.hbi.ui.MainBaseFragment
import com.brileren.hbi.ui.article.ArticleFragment
import com.brileren.hbi.ui.timeline.adapter.TimelineAdapter
import com.brileren.hbi.ui.timeline.filter.FilterButtonsComposable
import com.brileren.hbi.ui.timeline.filter.MultiSelectFilterActivity
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch

/**
 * The timeline, a destination of the main graph: the header with the filter and saved buttons,
 * the baby's card and the article cards. A card opens the article screen.
 */
class TimelineFragment : MainBaseFragment() {
    private val viewModel: TimelineViewModel by viewModels()

    /**
     * Registered as a field so the launcher exists before the fragment starts. A cancelled filter
     * screen leaves the selection unchanged. An OK result without the extra clears the filter,
     * because orEmpty gives an empty list.
     */
    private val filterResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.applyFilter(result.data?.getStringArrayListExtra("selected_categories_list").orEmpty())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.timeline_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TimelineAdapter(
            imageUtils = EntryPointAccessors.fromApplication(requireContext(), ImageUtilsEntryPoint::class.java).imageUtils(),
            babyId = { viewModel.babyRepository.babyId },
            // The baby profile screen is not in this build.
            onBabyProfileClick = {},
            onItemClick = { findNavController().navigate(R.id.articleFragment, bundleOf(ArticleFragment.ARTICLE_ID to it.id)) },
            onBookmarkClick = viewModel::toggleBookmark,
            // No journal screen is in the main graph yet: a tap on a journal type is only logged.
            onJournalItemClick = null,
            filterButtons = {
                FilterButtonsComposable(
                    openTimelineFiltersActivity = ::openFilters,
                    onSavedClick = viewModel::showSaved,
                    showTimeline = viewModel::showTimeline,
                    hasFilters = viewModel.hasFilters.value,
                    saveButtonSelected = viewModel.saveButtonSelected
                )
            }
        )
        view.findViewById<RecyclerView>(R.id.timeline_list).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Both collectors run in the view lifecycle's scope, so they stop when the view is
        // destroyed and a new view starts fresh ones. Because items is a StateFlow, the current
        // rows arrive at once.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.items.collect { adapter.items = it } }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.error.collect { showError(view) } }
        if (viewModel.items.value.isEmpty()) viewModel.load() else viewModel.refreshReactions()
    }

    private fun openFilters() {
        // Sends the selection under the same key the result is read back from, so the filter
        // screen opens with the current choice.
        filterResult.launch(Intent(requireContext(), MultiSelectFilterActivity::class.java)
            .putParcelableArrayListExtra("categories_list", ArrayList(viewModel.categories))
            .putStringArrayListExtra("selected_categories_list", viewModel.selectedCategoryIds))
    }
}
