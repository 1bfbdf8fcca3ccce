/*
 * Shows a Compose multi-select category filter and returns the chosen category ids to the caller
 * as an activity result. Ids and categories arrive as intent extras and seed the view model. The
 * composable's close, reset and apply callbacks call the private methods below, which write
 * results under the same "selected_categories_list" key used for input.
 */
package com.brileren.hbi.ui.timeline.filter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.brileren.hbi.commSdk.api.data.timeline.TimelineCategory
import com.brileren.hbi.databinding.MultiSelectFilterActivityBinding
import com.brileren.hbi.utils.mixpanel.AnalyticsHbi
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MultiSelectFilterActivity : Hilt_MultiSelectFilterActivity() {
    lateinit var binding: MultiSelectFilterActivityBinding

    private val viewModel: MultiSelectFilterViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MultiSelectFilterActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // A missing ids extra falls back to an empty list, so nothing starts selected.
        val idsList = intent.getStringArrayListExtra("selected_categories_list") ?: arrayListOf()
        // Without the categories extra the view model is never initialized and its category list
        // stays empty.
        intent.getParcelableArrayListExtra<TimelineCategory>("categories_list")?.let {
            viewModel.initialize(
                selectedIds = idsList,
                timelineCategories = it
            )
        }

        binding.composeView.setContent {
            MultiSelectFilterComposable(
                multiSelectFilterViewModel = viewModel,
                onCloseClick = {
                    closeScreen()
                },
                onResetClicked = {
                    resetSelection()
                },
                onFilterApplyClicked = {
                    commitSelection()
                }
            )
        }
    }

    /**
     * Sets RESULT_OK with the current non-null selected ids, which is an empty list when nothing
     * is selected.
     */
    private fun setSelectionResult() {
        val resultIntent = Intent()
        resultIntent.putExtra(
            "selected_categories_list",
            viewModel.copySelectedIds()
        )
        setResult(Activity.RESULT_OK, resultIntent)
    }

    private fun commitSelection() {
        setSelectionResult()
        // Analytics fires only when at least one category is selected.
        if(viewModel.joinSelectedTitles().isNotEmpty()){
            AnalyticsHbi.trackTimelineFilterApplied(title = viewModel.joinSelectedTitles())
        }
        finish()
    }

    /**
     * Records an empty-id result but keeps the screen open, so a later close still returns it.
     */
    private fun resetSelection() {
        viewModel.clearAllSelections()
        setSelectionResult()
    }

    /**
     * Sets no result here, so the caller gets the last one set by reset, or the default cancelled
     * result.
     */
    private fun closeScreen() {
        finish()
    }

    companion object
}
