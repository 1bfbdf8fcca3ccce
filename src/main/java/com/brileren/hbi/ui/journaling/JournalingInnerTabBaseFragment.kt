/*
 * Serves as the shared base for a journal's inner-tab fragments. It owns the fragment's Hilt
 * component manager and routes view models through Hilt's factory. On each resume it calls
 * onFragmentShown while the tab counts as visible. It gives subclasses a date-time picker, plus
 * loading and error helpers that act on the fragment's own view.
 */
package com.brileren.hbi.ui.journaling

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.brileren.hbi.R
import com.brileren.hbi.utils.HbiDateAndTimePickerDialog
import com.google.android.material.snackbar.Snackbar
import com.hbi.core.HbiError
import com.hbi.core.TagInterface
import com.hbi.core.logger.Logger
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.util.Calendar
import java.util.Date

/**
 * Base of a journal's inner tabs: holds the fragment's Hilt component, tells the tab when it
 * shows, and offers the date-and-time picker and the error display.
 */
abstract class JournalingInnerTabBaseFragment : Fragment(), GeneratedComponentManagerHolder, TagInterface {
    /**
     * Created lazily, once per fragment instance, the first time the component is asked for.
     */
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Empty by default; subclasses override it to inject their own fields.
     */
    open fun inject() {}

    /** Whether this tab is the journal's selected inner tab. */
    open fun isTabVisible(): Boolean = true

    /** Called each time the tab comes to show. */
    open fun onFragmentShown() {}

    /**
     * Tabs that are not shown are resumed too, so isTabVisible limits onFragmentShown to the
     * selected tab; subclasses that do not override it count as always visible.
     */
    override fun onResume() {
        super.onResume()
        if (isTabVisible()) onFragmentShown()
    }

    /** Opens the date-and-time picker at [openTimeCalendar]; [callback] gets the picked time. */
    fun showDateTimePicker(callback: (Calendar) -> Unit, openTimeCalendar: Calendar, maximumDate: Date? = null, minimumDate: Date? = null) {
        // Dates do not wrap on the wheel, while hours and minutes do; the 24-hour wheel follows
        // the device setting, and the dialog goes on the child fragment manager.
        HbiDateAndTimePickerDialog(
            calendar = openTimeCalendar,
            is24HourFormat = android.text.format.DateFormat.is24HourFormat(requireContext()),
            maxDate = maximumDate,
            minDate = minimumDate,
            title = "",
            isCyclicWheelDate = false,
            isCyclicWheelHour = true,
            isCyclicWheelMinutes = true,
            canceledOnTouchOutside = true,
            positiveButtonClick = callback,
            positiveButtonText = getString(R.string.gen_save),
            negativeButtonText = getString(R.string.gen_cancel),
        ).show(childFragmentManager, TAG)
    }

    /**
     * Both loading helpers do nothing when the fragment has no view or the view has no child with
     * id progress.
     */
    fun showLoading() {
        view?.findViewById<View>(R.id.progress)?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        view?.findViewById<View>(R.id.progress)?.visibility = View.GONE
    }

    /**
     * Only logs; the user sees nothing unless the two-argument form is used.
     */
    fun showError(error: HbiError) = Logger.logError(TAG, "Call failed: $error")

    /**
     * Logs first, then shows the general error snackbar on the given view.
     */
    fun showError(view: View, error: HbiError) {
        showError(error)
        showErrorView(view)
    }

    fun showErrorView(view: View) = Snackbar.make(view, R.string.general_error, Snackbar.LENGTH_LONG).show()
}
