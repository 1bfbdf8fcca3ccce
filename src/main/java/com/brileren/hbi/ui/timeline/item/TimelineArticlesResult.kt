package com.brileren.hbi.ui.timeline.item

import com.hbi.core.HbiError

/** The timeline articles, with the error of the reactions call when their reactions could not be had. */
data class TimelineArticlesResult(val articles: List<TimelineBaseItem>, val reactionsError: HbiError? = null)
