/*
 * Stores posts and favorites in two SQLite tables of the same shape through Room, implementing
 * DAO. Writes run in their own transactions, and reads map cursor rows back to TablePosts objects.
 * The constructor builds one insertion adapter per table and one reusable statement per delete,
 * all tied to the same RoomDatabase. Each delete method acquires its statement, binds, executes
 * inside a begin/end transaction and releases the statement in finally. Searches match a text
 * filter against title or content and sort by post_date, while the count and lookup queries fall
 * back to 0 when no row comes back.
 */
package com.weltaro.minecraft_mod.MermaidMod.room;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DAO_Impl implements DAO {
  // Single database used by every adapter, statement and query here, so all transactions go
  // through it.
  private final RoomDatabase __db;

  // Builds and binds the INSERT for table_posts; the adapter reuses its prepared statement across
  // calls.
  private final EntityInsertionAdapter<TablePosts> __insertionAdapterOfTablePosts;

  private final EntityInsertionAdapter<TableFavorites> __insertionAdapterOfTableFavorites;

  // Prepared once and shared: acquire hands out the statement and release returns it, so each use
  // must release in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeletePost;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFavorites;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllPosts;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllFavorites;

  // Creates adapters and statements but runs no SQL; each one prepares its query when first used.
  public DAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTablePosts = new EntityInsertionAdapter<TablePosts>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that conflicts with an existing row's unique key overwrite
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `table_posts` (`id`,`post_id`,`post_date`,`post_title`,`post_content`,`post_image`,`post_status`,`post_type`,`post_parent`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TablePosts value) {
        // Placeholders 1 to 9 follow the column list in createQuery; a null getter value becomes
        // SQL NULL rather than failing on unboxing, so a post with no parent binds NULL at
        // position 9.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPost_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPost_id());
        }
        if (value.getPost_date() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPost_date());
        }
        if (value.getPost_title() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPost_title());
        }
        if (value.getPost_content() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPost_content());
        }
        if (value.getPost_image() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPost_image());
        }
        if (value.getPost_status() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPost_status());
        }
        if (value.getPost_type() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPost_type());
        }
        if (value.getPost_parent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPost_parent());
        }
      }
    };
    this.__insertionAdapterOfTableFavorites = new EntityInsertionAdapter<TableFavorites>(__db) {
      @Override
      public String createQuery() {
        // Same column list and bind order as table_posts, so both tables receive identical rows.
        return "INSERT OR REPLACE INTO `table_favorites` (`id`,`post_id`,`post_date`,`post_title`,`post_content`,`post_image`,`post_status`,`post_type`,`post_parent`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableFavorites value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPost_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPost_id());
        }
        if (value.getPost_date() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPost_date());
        }
        if (value.getPost_title() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPost_title());
        }
        if (value.getPost_content() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPost_content());
        }
        if (value.getPost_image() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPost_image());
        }
        if (value.getPost_status() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPost_status());
        }
        if (value.getPost_type() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPost_type());
        }
        if (value.getPost_parent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getPost_parent());
        }
      }
    };
    this.__preparedStmtOfDeletePost = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row whose post_id equals the bound value, which may match no rows or
        // several.
        final String _query = "DELETE FROM table_posts WHERE post_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFavorites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_favorites WHERE post_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllPosts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so one statement clears the whole table.
        final String _query = "DELETE FROM table_posts";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllFavorites = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM table_favorites";
        return _query;
      }
    };
  }

  @Override
  public void insertPost(final TablePosts tablePosts) {
    // Room check that rejects this blocking call when made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The insert runs inside a transaction: if it throws, setTransactionSuccessful is skipped and
    // endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTablePosts.insert(tablePosts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFavorites(final TableFavorites tableFavorites) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTableFavorites.insert(tableFavorites);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePost(final int post_id) {
    __db.assertNotSuspendingTransaction();
    // Binding happens before the transaction begins and only execution runs inside it; release in
    // finally returns the statement even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePost.acquire();
    int _argIndex = 1;
    // post_id is an int widened to long, the only integer type bindLong takes.
    _stmt.bindLong(_argIndex, post_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Both steps run on success and failure alike; without release the shared statement would
      // stay checked out.
      __db.endTransaction();
      __preparedStmtOfDeletePost.release(_stmt);
    }
  }

  @Override
  public void deleteFavorites(final int post_id) {
    // Same flow as deletePost but against table_favorites, with its own shared statement.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavorites.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, post_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFavorites.release(_stmt);
    }
  }

  @Override
  public void removeAllPosts() {
    // Same acquire, transaction and release pattern, with nothing to bind.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllPosts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllPosts.release(_stmt);
    }
  }

  @Override
  public void removeAllFavorites() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllFavorites.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllFavorites.release(_stmt);
    }
  }

  @Override
  public List<TablePosts> getPosts(final String filter) {
    // The filter is wrapped as %filter% so it matches anywhere in title or content; with filter
    // "sea", titles "Sea Cave" and "deep sea" both match, since SQLite LIKE ignores ASCII case. An
    // empty filter gives '%%' and matches every non-null title or content, while a null filter
    // makes the concatenation NULL so no row matches. Results ascend by post_date, compared as
    // text.
    final String _sql = "SELECT * FROM table_posts WHERE post_title LIKE  '%'||?||'%' OR post_content LIKE  '%'||?||'%' ORDER BY post_date ASC";
    // Pooled query with two argument slots, one per placeholder; released in finally so it returns
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    // The same filter is bound again because the SQL has two separate placeholders.
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    __db.assertNotSuspendingTransaction();
    // Blocking query on the caller's thread; the cursor must be closed, which the finally block
    // does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the order of SELECT * does
      // not matter; a missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
      final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "post_date");
      final int _cursorIndexOfPostTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "post_title");
      final int _cursorIndexOfPostContent = CursorUtil.getColumnIndexOrThrow(_cursor, "post_content");
      final int _cursorIndexOfPostImage = CursorUtil.getColumnIndexOrThrow(_cursor, "post_image");
      final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
      final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
      final int _cursorIndexOfPostParent = CursorUtil.getColumnIndexOrThrow(_cursor, "post_parent");
      // Presized to the row count so the list need not grow while filling; no match yields an
      // empty list, not null.
      final List<TablePosts> _result = new ArrayList<TablePosts>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TablePosts _item;
        _item = new TablePosts();
        final Integer _tmpId;
        // Each nullable column is tested first, since getInt on NULL would return 0 and hide the
        // difference between absent and zero.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpPost_id;
        if (_cursor.isNull(_cursorIndexOfPostId)) {
          _tmpPost_id = null;
        } else {
          _tmpPost_id = _cursor.getInt(_cursorIndexOfPostId);
        }
        _item.setPost_id(_tmpPost_id);
        final String _tmpPost_date;
        if (_cursor.isNull(_cursorIndexOfPostDate)) {
          _tmpPost_date = null;
        } else {
          _tmpPost_date = _cursor.getString(_cursorIndexOfPostDate);
        }
        _item.setPost_date(_tmpPost_date);
        final String _tmpPost_title;
        if (_cursor.isNull(_cursorIndexOfPostTitle)) {
          _tmpPost_title = null;
        } else {
          _tmpPost_title = _cursor.getString(_cursorIndexOfPostTitle);
        }
        _item.setPost_title(_tmpPost_title);
        final String _tmpPost_content;
        if (_cursor.isNull(_cursorIndexOfPostContent)) {
          _tmpPost_content = null;
        } else {
          _tmpPost_content = _cursor.getString(_cursorIndexOfPostContent);
        }
        _item.setPost_content(_tmpPost_content);
        final String _tmpPost_image;
        if (_cursor.isNull(_cursorIndexOfPostImage)) {
          _tmpPost_image = null;
        } else {
          _tmpPost_image = _cursor.getString(_cursorIndexOfPostImage);
        }
        _item.setPost_image(_tmpPost_image);
        final String _tmpPost_status;
        if (_cursor.isNull(_cursorIndexOfPostStatus)) {
          _tmpPost_status = null;
        } else {
          _tmpPost_status = _cursor.getString(_cursorIndexOfPostStatus);
        }
        _item.setPost_status(_tmpPost_status);
        final String _tmpPost_type;
        if (_cursor.isNull(_cursorIndexOfPostType)) {
          _tmpPost_type = null;
        } else {
          _tmpPost_type = _cursor.getString(_cursorIndexOfPostType);
        }
        _item.setPost_type(_tmpPost_type);
        final Integer _tmpPost_parent;
        if (_cursor.isNull(_cursorIndexOfPostParent)) {
          _tmpPost_parent = null;
        } else {
          _tmpPost_parent = _cursor.getInt(_cursorIndexOfPostParent);
        }
        _item.setPost_parent(_tmpPost_parent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TablePosts> getFavorites(final String filter) {
    // Same filtering and ordering as getPosts but over table_favorites, with rows still mapped
    // into TablePosts objects.
    final String _sql = "SELECT * FROM table_favorites WHERE post_title LIKE  '%'||?||'%' OR post_content LIKE  '%'||?||'%' ORDER BY post_date ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    _argIndex = 2;
    if (filter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filter);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "post_id");
      final int _cursorIndexOfPostDate = CursorUtil.getColumnIndexOrThrow(_cursor, "post_date");
      final int _cursorIndexOfPostTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "post_title");
      final int _cursorIndexOfPostContent = CursorUtil.getColumnIndexOrThrow(_cursor, "post_content");
      final int _cursorIndexOfPostImage = CursorUtil.getColumnIndexOrThrow(_cursor, "post_image");
      final int _cursorIndexOfPostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "post_status");
      final int _cursorIndexOfPostType = CursorUtil.getColumnIndexOrThrow(_cursor, "post_type");
      final int _cursorIndexOfPostParent = CursorUtil.getColumnIndexOrThrow(_cursor, "post_parent");
      final List<TablePosts> _result = new ArrayList<TablePosts>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TablePosts _item;
        _item = new TablePosts();
        final Integer _tmpId;
        // Same null-preserving mapping as getPosts, column by column.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final Integer _tmpPost_id;
        if (_cursor.isNull(_cursorIndexOfPostId)) {
          _tmpPost_id = null;
        } else {
          _tmpPost_id = _cursor.getInt(_cursorIndexOfPostId);
        }
        _item.setPost_id(_tmpPost_id);
        final String _tmpPost_date;
        if (_cursor.isNull(_cursorIndexOfPostDate)) {
          _tmpPost_date = null;
        } else {
          _tmpPost_date = _cursor.getString(_cursorIndexOfPostDate);
        }
        _item.setPost_date(_tmpPost_date);
        final String _tmpPost_title;
        if (_cursor.isNull(_cursorIndexOfPostTitle)) {
          _tmpPost_title = null;
        } else {
          _tmpPost_title = _cursor.getString(_cursorIndexOfPostTitle);
        }
        _item.setPost_title(_tmpPost_title);
        final String _tmpPost_content;
        if (_cursor.isNull(_cursorIndexOfPostContent)) {
          _tmpPost_content = null;
        } else {
          _tmpPost_content = _cursor.getString(_cursorIndexOfPostContent);
        }
        _item.setPost_content(_tmpPost_content);
        final String _tmpPost_image;
        if (_cursor.isNull(_cursorIndexOfPostImage)) {
          _tmpPost_image = null;
        } else {
          _tmpPost_image = _cursor.getString(_cursorIndexOfPostImage);
        }
        _item.setPost_image(_tmpPost_image);
        final String _tmpPost_status;
        if (_cursor.isNull(_cursorIndexOfPostStatus)) {
          _tmpPost_status = null;
        } else {
          _tmpPost_status = _cursor.getString(_cursorIndexOfPostStatus);
        }
        _item.setPost_status(_tmpPost_status);
        final String _tmpPost_type;
        if (_cursor.isNull(_cursorIndexOfPostType)) {
          _tmpPost_type = null;
        } else {
          _tmpPost_type = _cursor.getString(_cursorIndexOfPostType);
        }
        _item.setPost_type(_tmpPost_type);
        final Integer _tmpPost_parent;
        if (_cursor.isNull(_cursorIndexOfPostParent)) {
          _tmpPost_parent = null;
        } else {
          _tmpPost_parent = _cursor.getInt(_cursorIndexOfPostParent);
        }
        _item.setPost_parent(_tmpPost_parent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getPostsCount() {
    // COUNT(id) counts only rows with a non-null id, and this aggregate returns one row even on an
    // empty table, so it yields 0 there.
    final String _sql = "SELECT COUNT(id) FROM table_posts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getFavorits(final int post_id) {
    // Returns the id of the first favorites row with this post_id, or 0 when none exists; with no
    // ORDER BY, which of several matching rows comes first is not fixed. For example, post_id 42
    // with no favorite gives 0.
    final String _sql = "SELECT id FROM table_favorites WHERE post_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, post_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Reads without an isNull check, so a NULL id would also come back as 0.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because no query here needs a type converter.
    return Collections.emptyList();
  }
}
