/*
 * Two journal groupings, growth and feeding, as plain constants with no data.
 */
package com.brileren.hbi.networking.model.journal.enums

enum class JournalGroup {
    GROWTH,
    FEEDING
}
