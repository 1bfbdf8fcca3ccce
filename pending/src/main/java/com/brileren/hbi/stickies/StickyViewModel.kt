package com.brileren.hbi.stickies

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.LoadResult
import common.LoggingTarget
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.AppLogger
import model.Sticky
import usecase.GetStickyUseCase
import java.util.Locale

class StickyViewModel(
  private val getStickyUseCase: GetStickyUseCase,
): ViewModel(),
  LoggingTarget {

  /**
   * Null means nothing has loaded yet. A failure keeps it null, or keeps the last loaded sticky.
   */
  private val mutableSticky: MutableStateFlow<Sticky?> = MutableStateFlow(value = null)

  val sticky: StateFlow<Sticky?> = mutableSticky.asStateFlow()

  /**
   * Each call starts a new collection in viewModelScope without cancelling earlier ones, so
   * whichever emits last wins.
   */
  fun getSticky(id: String) {
    // The request pairs the id with the default locale's language code, such as "en".
    getStickyUseCase(request = Pair(id, Locale.getDefault().language))
      .onEach { stickyRequestResult ->
        when (stickyRequestResult) {
          is LoadResult.Success -> {
            mutableSticky.value = stickyRequestResult.data
          }
          is LoadResult.Failure -> {
            AppLogger.logError(
              TAG,
              "Unable to load sticky ${stickyRequestResult.error}",
            )
          }
        }
      }.launchIn(scope = viewModelScope)
  }
}
