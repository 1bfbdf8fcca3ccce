// Stands in for SQLCipher's SupportFactory, whose native library cannot load on the JVM:
// it opens the database through the framework's SQLite, unencrypted, and ignores the passphrase.
package net.sqlcipher.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportFactory implements SupportSQLiteOpenHelper.Factory {
  private final SupportSQLiteOpenHelper.Factory delegate = new FrameworkSQLiteOpenHelperFactory();

  /**
   * Unlike SQLCipher's, leaves the passphrase uncleared.
   */
  public SupportFactory(byte[] passphrase) {
  }

  @Override
  public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
    return delegate.create(configuration);
  }
}
