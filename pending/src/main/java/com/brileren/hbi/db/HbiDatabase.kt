package com.brileren.hbi.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dao.ArticleDao
import migration.DbMigrationManager
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

abstract class HbiDatabase : RoomDatabase() {

  abstract fun getArticlesDao(): ArticleDao

  companion object {
    /**
     * Builds the Room database named "hbi-db" on the application context, so an activity context
     * passed in is not held.
     */
    fun create(context: Context): HbiDatabase {
      val databaseBuilder =
        Room.databaseBuilder(context.applicationContext, HbiDatabase::class.java, "hbi-db")

      // Every migration from DbMigrationManager is registered, so an existing database is upgraded
      // in place on schema changes.
      databaseBuilder
        .addMigrations(*DbMigrationManager.allMigrations())
        .c()

        // The database is encrypted with SQLCipher
        val passphrase: ByteArray = SQLiteDatabase.getBytes("PassPhrase".toCharArray())

        // The open helper factory must be set before build so that Room opens the file through
        // SQLCipher with this passphrase.
        val factory: SupportFactory = SupportFactory(passphrase)

        databaseBuilder.openHelperFactory(factory)

      return databaseBuilder
        .build()
    }
  }
}
