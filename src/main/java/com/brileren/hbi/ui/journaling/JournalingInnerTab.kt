package com.brileren.hbi.ui.journaling

/** The inner tabs of a journal: the add form, the graph and the summary. */
enum class JournalingInnerTab { ADD_JOURNAL, SHOW_GRAPH, SHOW_SUMMARY }
