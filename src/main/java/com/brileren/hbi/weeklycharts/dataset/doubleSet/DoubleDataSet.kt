/*
 * Scatter data set that shows paired amount entries with a circle legend form, carries a unit and
 * an optional divider, and derives a y-axis ceiling from the largest entry value.
 */
package com.brileren.hbi.weeklycharts.dataset.doubleSet

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.ScatterDataSet
import com.brileren.hbi.weeklycharts.entry.DoubleAmountEntry

class DoubleDataSet(
    private val entries: List<DoubleAmountEntry>,
    val unit: String,
    private val defaultMaxValue: Float = 400f,
    private val defaultDeltaValue: Int = 50,
    val divider: Int? = null
) : ScatterDataSet(entries, "") {

    var currentDelta: Int = defaultDeltaValue
        set(value) {
            field = value
        }

    override fun getForm(): Legend.LegendForm = Legend.LegendForm.CIRCLE

    /**
     * With defaults, a largest value of 120 gives (2+2)*50=200, which is raised to the 400 floor;
     * 430 gives 500; 450 gives (9+1)*50=500; no entries gives 400.
     */
    fun computeAxisMax(): Float {

        val max = entries.map { it.amount.value }.maxOrNull() ?: 0

        // Round up to the next multiple of the delta, adding one more step when already on a multiple
        val deltaFactor = if (max % defaultDeltaValue == 0) 1 else 2

        val calculatedMax = (max / defaultDeltaValue + deltaFactor) * defaultDeltaValue

        return if (calculatedMax.toFloat() < defaultMaxValue) defaultMaxValue else calculatedMax.toFloat()
    }


    fun getLabelCount(): Int {
        // Places a tick every half delta from zero, so a 400 axis gives 400/50*2+1=17 labels.
        return ((computeAxisMax().toInt() / defaultDeltaValue) * 2) + 1
    }
}
