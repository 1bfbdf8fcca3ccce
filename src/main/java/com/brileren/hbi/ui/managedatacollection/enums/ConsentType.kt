package com.brileren.hbi.ui.managedatacollection.enums

/** The data-collection consents a user can give. */
enum class ConsentType { TYPE_JOURNAL_AND_NOTES, TYPE_SCALE, TYPE_SLEEP_DATA }
