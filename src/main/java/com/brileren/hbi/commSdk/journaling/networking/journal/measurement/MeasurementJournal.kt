/*
 * Holds an optional height entry and an optional weight entry. The three checks tell which of the
 * two are set, and all three return false when both are null.
 */
package com.brileren.hbi.commSdk.journaling.networking.journal.measurement

import androidx.annotation.Keep

@Keep
data class MeasurementJournal(
   var height: HeightJournal? = null,
   var weight : WeightJournal? = null
){
   fun hasOnlyHeight() : Boolean =
       (height != null && weight == null)

   fun hasOnlyWeight() : Boolean =
      (weight != null && height == null)

   fun hasWeightAndHeight() : Boolean =
      (weight != null && height != null)

   companion object {

      const val WEIGHT_LAST_USED = "W"

      const val HEIGHT_LAST_USED = "H"

   }
}
