/*
 * Gives each fragment a Hilt component and view-model factory, plus shared helpers for the
 * progress view, error reporting, back presses and opening links. openLink uses these helpers. It
 * collects a flow of ViewState and shows the progress view while loading. On a result it hides the
 * progress view, then either starts a browser intent or logs the error and shows the general error
 * snackbar. Collection is tied to the view's lifecycle, so it stops when the view is destroyed.
 */
package com.brileren.hbi.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.brileren.hbi.R
import com.google.android.material.snackbar.Snackbar
import com.hbi.core.HbiError
import com.hbi.core.TagInterface
import com.hbi.core.ViewState
import com.hbi.core.logger.LogTag
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Base of the app's fragments: holds the fragment's Hilt component, which its Hilt_ subclass injects from. */
abstract class BaseFragment : Fragment(), GeneratedComponentManagerHolder, TagInterface {
    /**
     * Created on first use, then kept for the fragment's life, so every call returns the same
     * component.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Hands view-model creation to Hilt's fragment factory, which is given the fragment's default
     * factory to wrap.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    open fun inject() {}

    /** Shows or hides the screen's progress indicator (the view with id `progress`). */
    fun showLoading() {
        // Does nothing when the view does not exist yet or has no view with that id.
        view?.findViewById<View>(R.id.progress)?.isVisible = true
    }

    fun hideLoading() {
        view?.findViewById<View>(R.id.progress)?.isVisible = false
    }

    /**
     * Only logs; the user sees nothing unless a snackbar helper is called too.
     */
    fun handleError(error: HbiError) = LogTag.error(TAG, "Call failed: $error")

    /**
     * The snackbar text is the general error string for every error.
     */
    fun showErrorSnackbar(view: View, error: HbiError) = showDefaultError(view)

    fun showDefaultError(view: View) = Snackbar.make(view, R.string.general_error, Snackbar.LENGTH_LONG).show()

    /** Keeps the user on this screen: back presses do nothing while it shows. */
    fun disableBackPress() {
        // The empty callback consumes every back press. It is tied to the view's lifecycle owner,
        // so it is removed when the view is destroyed, and a view must exist when this is called.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {}
    }

    /** Opens in the browser the address that [url] loads. */
    fun openLink(url: () -> Flow<ViewState<String>>) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each Success starts an activity, so a flow that emits two results opens two.
            url().collect { state ->
                when (state) {
                    is ViewState.Success -> {
                        hideLoading()
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(state.data)))
                    }
                    is ViewState.Error -> {
                        hideLoading()
                        handleError(state.error)
                        showDefaultError(requireView())
                    }
                    ViewState.Loading -> showLoading()
                }
            }
        }
    }
}
