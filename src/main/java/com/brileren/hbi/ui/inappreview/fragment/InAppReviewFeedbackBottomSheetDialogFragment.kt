/*
 * Shows the feedback form as a non-cancellable bottom sheet whose Compose content reports
 * dismissal and submission back to this fragment. A submission passes the text and a prefixed app
 * version to the view model and collects the result while the view is started. On success it calls
 * the caller's callback and closes; on error it passes the error to showError. The origin-screen
 * value tags the shown and dismissed analytics events.
 */
package com.brileren.hbi.ui.inappreview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.brileren.hbi.R
import com.brileren.hbi.databinding.InAppReviewFeedbackBottomSheetDialogFragmentBinding
import com.brileren.hbi.networking.model.CommonData
import com.brileren.hbi.ui.inappreview.InAppReviewFeedbackViewModel
import com.brileren.hbi.ui.inappreview.composable.InAppReviewFeedbackComposable
import com.brileren.hbi.utils.mixpanel.AnalyticsHbi
import com.hbi.core.Either
import com.hbi.core.TagInterface
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InAppReviewFeedbackBottomSheetDialogFragment(
    private val parameterValueOriginScreen: String,
    private val onSendFeedbackSuccess: () -> Unit
) : Hilt_InAppReviewFeedbackBottomSheetDialogFragment(), TagInterface {
    private lateinit var binding: InAppReviewFeedbackBottomSheetDialogFragmentBinding

    private val viewModel: InAppReviewFeedbackViewModel by viewModels()

    /** The system recreates a shown sheet through this constructor; it then closes (see onCreate). */
    constructor() : this("", {})

    private fun setupComposeUI() = with(binding) {
        // Disposing on view tree destroy keeps the composition from outliving the fragment's view,
        // which onCreateView rebuilds each time.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            InAppReviewFeedbackComposable(
                onDismiss = ::onDismiss,
                onSendFeedback = ::onSendFeedback,
                viewModel = viewModel
            )
        }
    }

    private fun onDismiss() {
        AnalyticsHbi.logInAppReviewFeedbackDismissed(parameterValueOriginScreen)
        dismiss()
    }

    private fun onSendFeedback(text: String) {
        // For an appVersion of "4.2.0" this sends "v4.2.0".
        val appVersion = "v${CommonData.DeviceData.appVersion}"
        val flow = viewModel.sendFeedback(text, appVersion)
        // Collection is bound to the view's lifecycle, so it ends with the view and pauses while
        // below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            flow.collect {
                when (it) {
                    is Either.Value -> {
                        // The caller's callback runs before the sheet closes.
                        onSendFeedbackSuccess()
                        dismiss()
                    }
                    is Either.Error -> {
                        showError(requireView(), it.error)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because it only takes effect if applied before the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.CustomRoundedBottomSheetDialogFragment)
        // Recreated by the system: the caller's callback is gone, so the sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = InAppReviewFeedbackBottomSheetDialogFragmentBinding.inflate(layoutInflater)
        setupComposeUI()
        setupBottomSheet()
        // Back presses and outside taps do not close the sheet, so it closes only through
        // onDismiss or a successful send.
        isCancelable = false
        AnalyticsHbi.logInAppReviewFeedbackShown(parameterValueOriginScreen)
        return binding.root
    }
}
