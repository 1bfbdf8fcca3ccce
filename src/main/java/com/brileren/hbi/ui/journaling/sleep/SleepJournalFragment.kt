/*
 * Keeps a TabLayout and the shared view model's current inner tab in step in both directions, and
 * shows the child fragment that matches the tab. A tab tap sends the tab at that position to the
 * view model. Each tab the view model emits selects its TabLayout tab, and the child fragment is
 * swapped only when a different class is wanted.
 */
package com.brileren.hbi.ui.journaling.sleep

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.brileren.hbi.R
import com.brileren.hbi.ui.journaling.JournalingInnerTab
import com.brileren.hbi.ui.journaling.sleep.viewmodel.SleepJournalSharedViewModel
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.launch

/**
 * The sleep journal (a destination of MainActivity's graph): its inner tabs, add and summary,
 * follow the shared view model's inner-tab state.
 */
class SleepJournalFragment : Fragment() {
    private val sharedViewModel: SleepJournalSharedViewModel by activityViewModels()
    /**
     * Tab positions index this list, so it must keep the order in which the tab texts are added.
     */
    private val tabs = listOf(JournalingInnerTab.ADD_JOURNAL, JournalingInnerTab.SHOW_SUMMARY)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sleep_journal_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabLayout = view.findViewById<TabLayout>(R.id.sleep_journal_inner_tabs)
        listOf(R.string.journal_add_tab, R.string.general_summary).forEach { tabLayout.addTab(tabLayout.newTab().setText(it)) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = sharedViewModel.innerTabsState.selectTab(tabs[tab.position])
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        viewLifecycleOwner.lifecycleScope.launch {
            // Only an unselected tab is selected, so the select call does not fire the listener
            // again for the same tab. A tab missing from the list gives index -1, for which
            // getTabAt returns null.
            sharedViewModel.innerTabsState.currentTab.collect { tab ->
                tabLayout.getTabAt(tabs.indexOf(tab))?.takeIf { !it.isSelected }?.select()
                val shown = childFragmentManager.findFragmentById(R.id.sleep_journal_tab_container)
                val wanted = if (tab == JournalingInnerTab.SHOW_SUMMARY) SummarySleepJournalFragment::class.java else AddSleepJournalFragment::class.java
                // Skipping an equal class keeps the shown child and its state when the same tab is
                // emitted again.
                if (shown?.javaClass != wanted) {
                    childFragmentManager.beginTransaction().replace(R.id.sleep_journal_tab_container, wanted, null).commit()
                }
            }
        }
    }
}
