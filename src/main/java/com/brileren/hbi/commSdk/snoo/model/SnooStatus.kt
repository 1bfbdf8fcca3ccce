package com.brileren.hbi.commSdk.snoo.model

/** A status the SNOO device reports; no compiled code reads its fields yet. */
class SnooStatus
