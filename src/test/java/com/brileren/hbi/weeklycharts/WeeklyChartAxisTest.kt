/*
 * Tests the axis top and label count that a solid data set computes from its daily amounts,
 * against a default top of 250.
 */
package com.brileren.hbi.weeklycharts

import com.brileren.hbi.weeklycharts.dataset.solid.SolidDataSet
import com.brileren.hbi.weeklycharts.entry.SingleAmountEntry
import org.junit.Assert.assertEquals
import org.junit.Test

class WeeklyChartAxisTest {
    private fun solid(vararg amounts: Int) =
        SolidDataSet(amounts.mapIndexed { day, amount -> SingleAmountEntry(day.toFloat(), amount) }, "g")

    @Test
    fun axisTopLeavesAStepAboveTheLargestAmountAndNeverFallsBelowTheDefault() {
        assertEquals(250f, solid().computeAxisMax())
        assertEquals(250f, solid(120, 40).computeAxisMax())
        // A single amount of 300 is above that default, so the expected top is 350; such a set
        // expects 15 labels, and an empty one 11.
        assertEquals(350f, solid(300, 10).computeAxisMax())
        assertEquals(15, solid(300).getLabelCount())
        assertEquals(11, solid().getLabelCount())
    }
}
