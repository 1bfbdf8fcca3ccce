/*
 * Holds the sticky loaded for the sheet as a read-only StateFlow that starts at null.
 * getSticky(id) runs the use case with the id and the device language. A successful result
 * replaces the state, and an error is only logged.
 */
package com.brileren.hbi.stickies

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brileren.hbi.stickies.model.Sticky
import com.brileren.hbi.stickies.usecase.GetStickyUseCase
import com.hbi.core.Either
import com.hbi.core.TagInterface
import com.hbi.core.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Locale

@HiltViewModel
class StickyViewModel @Inject constructor(
  private val getStickyUseCase: GetStickyUseCase,
): ViewModel(),
  TagInterface {

  private val mutableSticky: MutableStateFlow<Sticky?> = MutableStateFlow(value = null)

  val getSticky: StateFlow<Sticky?> = mutableSticky.asStateFlow()

  /**
   * Each call starts a new collection in viewModelScope without cancelling earlier ones, so the
   * last emission from any call sets the state.
   */
  fun getSticky(id: String) {
    // Sends the two-letter-style language code from the default Locale, such as "en", with the id.
    getStickyUseCase(request = Pair(id, Locale.getDefault().language))
      .onEach { stickyRequestResult ->
        when (stickyRequestResult) {
          is Either.Value -> {
            mutableSticky.value = stickyRequestResult.value
          }
          is Either.Error -> {
            // The state keeps its previous value, so the sheet stays empty or shows the last
            // sticky.
            Logger.logError(
              TAG,
              "Unable to load sticky ${stickyRequestResult.error}",
            )
          }
        }
      }.launchIn(scope = viewModelScope)
  }
}
