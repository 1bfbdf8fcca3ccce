package com.brileren.hbi.commSdk.journaling.networking.journal

/** The baby's last journals of each kind (the last-journals call), turned into journal items. */
class JournalTypeResponse
