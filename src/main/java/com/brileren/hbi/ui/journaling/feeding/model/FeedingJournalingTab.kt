package com.brileren.hbi.ui.journaling.feeding.model

/** The feeding journal's inner tabs: the add form (nursing), all data (the summary) and the monthly view. */
enum class FeedingJournalingTab { ADD_JOURNAL, ALL_DATA, MONTHLY }
