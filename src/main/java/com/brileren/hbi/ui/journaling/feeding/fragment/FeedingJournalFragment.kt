/*
 * Runs the feeding journal screen. It has a three-filter row (nursing, bottle, solid) and an inner
 * TabLayout whose selection picks one child fragment for the tab container. The filter and tab
 * state live in the activity-scoped FeedingJournalSharedViewModel, so the child tabs see the same
 * selection. The TabLayout only writes the tab into that view model, and a collector of the
 * combined filter and tab flows drives what shows. That collector hides the add tab outside
 * nursing, sends an add selection there to all data, mirrors the selection back onto the TabLayout
 * and swaps the child fragment.
 */
package com.brileren.hbi.ui.journaling.feeding.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.brileren.hbi.R
import com.brileren.hbi.ui.journaling.feeding.fragment.bottle.FeedingJournalBottleMonthlyFragment
import com.brileren.hbi.ui.journaling.feeding.fragment.bottle.FeedingJournalBottleSummaryFragment
import com.brileren.hbi.ui.journaling.feeding.fragment.nursing.FeedingJournalNursingAddFragment
import com.brileren.hbi.ui.journaling.feeding.fragment.nursing.FeedingJournalNursingMonthlyFragment
import com.brileren.hbi.ui.journaling.feeding.fragment.nursing.FeedingJournalNursingSummaryFragment
import com.brileren.hbi.ui.journaling.feeding.fragment.solid.FeedingJournalSolidMonthlyFragment
import com.brileren.hbi.ui.journaling.feeding.fragment.solid.FeedingJournalSolidSummaryFragment
import com.brileren.hbi.ui.journaling.feeding.model.FeedingJournalingTab
import com.brileren.hbi.ui.journaling.feeding.viewmodel.FeedingJournalSharedViewModel
import com.brileren.hbi.ui.journaling.reusablecomponents.JournalingFilterTab
import com.brileren.hbi.ui.journaling.reusablecomponents.view.JournalingFilterTabs
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The feeding journal (a destination of MainActivity's graph): the nursing, bottle and solid
 * filter tabs, and the inner tabs (add, only for nursing; all data; monthly) of the selected one.
 */
class FeedingJournalFragment : Fragment() {
    /**
     * Scoped to the activity, so the summary tabs, which also use activityViewModels, share this
     * instance and its selection.
     */
    private val sharedViewModel: FeedingJournalSharedViewModel by activityViewModels()
    /**
     * Maps TabLayout positions to tabs, so its order must match the titles added below: position 0
     * is the add tab that gets hidden, and indexOf(tab) finds the TabLayout tab to select.
     */
    private val tabs = listOf(FeedingJournalingTab.ADD_JOURNAL, FeedingJournalingTab.ALL_DATA, FeedingJournalingTab.MONTHLY)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.feeding_journal_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The texts are set on each view creation; the state object belongs to the view model and
        // outlives this view.
        sharedViewModel.filterState.firstTab.setText(getString(R.string.feeding_journal_nursing))
        sharedViewModel.filterState.secondTab.setText(getString(R.string.feeding_journal_bottle))
        sharedViewModel.filterState.thirdTab.setText(getString(R.string.feeding_journal_solid))
        view.findViewById<JournalingFilterTabs>(R.id.feeding_journal_filter_tabs).bind(sharedViewModel.filterState, viewLifecycleOwner)

        val tabLayout = view.findViewById<TabLayout>(R.id.feeding_journal_inner_tabs)
        // Same order as tabs, so tab.position indexes it directly.
        listOf(R.string.journal_add_tab, R.string.feeding_journal_all_data, R.string.feeding_journal_monthly)
            .forEach { tabLayout.addTab(tabLayout.newTab().setText(it)) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Only writes the view model; the collector below shows the fragment. Reselecting does
            // nothing, so tapping the current tab reloads nothing.
            override fun onTabSelected(tab: TabLayout.Tab) = sharedViewModel.selectTab(tabs[tab.position])
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Tied to the view lifecycle so collection stops with the view. Both StateFlows emit their
        // current values at once, so the starting pair (nursing, add) shows the add form on first
        // open.
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.filterState.selectedFilter.combine(sharedViewModel.selectedTab) { filter, tab -> filter to tab }.collect { (filter, tab) ->
                // Only nursing has an add form: bottle and solid open on their summary.
                tabLayout.getTabAt(0)!!.view.visibility = if (filter == JournalingFilterTab.FIRST) View.VISIBLE else View.GONE
                // Example: with add selected, choosing bottle emits (SECOND, ADD_JOURNAL). This
                // sets ALL_DATA and returns, and the next emission (SECOND, ALL_DATA) selects the
                // all data tab and shows the bottle summary, so no fragment is shown for the
                // hidden tab.
                if (tab == FeedingJournalingTab.ADD_JOURNAL && filter != JournalingFilterTab.FIRST) return@collect sharedViewModel.selectTab(FeedingJournalingTab.ALL_DATA)
                // Syncs the TabLayout when the tab was changed from code; takeIf skips the select
                // when the TabLayout already shows that tab, as after a tap.
                tabLayout.getTabAt(tabs.indexOf(tab))?.takeIf { !it.isSelected }?.select()
                show(fragmentFor(filter, tab))
            }
        }
    }

    /**
     * Bottle and solid have no add form, so every tab but MONTHLY gives their summary.
     */
    private fun fragmentFor(filter: JournalingFilterTab, tab: FeedingJournalingTab): Class<out Fragment> = when (filter) {
        JournalingFilterTab.FIRST -> when (tab) {
            FeedingJournalingTab.ADD_JOURNAL -> FeedingJournalNursingAddFragment::class.java
            FeedingJournalingTab.ALL_DATA -> FeedingJournalNursingSummaryFragment::class.java
            FeedingJournalingTab.MONTHLY -> FeedingJournalNursingMonthlyFragment::class.java
        }
        JournalingFilterTab.SECOND ->
            if (tab == FeedingJournalingTab.MONTHLY) FeedingJournalBottleMonthlyFragment::class.java else FeedingJournalBottleSummaryFragment::class.java
        JournalingFilterTab.THIRD ->
            if (tab == FeedingJournalingTab.MONTHLY) FeedingJournalSolidMonthlyFragment::class.java else FeedingJournalSolidSummaryFragment::class.java
    }

    private fun show(fragment: Class<out Fragment>) {
        // Skips the replace when the container already holds a fragment of that class, so an
        // emission that maps to the same fragment keeps the shown child and its state.
        if (childFragmentManager.findFragmentById(R.id.feeding_journal_tab_container)?.javaClass == fragment) return
        // Passing a class lets the fragment manager create the instance; nothing goes on the back
        // stack, so Back doesn't step through the tabs.
        childFragmentManager.beginTransaction().replace(R.id.feeding_journal_tab_container, fragment, null).commit()
    }
}
