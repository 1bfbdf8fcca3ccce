/*
 * Shows one sticky's details in a dialog that cannot be cancelled, with Compose content driven by
 * StickyViewModel. When the view is created, a "pushID" argument, if present, starts a load in the
 * view model. The fragment then watches the view model's sticky StateFlow and logs an analytics
 * view event for each non-null sticky it receives. The Compose content closes the dialog by
 * calling dismiss().
 */
package com.brileren.hbi.stickies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brileren.hbi.stickies.composable.StickyDetailsComposable
import com.brileren.hbi.utils.mixpanel.AnalyticsHbi
import com.hbi.core.TagInterface
import dagger.hilt.android.AndroidEntryPoint
import com.brileren.hbi.databinding.StickyBottomSheetDialogFragmentBinding

@AndroidEntryPoint
class StickyBottomSheetDialogFragment : Hilt_StickyBottomSheetDialogFragment(),
  TagInterface {

  private lateinit var binding: StickyBottomSheetDialogFragmentBinding

  private val viewModel: StickyViewModel by viewModels()

  companion object {}

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = StickyBottomSheetDialogFragmentBinding.inflate(inflater)
    // Back presses and outside touches will not close the dialog, so the close lambda passed to
    // the composable is the only way out.
    isCancelable = false
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupBottomSheet()
    setupComposeUI()
    // With no "pushID" argument nothing is loaded, the flow stays null and nothing is logged.
    val id = arguments?.getString("pushID")
    id?.let {
      viewModel.getSticky(id = it)
    }
    // This reads the StateFlow property, not the function of the same name called above.
    val stickyFlow = viewModel.getSticky
    // Collection pauses while the view is below STARTED and ends with the view lifecycle; the
    // initial null is skipped by the let.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      stickyFlow.collect { maybeSticky ->
        maybeSticky?.let { sticky ->
          AnalyticsHbi.logStickyViewed(viewedSticky = sticky.analyticsName)
        }
      }
    }
  }

  private fun setupComposeUI() {
    binding.composeView.apply {
      // The composition lives only as long as the fragment's view tree, not the fragment itself.
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
      )
      setContent {
        StickyDetailsComposable(
          viewModel = viewModel,
          close = { dismiss() },
        )
      }
    }
  }
}
