package com.brileren.hbi.ui.inappreview.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.brileren.hbi.databinding.InAppReviewLikeDislikeBottomSheetDialogFragmentBinding
import com.brileren.hbi.ui.inappreview.composable.InAppReviewLikeDislikeComposable
import com.brileren.hbi.utils.mixpanel.AnalyticsHbi
import com.hbi.core.TagInterface
import dagger.hilt.android.AndroidEntryPoint

/**
 * Takes its callbacks and origin screen through the constructor, not arguments, so they are not
 * restored if the system recreates the fragment: the recreated sheet closes.
 */
@AndroidEntryPoint
class InAppReviewLikeDislikeBottomSheetDialogFragment(
    private val parameterValueOriginScreen: String,
    private val onLike: () -> Unit,
    private val onDislike: () -> Unit
) : Hilt_InAppReviewLikeDislikeBottomSheetDialogFragment(), TagInterface {

    private lateinit var binding: InAppReviewLikeDislikeBottomSheetDialogFragmentBinding

    /** The system recreates a shown sheet through this constructor; it then closes (see onCreate). */
    constructor() : this("", {}, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system: the caller's callbacks are gone, so the sheet closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without the container; the bottom sheet dialog attaches the root itself.
        binding =
            InAppReviewLikeDislikeBottomSheetDialogFragmentBinding.inflate(layoutInflater)

        setupComposeUI()
        // The sheet opens expanded and only its own actions close it.
        setupBottomSheet()
        isCancelable = false

        // Analytics
        AnalyticsHbi.trackInAppReviewLikeDislikeShown(parameterValueOriginScreen)

        return binding.root
    }

    /**
     * The close action logs the dismissal with the same origin screen as the shown event, then
     * dismisses the sheet.
     */
    private fun onDismiss() {
        AnalyticsHbi.trackInAppReviewLikeDislikeDismissed(parameterValueOriginScreen)
        dismiss()
    }

    private fun setupComposeUI() {
        binding.composeView.apply {
            // Keeps the composition alive until the view tree lifecycle is destroyed, not just
            // until the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                InAppReviewLikeDislikeComposable(
                    onCloseSheet = ::onDismiss,
                    onLike = onLike,
                    onDislike = onDislike
                )
            }
        }
    }
}
