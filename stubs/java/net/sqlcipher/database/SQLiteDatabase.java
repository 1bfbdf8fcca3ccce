// Stands in for SQLCipher's SQLiteDatabase (net.zetetic android-database-sqlcipher), whose native library cannot load on the JVM.
package net.sqlcipher.database;

import java.nio.charset.StandardCharsets;

public class SQLiteDatabase {
  /** The passphrase as UTF-8 bytes, as SQLCipher takes it. */
  public static byte[] getBytes(char[] data) {
    return new String(data).getBytes(StandardCharsets.UTF_8);
  }
}
