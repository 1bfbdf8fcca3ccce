package com.brileren.hbi.ui.widgets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.brileren.hbi.R
import com.brileren.hbi.utils.TimeUtils
import com.cncoderx.wheelview.WheelView

/** Picks a duration on two wheels, hours and minutes; [callback] gets them, [dismissCallback] is called on cancel. */
class WheelTimePickerDialog(
    private val openHour: Int,
    private val openMinute: Int,
    private val callback: (Int, Int) -> Unit,
    private val dismissCallback: () -> Unit,
) : DialogFragment() {

    /** The system recreates a shown dialog through this constructor; it then closes (see onCreate). */
    constructor() : this(0, 0, { _, _ -> }, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system: the caller's callbacks are gone, so the dialog closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.wheel_time_picker_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val hours = view.findViewById<WheelView>(R.id.hour_wheel).apply {
            setEntries((0..23).map { TimeUtils.formatTwoDigitsValue(it) }); currentIndex = openHour
        }
        val minutes = view.findViewById<WheelView>(R.id.minutes_wheel).apply {
            setEntries((0..59).map { TimeUtils.formatTwoDigitsValue(it) }); currentIndex = openMinute
        }
        view.findViewById<View>(R.id.positive_button).setOnClickListener { callback(hours.currentIndex, minutes.currentIndex) }
        view.findViewById<View>(R.id.cancel_button).setOnClickListener { dismissCallback() }
    }
}
