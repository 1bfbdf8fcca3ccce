/*
 * Bar data set for solid-food amounts with value labels and highlighting turned off, plus a y-axis
 * ceiling and a label count derived from the largest amount.
 */
package com.brileren.hbi.weeklycharts.dataset.solid

import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.brileren.hbi.weeklycharts.entry.SingleAmountEntry

class SolidDataSet(
    private val entries: List<SingleAmountEntry>,
    val unit: String,
    label: String = "",
    private val defaultMaxValue: Float = 250f,
    private val defaultDeltaValue: Int = 50
) : BarDataSet(entries, label) {

    var currentDelta: Int = defaultDeltaValue
        set(value) {
            field = value
        }

    init {
        setDrawValues(false)
        setHighlightEnabled(false)
    }

    /**
     * Looks the entry up by equality in the constructor's list, and returns -1 when it is absent.
     */
    override fun getEntryIndex(e: BarEntry?): Int {
        return entries.indexOf(e)
    }

    /**
     * With defaults, a peak of 180 gives (3+2)*50=250, which meets the 250 floor; a peak of 260
     * gives 350.
     */
    fun computeAxisMax(): Float {

        val max = entries.map { it.amount }.maxOrNull() ?: 0

        // Round up to the next multiple of the delta, adding one more step when already on a multiple
        val deltaFactor = if (max % defaultDeltaValue == 0) 1 else 2

        val calculatedMax = (max / defaultDeltaValue + deltaFactor) * defaultDeltaValue

        return if (calculatedMax.toFloat() < defaultMaxValue) defaultMaxValue else calculatedMax.toFloat()
    }


    fun getLabelCount(): Int {
        // A 250 axis gives 250/50*2+1=11 labels, one every half delta.
        return ((computeAxisMax().toInt() / defaultDeltaValue) * 2) + 1
    }
}
