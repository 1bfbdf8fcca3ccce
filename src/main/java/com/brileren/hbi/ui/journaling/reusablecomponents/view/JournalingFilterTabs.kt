/*
 * A compound view of three filter tabs whose selection lives in a bound
 * JournalingFilterTabsStateData. Taps on each tab's container are forwarded to that state object.
 * Data binding, tied to the given lifecycle owner, redraws the tabs as the state changes.
 */
package com.brileren.hbi.ui.journaling.reusablecomponents.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.brileren.hbi.R
import com.brileren.hbi.databinding.JournalingFilterTabsLayoutBinding
import com.brileren.hbi.ui.journaling.reusablecomponents.JournalingFilterTabsStateData

class JournalingFilterTabs(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private var binding: JournalingFilterTabsLayoutBinding

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.journaling_filter_tabs_layout, this, true)
        setupClickListeners()
    }

    /**
     * The state data is looked up at tap time, so taps before bind() do nothing through the
     * null-safe call.
     */
    fun setupClickListeners() {
        // The whole tab takes the tap: its card is invisible while the tab is not selected.
        binding.firstTab.container.setOnClickListener {
            binding.getStateData()?.selectFirstTab()
        }
        binding.secondTab.container.setOnClickListener {
            binding.getStateData()?.selectSecondTab()
        }
        binding.thirdTab.container.setOnClickListener {
            binding.getStateData()?.selectThirdTab()
        }
    }

    fun bind(journalingFilterTabsStateData: JournalingFilterTabsStateData, lifecycleOwner: LifecycleOwner) {
        binding.setStateData(journalingFilterTabsStateData)
        // Without a lifecycle owner, data binding does not observe LiveData changes in the bound
        // layout.
        binding.setLifecycleOwner(lifecycleOwner)
    }
}
