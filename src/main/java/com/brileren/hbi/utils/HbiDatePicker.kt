/*
 * Shows a spinner-style system date picker seeded from a Calendar and limited by optional min and
 * max dates, then returns the chosen day through callbacks. onCreateDialog builds the dialog with
 * this fragment as its date listener, so OK ends in onDateSet, which writes the day into the seed
 * Calendar and passes it on. The negative button runs its optional callback, and cancelling only
 * closes the fragment.
 */
package com.brileren.hbi.utils

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.DatePicker
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import com.brileren.hbi.R
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

@StabilityInferred(parameters = 0)
class HbiDatePicker(
    private val positiveButtonClick: (cal: Calendar) -> Unit,
    private val negativeButtonClick: (() -> Unit)? = null,
    private val calendar: Calendar = Calendar.getInstance(),
    private val negativeButtonLabelResourceId: Int? = R.string.gen_skip,
    private val maxDate: Date? = null,
    private val minDate: Date? = null
) : DialogFragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Used only for the negative button; it runs the optional callback, if any, then closes the
     * fragment.
     */
    private val negativeButtonListener = DialogInterface.OnClickListener { dialog, which ->
        negativeButtonClick?.invoke()
        dismiss()
    }

    /** The system recreates a shown dialog through this constructor; it then closes (see onCreate). */
    constructor() : this({})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system: the caller's callbacks are gone, so the dialog closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val dialog = DatePickerDialog(requireActivity(), R.style.HbiAppTheme_Spinner, this, year, month, day)
        maxDate?.let { maxDate ->
            dialog.datePicker.maxDate = maxDate.time
            // When the seed lies past maxDate, the shown date moves to minDate if one is set,
            // otherwise to maxDate itself; e.g. a seed one day after maxDate with no minDate opens
            // on maxDate.
            if (calendar.timeInMillis > maxDate.time) {
                val cal = GregorianCalendar()
                cal.timeInMillis = minDate?.time ?:maxDate.time
                dialog.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
            }
        }
        minDate?.let { dialog.datePicker.minDate = minDate.time }
        // Passing the dialog as its own listener lets DatePickerDialog handle OK, which reads the
        // picker and calls onDateSet on this fragment.
        dialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            requireContext().getString(R.string.gen_ok),
            dialog
        )
        dialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            requireContext().getString(negativeButtonLabelResourceId ?: R.string.gen_skip),
            negativeButtonListener
        )
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        dismiss()
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The seed Calendar is changed in place and then handed to the callback, so a caller that
        // passed its own Calendar sees it updated; hour and minute stay as they were, while
        // seconds and milliseconds are zeroed.
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        positiveButtonClick.invoke(calendar)
        dismiss()
    }
}
