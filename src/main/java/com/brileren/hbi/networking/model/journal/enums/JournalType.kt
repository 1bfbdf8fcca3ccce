/*
 * Ten journal entry kinds covering feeding, diapers, body measurements, pumping and sleep.
 */
package com.brileren.hbi.networking.model.journal.enums

enum class JournalType {
    BREASTFEEDING,
    BOTTLEFEEDING,
    SOLIDFOOD,
    DIAPER,
    WEIGHT,
    HEIGHT,
    HEAD,
    PUMPING,
    MEASUREMENTS,
    SLEEPING
}
