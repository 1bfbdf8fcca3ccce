package com.brileren.hbi.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.activityViewModels
import com.brileren.hbi.ui.main.MainActivityViewModel

/** Base of the main activity's screens: the activity's shared view model (toolbar state), progress and errors. */
abstract class MainBaseFragment : BaseFragment() {
    /**
     * Scoped to the activity, so all of its screens share one instance.
     */
    val sharedViewModel: MainActivityViewModel by activityViewModels()

    private var progress: ProgressBar? = null

    /** Sets the shared state the screen starts with; called once its view exists. */
    open fun initViewState() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The spinner lives in the activity's content, not this view, so it must be removed here
        // or it would outlive the screen.
        hideProgress()
    }

    fun showError(view: View) = showDefaultError(view)

    /** Shows a spinner over the activity's content until [hideProgress]. */
    fun showProgress() {
        // At most one spinner. Repeated calls do nothing.
        if (progress != null) return
        progress = ProgressBar(requireContext()).also {
            requireActivity().findViewById<ViewGroup>(android.R.id.content)
                .addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
    }

    open fun hideProgress() {
        // Does nothing when no spinner is shown.
        progress?.let { (it.parent as ViewGroup).removeView(it) }
        progress = null
    }
}
