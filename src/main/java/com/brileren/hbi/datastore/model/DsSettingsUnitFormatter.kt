package com.brileren.hbi.datastore.model

import com.brileren.hbi.ui.journaling.feeding.model.message.BottleFeedingData
import com.brileren.hbi.ui.journaling.feeding.model.message.SolidFeedingData

/** Amounts in the unit system the user chose in the settings (metric: ml and g; imperial: oz). */
class DsSettingsUnitFormatter(val metric: Boolean = true) {
    /**
     * A null entry counts as 0 in either unit system, so callers can sum missing entries.
     */
    fun amountOf(data: BottleFeedingData?): Float = data?.let { if (metric) it.amountMetric else it.amountImperial } ?: 0f
    fun amountOf(data: SolidFeedingData?): Float = data?.let { if (metric) it.amountMetric else it.amountImperial } ?: 0f
    /**
     * Metric rounds to whole numbers and imperial to one decimal, half up: 120.4f gives "120 ml"
     * and 4.25f gives "4.3 oz". The decimal separator follows the default locale.
     */
    fun formatBottleAmount(amount: Float): String = if (metric) "%.0f ml".format(amount) else "%.1f oz".format(amount)
    fun formatSolidAmount(amount: Float): String = if (metric) "%.0f g".format(amount) else "%.1f oz".format(amount)
}
