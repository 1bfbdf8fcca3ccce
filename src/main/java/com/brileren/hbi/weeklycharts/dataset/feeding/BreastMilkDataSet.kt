/*
 * Feeding data set built empty (null entries, zero values) that reports itself as feeding.
 */
package com.brileren.hbi.weeklycharts.dataset.feeding

import com.brileren.hbi.weeklycharts.dataset.ChartDataSet

class BreastMilkDataSet protected constructor() : ChartDataSet(null, null, 0, 0f) {

    override fun isFeeding(): Boolean = true

}
