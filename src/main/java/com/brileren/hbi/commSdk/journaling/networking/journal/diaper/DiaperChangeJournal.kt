/*
 * Adds the diaper's type, as the backend's string, to a journal entry.
 */
package com.brileren.hbi.commSdk.journaling.networking.journal.diaper

import com.brileren.hbi.commSdk.journaling.networking.journal.Journal

/** A diaper change journal. */
class DiaperChangeJournal : Journal() {
    var diaperType: String? = null
}
