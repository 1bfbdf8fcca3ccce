package com.brileren.hbi.db.migration

import androidx.room.migration.Migration

/** The schema migrations of HbiDatabase; it is still at its first version, so there are none. */
object DbMigrationManager {
    /**
     * Empty: no schema change has a migration yet. Each new schema version needs its Migration
     * added here.
     */
    fun allMigrations(): Array<Migration> = emptyArray()
}
