/*
 * Shows one day on a daily-overview view group. Each bind sets the date text, attaches the
 * UShapeMeasure to the U shape for that date, and has a UShapeSessionMaker build the session and
 * time shapes on the IO dispatcher before they are handed to the view group on the main thread.
 * The measure's callbacks are registered once in init, keyed by this holder's hashCode. They
 * forward touched points to onHorseshoeDrag and move the indicator to the arrow's position. A bind
 * counter lets results from an earlier bind be dropped after the holder is reused for another day.
 */
package com.brileren.hbi.snoo.ui.logs.adapter

import android.annotation.SuppressLint
import android.graphics.Point
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.snoo.ui.logs.model.SnooSleepItem
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.UShapeMeasure
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.UShapeSessionMaker
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.JournalSessionShape
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.DailyOverviewBaseViewGroup
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.DailyOverviewViewGroup
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.UShapeView
import com.brileren.hbi.utils.DateUtils
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A day's page of the daily tab: its sessions on the U shape, and the zoom ruler's time as a mark on it. */
class SnooSleepOverviewSliderViewHolder(
    view: View,
    private val onHorseshoeDrag: (Triple<Int, Point, Int>) -> Unit,
    private val onDoubleTapHint: (Int) -> Unit
) : RecyclerView.ViewHolder(view) {
    private val viewGroup: DailyOverviewViewGroup = view.findViewById(R.id.dailyOverviewViewGroup)
    private val uShapeView: UShapeView = viewGroup.findViewById<DailyOverviewBaseViewGroup>(R.id.shapesViewGroup).findViewById(R.id.uShape)
    private val indicator: View = view.findViewById(R.id.sliderIndicator)
    private val dateText: TextView = view.findViewById(R.id.startTime)
    private val measure = UShapeMeasure()
    /** The shapes of the day's sessions, as last drawn. */
    var sessionShapes: List<JournalSessionShape> = emptyList()
        private set
    /**
     * Counts binds. Each bind keeps its own number, and its shapes are applied only if no later
     * bind has happened, since a recycled holder can be rebound before an earlier load finishes.
     */
    private var bindGeneration = 0
    private val gestures = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
        // GestureDetector confirms a single tap only once no second tap follows, so a double tap
        // reports 2 without first reporting 1.
        override fun onSingleTapConfirmed(e: MotionEvent) = true.also { onDoubleTapHint(1) }

        override fun onDoubleTap(e: MotionEvent) = true.also { onDoubleTapHint(2) }
    })

    init {
        // The hashCode travels with each point so the receiver can tell which page the touch came
        // from.
        measure.addPointSelectedCallback(hashCode()) { (second, point) -> onHorseshoeDrag(Triple(second, point, hashCode())) }
        measure.addArrowCallback(hashCode()) {
            // Subtracting half the indicator's size centres it on the arrow point; a 20 px wide
            // indicator with the arrow at x 100 is placed at x 90.
            indicator.x = it.x - indicator.width / 2f
            indicator.y = it.y - indicator.height / 2f
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bind(item: SnooSleepItem, lifecycleOwner: LifecycleOwner) {
        val generation = ++bindGeneration
        dateText.text = DateUtils.formatDate(itemView.context, item.date)
        viewGroup.bindData(SessionVisibilityStateData(), lifecycleOwner)
        measure.attach(uShapeView, item.date)
        // The listener feeds events to the detector but returns false, so the event is not
        // consumed and the U shape view still handles the touch itself.
        uShapeView.setOnTouchListener { _, event -> gestures.onTouchEvent(event).let { false } }
        val sessionMaker = UShapeSessionMaker(measure, item.date, itemView.context, Dispatchers.IO)
        sessionMaker.registerCallback {
            // Launched in the owner's lifecycleScope, so the load is cancelled when that lifecycle
            // is destroyed.
            lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                val sessions = item.getJournalSessions()
                // Date() gives the current time, passed along with the day the shapes are built
                // for.
                val shapes = sessionMaker.createJournalSessionShapes(sessions, item.date, Date())
                val timeShapes = sessionMaker.createTimeShapes()
                withContext(Dispatchers.Main) {
                    // Drops the result of a bind that has since been replaced by another.
                    if (generation != bindGeneration) return@withContext
                    sessionShapes = shapes
                    viewGroup.setJournalSessionShapes(shapes)
                    viewGroup.setTimeShapes(timeShapes)
                }
            }
        }
    }

    /** Marks [date] of the day starting at [selectedDate] on the shape; [extended] when the ruler spans more than its first minutes. */
    fun updateIndicator(selectedDate: Date, date: Date, animated: Boolean, extended: Boolean) {
        // Stays visible until resetZoom hides it again.
        indicator.isVisible = true
        // Passes both the day and the ruler's time, so the measure can place the arrow within that
        // day.
        measure.notifyArrowChanged(selectedDate, date, isFromRuler = true)
    }

    fun refresh() = measure.invalidateView()

    fun resetZoom() {
        indicator.isVisible = false
    }
}
