/*
 * Splits journal session shapes into three rows by session kind and forwards time markers to a
 * separate row of a U-shaped daily overview. bindData must be called for the layout's bound
 * visibility state to reach the views. setSessionShapes keeps a copy of the latest list and pushes
 * one filtered subset to each row. Sessions of any other kind are left out of every row.
 */
package com.brileren.hbi.ui.journaling.dailyoverview.ushape.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.brileren.hbi.R
import com.brileren.hbi.databinding.DailyOverviewUShapeBaseGroupBinding
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.JournalSessionData
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.JournalSessionShape
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.TimeShape
import com.hbi.core.TagInterface

class DailyOverviewBaseViewGroup(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet),
    TagInterface {

    /**
     * Inflated with attachToRoot true, so the layout's children become children of this
     * FrameLayout as soon as the object is built.
     */
    private var binding: DailyOverviewUShapeBaseGroupBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.daily_overview_u_shape_base_group,
            this,
            true
        )

    /**
     * Cleared and refilled on every setSessionShapes call, so it holds only the most recent list.
     */
    private val sessionShapes: MutableList<JournalSessionShape> = mutableListOf()

    fun bindData(bindingData: SessionVisibilityStateData, lifecycleOwner: LifecycleOwner) {
        binding.sessionState = bindingData
        // The binding observes LiveData only when it has a lifecycle owner; without one, such
        // values in the state would not update the views.
        binding.lifecycleOwner = lifecycleOwner
    }

    /**
     * Each filter keeps input order. For example, [sleep, bottle, diaper, breast] gives the sleep
     * row 1 item, the feeding row 2 (bottle, breast) and the diaper row 1. An empty list sends an
     * empty list to all three rows.
     */
    fun setSessionShapes(journalSessionShapes: List<JournalSessionShape>) {
        this.sessionShapes.clear()
        this.sessionShapes.addAll(journalSessionShapes)
        val sleepItems = journalSessionShapes.filter {
            it.session is JournalSessionData.JournalSessionSleepData
        }
        val feeding = journalSessionShapes.filter {
            it.session is JournalSessionData.JournalSessionBottleFeedData ||
                    it.session is JournalSessionData.JournalSessionBreastFeedData ||
                    it.session is JournalSessionData.JournalSessionSolidFeedData
        }
        val diaper = journalSessionShapes.filter {
            it.session is JournalSessionData.JournalSessionDiaperChangeData
        }

        // The rows are filled bottom-up by name: third gets sleep, second gets feeding and first
        // gets diaper.
        binding.thirdShapes.setJournalSessionShape(sleepItems)
        binding.secondShapes.setJournalSessionShape(feeding)
        binding.firstShapes.setJournalSessionShape(diaper)
    }

    fun setTimeShapes(timeShapes: List<TimeShape>) {
        binding.timeShape.setTimeShapes(timeShapes)
    }

}
