/*
 * Shows a dialog with two cyclic wheels, hours from 0 to a maximum (12 by default) and minutes
 * from 0 to 59, and returns the choice as an HbiDuration. After onCreateView inflates the layout,
 * onViewCreated sets the texts, wires the listeners and fills both wheels, using the caller's hour
 * and minute strings directly as wheel indexes. The positive button turns the current wheel items
 * into numbers for the callback; the negative button runs its optional callback; both then close
 * the dialog.
 */
package com.brileren.hbi.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import com.cncoderx.wheelview.WheelView
import com.brileren.hbi.R
import com.brileren.hbi.databinding.DurationPickerDialogBinding
import com.brileren.hbi.utils.model.HbiDuration
import com.hbi.core.TagInterface
import com.hbi.core.logger.Logger

/**
 * A dialog for picking a duration, showing scrollable hours and minutes wheels
 */
@StabilityInferred(parameters = 0)
class HbiDurationPickerDialog(
    private val selectedHour: String,
    private val selectedMinute: String,
    private val title: String,
    private val canceledOnTouchOutside: Boolean,
    private val positiveButtonText: String,
    private val negativeButtonText: String,
    maxHours: Int? = null,
    private val positiveButtonClick: (duration: HbiDuration) -> Unit,
    private val negativeButtonClick: (() -> Unit)? = null
) : DialogFragment(), TagInterface {

    private val minValue = 0
    private val maxMinute = 59
    /**
     * Hours run from 0 to maxHours inclusive, so the default of 12 gives 13 entries.
     */
    private val maxHours = maxHours ?: 12
    /**
     * The change listeners keep these in step with the wheels; selectedMinuteIndex is the fallback
     * minute position when no minute string is given, and it stays 0 until a wheel moves.
     */
    private var selectedHourIndex = 0
    private var selectedMinuteIndex = 0

    private val minuteEntries = ArrayList<StringBuilder>()

    private lateinit var binding: DurationPickerDialogBinding

    /** The system recreates a shown dialog through this constructor; it then closes (see onCreate). */
    constructor() : this("", "", "", true, "", "", positiveButtonClick = {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system: the caller's callbacks are gone, so the dialog closes.
        if (savedInstanceState != null) dismiss()
    }

    fun onPositiveClick(view: View) {
        // Each wheel item is turned into a string and normalized before parsing; a value that
        // still fails to parse counts as 0.
        val durationHour = binding.hoursWheel.currentItem.toString()
        val durationMinute = binding.minutesWheel.currentItem.toString()

        val duration = HbiDuration(
            hour = parseSelectedValue(durationHour.normalize()),
            minute = parseSelectedValue(
                durationMinute.normalize()
            )
        )
        positiveButtonClick(duration)
        dismiss()
    }

    fun onNegativeClick(view: View) {
        negativeButtonClick?.invoke()
        dismiss()
    }

    /**
     * Returns the parsed integer, or logs the NumberFormatException and returns 0, so a bad entry
     * reaches the callback as zero instead of throwing.
     */
    fun parseSelectedValue(selectedValue: String) =
        try {
            selectedValue.toInt()
        } catch (e: NumberFormatException) {
            Logger.instance.error(TAG, e.toString())
            0
        }

    private fun setupMinutesWheel() {
        var index = 0
        val minLabel = resources.getString(R.string.pregnancy_minutes)
        minuteEntries.clear()

        for (i in minValue..maxMinute) {
            // Entry i sits at index i, so a minute value doubles as its index; %2d pads single
            // digits, e.g. 5 becomes " 5" before the label.
            minuteEntries.add(index, StringBuilder(String.format("%2d $minLabel", i)))
            index++
        }

        binding.minutesWheel.setEntries(minuteEntries)
        binding.minutesWheel.setCyclic(true)
        binding.minutesWheel.currentIndex = 1

        // Handle selection based on selectedMinute value
        if (selectedMinute.isNotEmpty()) {
            // The minute string is taken as an index, so "7" selects the entry for 7 minutes.
            binding.minutesWheel.currentIndex = selectedMinute.toInt()
        } else {
            binding.minutesWheel.currentIndex = selectedMinuteIndex
        }
    }


    private fun setupHoursWheel() {
        val hourEntries = ArrayList<StringBuilder>()
        var index = 0
        val hrLabel = resources.getString(R.string.gen_hrs)

        for (i in 0..maxHours) {
            hourEntries.add(index, StringBuilder(String.format("%2d $hrLabel", i)))
            index++
        }

        binding.hoursWheel.setEntries(hourEntries)
        binding.hoursWheel.setCyclic(true)

        if (selectedHour.isNotEmpty()) {
            // As with minutes, the hour string is used as the index, from 0 to maxHours.
            binding.hoursWheel.currentIndex = selectedHour.toInt()
        }
    }

    private fun setupViews() {
        // setup view
        binding.positiveButton.text = positiveButtonText
        binding.negativeButton.text = negativeButtonText
        binding.titleText.text = title
        binding.positiveButton.isAllCaps = false
        binding.negativeButton.isAllCaps = false

        // Listeners are attached before the wheels get entries; the two setup calls below set the
        // wheel positions again once the entries exist.
        setupListeners()
        setupHoursWheel()
        setupMinutesWheel()
    }

    private fun setupListeners() {
        // This listener is replaced further down, so the negative button ends up calling
        // onNegativeClick rather than onCancelClick.
        binding.negativeButton.setOnClickListener { onCancelClick(it) }

        binding.hoursWheel.setOnWheelChangedListener(::onHoursChanged)
        binding.minutesWheel.setOnWheelChangedListener(::onMinutesChanged)
        if (selectedHour.isNotEmpty()) {
            binding.hoursWheel.currentIndex = selectedHour.toInt()
        }

        if (selectedMinute.isNotEmpty()) {
            binding.minutesWheel.currentIndex = selectedMinute.toInt()
        }

        // Positive click
        binding.positiveButton.setOnClickListener { onPositiveClick(it) }

        // Negative click
        binding.negativeButton.setOnClickListener { onNegativeClick(it) }
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    fun onHoursChanged(view: WheelView, oldIndex: Int, newIndex: Int) {
        selectedHourIndex = binding.hoursWheel.currentIndex
    }

    fun onMinutesChanged(view: WheelView, oldIndex: Int, newIndex: Int) {
        selectedMinuteIndex = binding.minutesWheel.currentIndex

    }

    //set view for the dialog
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The no-title feature is requested before the content is inflated, since a window feature
        // can only be requested before its content is set.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // This flag decides whether the back button and touches outside may cancel the dialog at
        // all.
        dialog?.setCancelable(canceledOnTouchOutside)
        binding = DurationPickerDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removes the default window background so only the inflated layout is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setupViews()
    }
}
