/*
 * Outer daily overview container that inflates a layout holding an icon row and a nested
 * DailyOverviewBaseViewGroup. Each call is forwarded, either to the icon view or to the nested
 * group, which sorts sessions into rows.
 */
package com.brileren.hbi.ui.journaling.dailyoverview.ushape.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.brileren.hbi.R
import com.brileren.hbi.databinding.DailyOverviewViewGroupLayoutBinding
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.SessionVisibilityStateData
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.IconShapeModel
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.JournalSessionShape
import com.brileren.hbi.ui.journaling.dailyoverview.ushape.model.TimeShape
import com.hbi.core.TagInterface

class DailyOverviewViewGroup(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet),
    TagInterface {

    private var binding: DailyOverviewViewGroupLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.daily_overview_view_group_layout,
            this,
            true
        )

    fun bindData(bindingData: SessionVisibilityStateData, lifecycleOwner: LifecycleOwner) {
        binding.sessionState = bindingData
        binding.lifecycleOwner = lifecycleOwner
        // The nested group has its own binding, so the same state and owner must be passed down or
        // its views would not receive them.
        binding.viewGroup.bindData(bindingData, lifecycleOwner)
    }

    fun setIconsShapes(iconsShapes: List<IconShapeModel>) {
        binding.iconsView.setIconsShapes(iconsShapes)
    }

    /**
     * Passed through unsorted; the nested group filters the sessions into rows.
     */
    fun setJournalSessionShapes(journalSessionShapes: List<JournalSessionShape>) {
        binding.viewGroup.setSessionShapes(journalSessionShapes)
    }

    fun setTimeShapes(timeShapes: List<TimeShape>) {
        binding.viewGroup.setTimeShapes(timeShapes)
    }
}
