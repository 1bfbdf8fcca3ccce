/*
 * Builds the Room database that holds articles plus RetroCloud device and routine records, with
 * DateConverter translating date fields. create starts a builder on the application context and
 * registers the migrations from DbMigrationManager. It lets Room rebuild the schema destructively
 * when no migration path fits. It then installs a SQLCipher open helper so the file is opened with
 * a passphrase, and only after that calls build.
 */
package com.brileren.hbi.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.brileren.hbi.commSdk.retrocloud.client.db.dao.RetroCloudDao
import com.brileren.hbi.commSdk.retrocloud.client.nfc.model.RetroCloudDeviceDto
import com.brileren.hbi.commSdk.retrocloud.client.nfc.model.RetroCloudRoutineDto
import com.brileren.hbi.db.converter.DateConverter
import com.brileren.hbi.db.dao.ArticleDao
import com.brileren.hbi.db.entity.Article
import com.brileren.hbi.db.migration.DbMigrationManager
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

@Database(entities = [Article::class, RetroCloudDeviceDto::class, RetroCloudRoutineDto::class], version = 1)
@TypeConverters(DateConverter::class)
abstract class HbiDatabase : RoomDatabase() {

  abstract fun getArticlesDao(): ArticleDao

  abstract fun getRetroCloudDao(): RetroCloudDao

  companion object {
    /**
     * Each call constructs and returns a new database instance on the same "hbi-db" file.
     */
    fun create(context: Context): HbiDatabase {
      val databaseBuilder =
        Room.databaseBuilder(context.applicationContext, HbiDatabase::class.java, "hbi-db")

      databaseBuilder
        .addMigrations(*DbMigrationManager.allMigrations())
        .fallbackToDestructiveMigration()

        // The database is encrypted with SQLCipher
        val passphrase: ByteArray = SQLiteDatabase.getBytes("PassPhrase".toCharArray())

        val factory: SupportFactory = SupportFactory(passphrase)

        // The SQLCipher factory must be set before build, or Room would open the file with its
        // default helper.
        databaseBuilder.openHelperFactory(factory)

      return databaseBuilder
        .build()
    }
  }
}
