package com.brileren.hbi.stickies

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import analytics.Analytics
import com.brileren.hbi.stickies.composable.StickyDetailsComposable
import common.LoggingTarget
import dagger.hilt.android.AndroidEntryPoint
import databinding.StickyBottomSheetBinding

@AndroidEntryPoint
class StickyBottomSheetDialogFragment : Hilt_StickyBottomSheetDialogFragment(),
  LoggingTarget {

  private lateinit var binding: StickyBottomSheetBinding

  private val viewModel: StickyViewModel by viewModels()

  companion object

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = StickyBottomSheetBinding.inflate(inflater)
    X0(false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    h1()
    setupComposeUI()
    // The sticky is requested only when a "pushID" argument is present; without it the flow stays
    // null and nothing is logged.
    val id = arguments?.getString("pushID")
    id?.let {
      viewModel.getSticky(id = it)
    }
    val stickyFlow = viewModel.sticky
    // Collection is bound to the view lifecycle and suspended while the view is stopped. StateFlow
    // skips equal values, so a view is logged once per distinct sticky.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      stickyFlow.collect { maybeSticky ->
        maybeSticky?.let { sticky ->
          Analytics.logStickyViewed(viewedSticky = sticky.analyticsName)
        }
      }
    }
  }

  private fun setupComposeUI() {
    binding.composeView.apply {
      // The composition lives until the view tree's lifecycle is destroyed, not merely until the
      // view is detached.
      setViewCompositionStrategy(
        ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
      )
      setContent {
        StickyDetailsComposable(
          viewModel = viewModel,
          close = { M0() },
        )
      }
    }
  }
}
