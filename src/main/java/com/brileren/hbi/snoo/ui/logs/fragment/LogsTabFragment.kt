package com.brileren.hbi.snoo.ui.logs.fragment

/** A tab of the SNOO log: whether it is the one shown, and its resume hook. */
interface LogsTabFragment {
    fun isTabActive(): Boolean

    /**
     * Called without an argument, it means no date was picked.
     */
    fun resumeFragment(selectedDatePicked: Boolean = false)
}

/** What the log's header asks of a tab: reload, open the calendar, load earlier days. */
interface LogsTabListener {
    fun onRefresh()

    fun onCalendarClick()

    fun onLoadMore()
}
