/*
 * Binds one day's journal data into a page. It labels the day's start and end, applies session
 * visibility, attaches the shared UShapeMeasure to this page's U shape view, and registers an
 * update callback with a new UShapeSessionMaker. When the maker invokes that callback, sleep,
 * diaper and feeding records are turned into JournalSessionData on the IO dispatcher. The maker
 * then builds session, time and icon shapes from them, and these are handed to the view group on
 * the main thread. The measure must be attached before the maker is created, because the maker
 * receives it.
 */
package com.brileren.hbi.ui.journaling.dailyoverview.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.brileren.hbi.R
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.bottlefeeding.BottleFeedingJournal
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.breastfeeding.BreastFeedingJournal
import com.brileren.hbi.commSdk.journaling.networking.journal.feeding.solidfoodfeeding.SolidFoodFeedingJournal
import com.brileren.hbi.ui.journaling.dailyoverview.model.DailyOverviewItem
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.UShapeMeasure
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.UShapeSessionMaker
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.JournalSessionData
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.DailyOverviewBaseViewGroup
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.DailyOverviewViewGroup
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.views.UShapeView
import com.brileren.hbi.utils.DateUtils
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DailyOverviewSliderViewHolder(
    private val context: Context,
    view: View,
    private val uShapeMeasure: UShapeMeasure
) : RecyclerView.ViewHolder(view) {

    /**
     * These views are looked up once per holder and reused on every bind of a recycled holder.
     */
    private val viewGroup: DailyOverviewViewGroup = view.findViewById(R.id.dailyOverviewViewGroup)
    private val startText: TextView = view.findViewById(R.id.startTime)
    private val endText: TextView = view.findViewById(R.id.endTime)


    fun setValues(item: DailyOverviewItem, lifecycleOwner: LifecycleOwner) {
        // Schedules a new layout pass on the recycled U shape view before the new day's values are
        // set.
        viewGroup.findViewById<DailyOverviewBaseViewGroup>(R.id.shapesViewGroup)
            .findViewById<UShapeView>(R.id.uShape)
            .requestLayout()
        startText.text = DateUtils.formatDate(context, item.date)
        // The end label is the date one day after item.date, so the page spans from that date to
        // the next.
        endText.text = DateUtils.formatDate(context, DateUtils.addDays(item.date, 1))
        viewGroup.bindData(item.sessionVisibility, lifecycleOwner)
        val uShapeView = viewGroup.findViewById<DailyOverviewBaseViewGroup>(R.id.shapesViewGroup)
            .findViewById<UShapeView>(R.id.uShape)
        // The measure is re-attached on every bind because the adapter passes the same
        // UShapeMeasure to all holders.
        uShapeMeasure.attach(uShapeView, item.date)
        // A new maker is created on each bind with the measure that was just attached.
        val sessionMaker = UShapeSessionMaker(uShapeMeasure, item.date, itemView.context, Dispatchers.IO)
        // This lambda does nothing until sessionMaker invokes it through the registered callback.
        val updateUI: () -> Unit = {
            with(lifecycleOwner) {
                // Waits until the owner is at least CREATED, then moves the heavy work off the
                // main thread.
                lifecycleScope.launchWhenCreated {
                    lifecycleScope.launch(context = Dispatchers.IO) {
                        val sessions = buildSessions(item)
                        // The current time is read once so that all shapes built in this pass use
                        // the same moment.
                        val currentTime = Date()

                        val journalSessionShapes = sessionMaker
                            .createJournalSessionShapes(
                                sessions,
                                item.date,
                                currentTime
                            )
                        val timeShapes = sessionMaker.createTimeShapes()

                        val iconsShapes = sessionMaker.createIconShapeModels(sessions)
                        // The shapes are built on IO but set on Main, because Android views may
                        // only be changed from the main thread.
                        withContext(Dispatchers.Main) {
                            viewGroup.setJournalSessionShapes(journalSessionShapes)
                            viewGroup.setTimeShapes(timeShapes)
                            viewGroup.setIconsShapes(iconsShapes)
                        }

                    }
                }
            }
        }
        // Registration is the last step, so nothing is drawn for this bind until the maker calls
        // back.
        sessionMaker.registerCallback(updateUI)
    }

    /**
     * Sessions are appended in a fixed order: first sleep levels, second sleep levels, diaper
     * changes, then feedings, with no sorting. A null source list is skipped, and any record
     * without a start time is dropped.
     */
    private fun buildSessions(item: DailyOverviewItem): List<JournalSessionData> {
        val sessions = arrayListOf<JournalSessionData>()

        item.sleepLevels?.forEach {
            it.startDate?.let { startDate ->
                sessions.add(
                    JournalSessionData.JournalSessionSleepData(
                        startDate,
                        it.stateDuration.toInt(),
                        item.sleepType,
                        it.level,
                        it.label
                    )
                )
            }
        }

        // The second sleep list reuses item.sleepType, the same as the first list.
        item.secondSleepLevels?.forEach {
            it.startDate?.let { startDate ->
                sessions.add(
                    JournalSessionData.JournalSessionSleepData(
                        startDate,
                        it.stateDuration.toInt(),
                        item.sleepType,
                        it.level,
                        it.label
                    )
                )
            }
        }

        // mapNotNull drops diaper records that lack journalStartTime, and the remaining ones are
        // appended in one step.
        item.diaperChanges?.mapNotNull {
            it.journalStartTime?.let { startTime ->
                JournalSessionData.JournalSessionDiaperChangeData(startTime, it.diaperType)
            }
        }?.let { sessions += it }

        // Feedings of any other journal type map to null and are dropped. For example, three
        // feedings where one is of none of these types yield two sessions.
        item.feedings?.mapNotNull { journal ->
            journal.journalStartTime?.let { startDate ->
                when (journal) {
                    is BottleFeedingJournal -> {
                        JournalSessionData.JournalSessionBottleFeedData(startDate)
                    }
                    is BreastFeedingJournal -> {
                        // Only breastfeeding carries a duration, the total converted with toInt().
                        // Bottle and solid feedings carry just their start date.
                        JournalSessionData.JournalSessionBreastFeedData(startDate,
                            journal.breastFeedingData.totalBreastFeedingDuration.toInt())
                    }
                    is SolidFoodFeedingJournal -> {
                        JournalSessionData.JournalSessionSolidFeedData(startDate)
                    }
                    else -> {
                        null
                    }
                }
            }
        }?.let { sessions += it }

        // Returns an empty list when every source is null, empty, or without start times.
        return sessions
    }
}
