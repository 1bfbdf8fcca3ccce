package com.brileren.hbi.db.error

import com.hbi.core.HbiError

/** A failed read or write of the local article store. */
data class DbError(val type: DbErrorType) : HbiError
