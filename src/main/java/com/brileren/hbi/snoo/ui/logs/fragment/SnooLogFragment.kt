/*
 * Builds its layout in code: a title TextView, a TabLayout, and a fragment container filling the
 * rest of the height. On view creation it starts any Intent the shared view model emits, shows its
 * title text, adds one tab per entry of tabs, and selects the tab whose tag the TabNavigator
 * holds, or the summary tab when none is set. Later selections replace the child fragment in the
 * container. The view model is scoped to this fragment, so child tabs that request it with their
 * parent fragment as owner share the same instance.
 */
package com.brileren.hbi.snoo.ui.logs.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import com.brileren.hbi.R
import com.brileren.hbi.snoo.ui.logs.fragment.SnooLogFragmentViewModel.Companion.DAILY_TAG
import com.brileren.hbi.snoo.ui.logs.fragment.SnooLogFragmentViewModel.Companion.SUMMARY_TAG
import com.brileren.hbi.snoo.ui.logs.fragment.SnooLogFragmentViewModel.Companion.WEEKLY_TAG
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint

/** The SNOO log tabs' host: the page's title, the summary, daily and weekly tabs, and the screens its tabs ask for. */
@AndroidEntryPoint
class SnooLogFragment : Hilt_SnooLogFragment() {
    private val viewModel: SnooLogFragmentViewModel by viewModels()
    /**
     * Each entry holds the tag, title and fragment class. The list order is the tab order, since
     * showTab looks entries up by tab position.
     */
    private val tabs = listOf(
        Triple(SUMMARY_TAG, R.string.snoo_log_tab_summary, SnooSleepSummaryFragment::class.java),
        Triple(DAILY_TAG, R.string.snoo_log_tab_daily, SnooSleepDailyOverviewFragment::class.java),
        Triple(WEEKLY_TAG, R.string.snoo_log_tab_weekly, SnooSleepWeeklyOverviewFragment::class.java)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { id = R.id.snoo_log_page_title })
            addView(TabLayout(context).apply { id = R.id.snoo_log_tabs })
            // A height of 0 with weight 1 gives the container whatever height the title and tabs
            // leave.
            addView(FragmentContainerView(context).apply { id = R.id.snoo_log_tab_container }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigationEvent().observe(viewLifecycleOwner) { startActivity(it) }
        viewModel.pageInfo.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.snoo_log_page_title).text = it }
        val tabLayout = view.findViewById<TabLayout>(R.id.snoo_log_tabs)
        // Tabs are added unselected so that selectTab below decides the initial tab.
        tabs.forEach { (tag, title, _) -> tabLayout.addTab(tabLayout.newTab().setText(title).setTag(tag), false) }
        val current = viewModel.tabNavigator().currentTag().value ?: SUMMARY_TAG
        // The initial selection is made before the listener is attached, so it does not call
        // showTab by itself.
        tabLayout.selectTab(tabLayout.getTabAt(tabs.indexOfFirst { it.first == current }))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // Reselecting a tab is passed on to the shown child only if it is a
            // SnooSleepWeeklyBaseFragment.
            override fun onTabReselected(tab: TabLayout.Tab) {
                (childFragmentManager.findFragmentById(R.id.snoo_log_tab_container) as? SnooSleepWeeklyBaseFragment)?.onTabReselected()
            }
        })
        // After recreation, the fragment manager restores the child fragment itself, so the tab is
        // shown here only on a fresh start.
        if (savedInstanceState == null) showTab(tabLayout.selectedTabPosition)
    }

    /** The selected tab replaces the one shown, and reads the shared day when it resumes. */
    private fun showTab(position: Int) {
        // Storing the tag first lets a recreated view select the same tab from the TabNavigator.
        viewModel.tabNavigator().currentTag().value = tabs[position].first
        // Passing the class lets the fragment manager create the fragment, with no arguments.
        childFragmentManager.commit { replace(R.id.snoo_log_tab_container, tabs[position].third, null) }
    }
}
