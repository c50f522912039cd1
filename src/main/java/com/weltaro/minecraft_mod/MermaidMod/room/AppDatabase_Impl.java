/*
 * Room database implementation for two tables with identical post columns, table_posts and
 * table_favorites. createOpenHelper supplies the SQL that builds or drops the schema and the hooks
 * that Room runs on open, the invalidation tracker watches both tables, and getDao hands out one
 * shared DAO_Impl. clearAllTables empties both tables in a single transaction.
 */
package com.weltaro.minecraft_mod.MermaidMod.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  private volatile DAO _dAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version; Room compares the identity hash passed below with
    // the one stored in room_master_table when it opens the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The autoincrement id is the row key and is separate from post_id, so nothing here stops
        // the same post_id from appearing in several rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_posts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `post_id` INTEGER, `post_date` TEXT, `post_title` TEXT, `post_content` TEXT, `post_image` TEXT, `post_status` TEXT, `post_type` TEXT, `post_parent` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `post_id` INTEGER, `post_date` TEXT, `post_title` TEXT, `post_content` TEXT, `post_image` TEXT, `post_status` TEXT, `post_type` TEXT, `post_parent` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Records the identity hash in the fixed row 42 of room_master_table for checks on later
        // opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4bc11e81ff93571dfe6281e42da8838e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_posts`");
        _db.execSQL("DROP TABLE IF EXISTS `table_favorites`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is kept for the base class's queries, and the invalidation tracker
        // is attached to it before use.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      // Only one schema version exists, and older ones are dropped (fallbackToDestructiveMigration).
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "4bc11e81ff93571dfe6281e42da8838e", "4bc11e81ff93571dfe6281e42da8838e");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the SQLite helper; configuration.name gives the database file
    // name.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views, so both maps are empty and only the two named tables are
    // tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_posts","table_favorites");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_posts`");
      _db.execSQL("DELETE FROM `table_favorites`");
      super.setTransactionSuccessful();
    } finally {
      // Ending without setTransactionSuccessful rolls back, so a failing delete leaves both tables
      // as they were.
      super.endTransaction();
    }
  }

  @Override
  public DAO getDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // check inside it keeps two threads from each creating a DAO_Impl.
    if (_dAO != null) {
      return _dAO;
    } else {
      synchronized(this) {
        if(_dAO == null) {
          _dAO = new DAO_Impl(this);
        }
        return _dAO;
      }
    }
  }
}
