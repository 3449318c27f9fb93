/*
 * Reads and writes a dictionary database (words, synsets, senses, samples) and the user's starred
 * and history tables through Room. Each write method asserts it is off the main thread and opens a
 * transaction. It marks the transaction successful only after its statement has run, and ends it
 * in a finally block; writes that use a shared statement acquire it first and release it
 * afterwards. One-shot reads bind arguments to a pooled RoomSQLiteQuery, map the cursor rows to
 * values, and close the cursor and release the query in finally. Paged lists hand their query to
 * LemmaDataSource or StarredDataSource, and the LiveData reads rerun whenever the invalidation
 * tracker reports a change to their table.
 */
package app.search;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LegacyPagingSource;
import androidx.paging.PagingSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchDao_Impl implements app.search.SearchDao {
  /**
   * Every statement, transaction, query and invalidation tracker used in this class comes from
   * this database.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<app.search.StarItem> __insertionAdapterOfStarItem;

  /**
   * Writes only wordid, so SQLite fills every other history column itself.
   */
  public final EntityInsertionAdapter<app.search.HistoryWordId> __insertionAdapterOfHistoryWordId;

  /**
   * Each SharedSQLiteStatement below is a single statement reused across calls. A method takes it
   * with acquire() and must give it back with release().
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteStarred;

  public final SharedSQLiteStatement __preparedStmtOfDeleteHistory;

  public final SharedSQLiteStatement __preparedStmtOfClearHistory;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public final SharedSQLiteStatement __preparedStmtOfSaveWord;

  public SearchDao_Impl(RoomDatabase __db) {
    // The statements are defined once here and shared by all calls. The insertion adapters bind
    // their values from the entity passed to insert.
    this.__db = __db;
    // INSERT OR ABORT: a row that breaks a table constraint fails the statement, and the exception
    // propagates out of insertStar.
    this.__insertionAdapterOfStarItem = new EntityInsertionAdapter<app.search.StarItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `starred` (`wordid`,`synsetid`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, app.search.StarItem value) {
        stmt.bindLong(1, value.wordId);
        stmt.bindLong(2, value.synsetId);
      }
    };
    this.__insertionAdapterOfHistoryWordId = new EntityInsertionAdapter<app.search.HistoryWordId>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `history` (`wordid`) VALUES (?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, app.search.HistoryWordId value) {
        stmt.bindLong(1, value.wordId);
      }
    };
    // Removes every starred row with this wordid and synsetid pair. deleteStar is the method
    // that runs it.
    this.__preparedStmtOfDeleteStarred = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from starred WHERE wordid = ? and synsetid = ?";
        return _query;
      }
    };
    // Matches history.id, the row's own key, not its wordid. deleteHistoryItem runs it.
    this.__preparedStmtOfDeleteHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from history where id = ?";
        return _query;
      }
    };
    // Has no WHERE clause, so it empties history. clearHistory runs it.
    this.__preparedStmtOfClearHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from history";
        return _query;
      }
    };
    // Matches starred.id, the row key, unlike the wordid and synsetid pair used above.
    // deleteStarItem runs it.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from starred where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSaveWord = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A plain INSERT with no column list, so values go in by the table's column order. A
        // constraint conflict falls under SQLite's default ABORT, and insertStarItem then throws.
        final String _query = "INSERT INTO starred VALUES (?, ?, ?)";
        return _query;
      }
    };
  }

  @Override
  public void insertStar(final StarItem starItem) {
    // These two asserts make Room throw before any work is done if this runs on the main thread
    // (unless the database allows that) or inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    // setTransactionSuccessful() is reached only when the insert did not throw; endTransaction()
    // runs either way.
    try {
      __insertionAdapterOfStarItem.insert(starItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRecord(final HistoryWordId record) {
    __db.assertNotSuspendingTransaction();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Nothing here checks for an earlier row with the same wordid. Whether looking up a word
      // again adds a second history row depends on the history table's constraints, and a violated
      // constraint aborts and throws.
      __insertionAdapterOfHistoryWordId.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Takes starred.id, the key that getIndexAtPosition returns for a list position. An id that
   * matches no row deletes nothing.
   */
  @Override
  public void deleteStarItem(final int id) {
    __db.assertNotSuspendingTransaction();
    // The statement from acquire() is handed back to release() in the finally block, so that
    // happens even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Inserts a starred row. id, wordId and synsetId go to the first, second and third columns, in
   * that order.
   */
  @Override
  public void insertStarItem(final int id, final int wordId, final int synsetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveWord.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, wordId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, synsetId);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // executeInsert returns the new row's id, and this method drops it.
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSaveWord.release(_stmt);
    }
  }

  /**
   * Deletes from starred every row of this wordid and synsetid.
   */
  @Override
  public void deleteStar(final int wordId, final int synsetId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStarred.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, wordId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, synsetId);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteStarred.release(_stmt);
    }
  }

  /**
   * Takes history.id, as getHistoryItemAt returns it for a position. An unknown id deletes
   * nothing.
   */
  @Override
  public void deleteHistoryItem(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteHistory.release(_stmt);
    }
  }

  /**
   * Runs the shared delete with no arguments bound. Only history is touched, and starred rows
   * stay.
   */
  @Override
  public void clearHistory() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearHistory.acquire();
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearHistory.release(_stmt);
    }
  }

  /**
   * Pages the lemma of every history row, newest first by history.id. The inner join leaves out
   * history rows whose wordid has no words row, and a word appears once for each history row that
   * holds it.
   */
  @Override
  public PagingSource<Integer, HistoryItem> getHistoryItems() {
    final String _sql = "SELECT lemma from words INNER JOin history ON words.wordid = history.wordid ORDER BY history.id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final DataSource.Factory<Integer, HistoryItem> _result = new DataSource.Factory<Integer, HistoryItem>() {
      @Override
      public LimitOffsetDataSource<HistoryItem> create() {
        // LemmaDataSource.convertRows turns each loaded row into a HistoryItem, and words and
        // history are the tables passed to it.
        return new LemmaDataSource(this, __db, _statement, false, false, "words","history");
      }
    };
    final CoroutineDispatcher fetchDispatcher = Dispatchers.getIO();
    // create() is called once here, and LegacyPagingSource runs that one data source's loads on
    // the IO dispatcher.
    return new LegacyPagingSource<>(fetchDispatcher, _result.create());
  }

  /**
   * Pages each starred row as its lemma and synset definition, newest star first. The inner joins
   * drop any starred row whose word or synset is missing.
   */
  @Override
  public PagingSource<Integer, StarredResultItem> getStarredItems() {
    final String _sql = "SELECT words.lemma,synsets.definition from starred INNER JOIN words on words.wordid = starred.wordid INNER JOIN synsets on synsets.synsetid = starred.synsetid order by starred.id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final DataSource.Factory<Integer, StarredResultItem> _result = new DataSource.Factory<Integer, StarredResultItem>() {
      @Override
      public LimitOffsetDataSource<StarredResultItem> create() {
        return new StarredDataSource(this, __db, _statement, false, false, "starred","words","synsets");
      }
    };
    final CoroutineDispatcher fetchDispatcher = Dispatchers.getIO();
    return new LegacyPagingSource<>(fetchDispatcher, _result.create());
  }

  @Override
  public LiveData<List<Integer>> getHistoryWordIds() {
    final String _sql = "SELECT wordid from history";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData reruns call() every time the history table changes, so the query cannot be
    // released after a single run. It is released only when this Callable is finalized. false
    // means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"history"}, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The capacity is preset from getCount, so the list never needs to grow while it fills.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // A NULL wordid becomes a null element rather than a number.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<StarItem>> getStarItems() {
    final String _sql = "SELECT all wordid,synsetid from starred";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Follows the same LiveData pattern as getHistoryWordIds, but over starred. ALL keeps
    // duplicate pairs, which SQL also does by default.
    return __db.getInvalidationTracker().createLiveData(new String[]{"starred"}, false, new Callable<List<StarItem>>() {
      @Override
      public List<StarItem> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, and a missing column throws
          // instead of reading the wrong one.
          final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordid");
          final int _cursorIndexOfSynsetId = CursorUtil.getColumnIndexOrThrow(_cursor, "synsetid");
          final List<StarItem> _result = new ArrayList<StarItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final StarItem _item;
            final int _tmpWordId;
            _tmpWordId = _cursor.getInt(_cursorIndexOfWordId);
            final int _tmpSynsetId;
            _tmpSynsetId = _cursor.getInt(_cursorIndexOfSynsetId);
            _item = new StarItem(_tmpWordId,_tmpSynsetId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one starred row by its id. Returns null when no row has that id, and otherwise reads
   * only the first row.
   */
  @Override
  public StarItem getStarItem(final int id) {
    final String _sql = "SELECT wordid, synsetid from starred where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfWordId = CursorUtil.getColumnIndexOrThrow(_cursor, "wordid");
      final int _cursorIndexOfSynsetId = CursorUtil.getColumnIndexOrThrow(_cursor, "synsetid");
      final StarItem _result;
      if(_cursor.moveToFirst()) {
        final int _tmpWordId;
        _tmpWordId = _cursor.getInt(_cursorIndexOfWordId);
        final int _tmpSynsetId;
        _tmpSynsetId = _cursor.getInt(_cursorIndexOfSynsetId);
        _result = new StarItem(_tmpWordId,_tmpSynsetId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Turns a list position into a starred id, counting from the newest. With ids 3, 7 and 9, offset
   * 0 gives 9 and offset 2 gives 3. Offset 3 finds no row and gives 0, so 0 is the not-found
   * value.
   */
  @Override
  public int getIndexAtPosition(final int offset) {
    final String _sql = "SELECT id from starred ORDER BY id DESC LIMIT 1 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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
  public int getHistoryItemAt(final int offset) {
    // Same as getIndexAtPosition, but over history ids: offset 0 is the newest entry, and 0 is returned
    // when there is no such row.
    final String _sql = "SELECT id from history ORDER BY id DESC LIMIT 1 OFFSET?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  /**
   * The column aliases use Android's search suggestion column names, and CursorAdapter needs a
   * column named _id. The pattern is used as given, so the caller must supply any % wildcard:
   * "app%" matches lemmas starting with app, up to 15 of them. A null word binds NULL, and LIKE
   * NULL matches no row. The cursor is returned open, so the caller must close it.
   */
  @Override
  public Cursor searchWordCursor(final String word) {
    final String _sql = "SELECT wordid AS _id ,lemma AS suggest_text_1, lemma AS suggest_intent_data FROM words where lemma LIKE ? LIMIT 15";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    final Cursor _cursor = __db.query(_statement, null);
    return _cursor;
  }

  /**
   * Returns null both when no word has this id and when its lemma is NULL.
   */
  @Override
  public String getWord(final int id) {
    final String _sql = "SELECT lemma from words WHERE wordid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if ((_cursor.moveToFirst()) && (!_cursor.isNull(0))) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses an exact = match and returns the first matching row's wordid, or 0 when no lemma matches.
   */
  @Override
  public int findWordId(final String lemma) {
    final String _sql = "SELECT wordid from words WHERE lemma = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, lemma);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  /**
   * COUNT(*) yields one row even for an empty table, so an empty starred table gets its 0 from the
   * query itself.
   */
  @Override
  public int getStarredCount() {
    final String _sql = "SELECT COUNT(*) from starred";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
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

  /**
   * Returns null for an unknown synsetid. pos and definition may come back null, while synsetid is
   * read as an int.
   */
  @Override
  public MeaningItem getMeaning(final int synsetId) {
    final String _sql = "SELECT ALL pos,definition,synsetid FROM synsets  WHERE synsetid = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, synsetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPos = CursorUtil.getColumnIndexOrThrow(_cursor, "pos");
      final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
      final int _cursorIndexOfSynsetId = CursorUtil.getColumnIndexOrThrow(_cursor, "synsetid");
      final MeaningItem _result;
      if(_cursor.moveToFirst()) {
        final String _tmpPos;
        if (_cursor.isNull(_cursorIndexOfPos)) {
          _tmpPos = null;
        } else {
          _tmpPos = _cursor.getString(_cursorIndexOfPos);
        }
        String _tmpDefinition = null;
        if (!_cursor.isNull(_cursorIndexOfDefinition)) {
          _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
        }
        final int _tmpSynsetId;
        _tmpSynsetId = _cursor.getInt(_cursorIndexOfSynsetId);
        _result = new MeaningItem(_tmpPos,_tmpDefinition,_tmpSynsetId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to limit starred entries, in a new random order on each call: limit 5 with 3 stars
   * gives all 3, shuffled. SQLite treats a negative LIMIT as no limit.
   */
  @Override
  public List<StarredResultItem> getRandomStarred(final int limit) {
    final String _sql = "SELECT words.lemma,synsets.definition from starred INNER JOIN words on words.wordid = starred.wordid INNER JOIN synsets on synsets.synsetid = starred.synsetid order by RANDOM() LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLemma = CursorUtil.getColumnIndexOrThrow(_cursor, "lemma");
      final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
      final List<StarredResultItem> _result = new ArrayList<StarredResultItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StarredResultItem _item;
        final String _tmpLemma;
        if (_cursor.isNull(_cursorIndexOfLemma)) {
          _tmpLemma = null;
        } else {
          _tmpLemma = _cursor.getString(_cursorIndexOfLemma);
        }
        final String _tmpDefinition;
        if (_cursor.isNull(_cursorIndexOfDefinition)) {
          _tmpDefinition = null;
        } else {
          _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
        }
        _item = new StarredResultItem(_tmpLemma,_tmpDefinition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<StarredResultItem> getStarredList() {
    // Same rows as getStarredItems, newest star first, loaded all at once.
    final String _sql = "SELECT words.lemma,synsets.definition from starred INNER JOIN words on words.wordid = starred.wordid INNER JOIN synsets on synsets.synsetid = starred.synsetid order by starred.id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLemma = CursorUtil.getColumnIndexOrThrow(_cursor, "lemma");
      final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
      final List<StarredResultItem> _result = new ArrayList<StarredResultItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StarredResultItem _item;
        final String _tmpLemma;
        if (_cursor.isNull(_cursorIndexOfLemma)) {
          _tmpLemma = null;
        } else {
          _tmpLemma = _cursor.getString(_cursorIndexOfLemma);
        }
        final String _tmpDefinition;
        if (_cursor.isNull(_cursorIndexOfDefinition)) {
          _tmpDefinition = null;
        } else {
          _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
        }
        _item = new StarredResultItem(_tmpLemma,_tmpDefinition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every starred entry as lemma and definition, shuffled anew on each call. Unlike
   * getRandomStarred, it has no row limit.
   */
  @Override
  public List<StarredResultItem> getAllStarredResults() {
    final String _sql = "SELECT words.lemma,synsets.definition from starred INNER JOIN words on words.wordid = starred.wordid INNER JOIN synsets on synsets.synsetid = starred.synsetid order by RANDOM()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLemma = CursorUtil.getColumnIndexOrThrow(_cursor, "lemma");
      final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
      final List<StarredResultItem> _result = new ArrayList<StarredResultItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StarredResultItem _item;
        final String _tmpLemma;
        if (_cursor.isNull(_cursorIndexOfLemma)) {
          _tmpLemma = null;
        } else {
          _tmpLemma = _cursor.getString(_cursorIndexOfLemma);
        }
        final String _tmpDefinition;
        if (_cursor.isNull(_cursorIndexOfDefinition)) {
          _tmpDefinition = null;
        } else {
          _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
        }
        _item = new StarredResultItem(_tmpLemma,_tmpDefinition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only stars whose id is above index, shuffled. With ids 3, 7 and 9, index 7 returns
   * just the entry for 9, and index 0 returns every star with a positive id.
   */
  @Override
  public List<StarredResultItem> getStarredFromIndex(final int index) {
    final String _sql = "SELECT words.lemma,synsets.definition from starred INNER JOIN words on words.wordid = starred.wordid INNER JOIN synsets on synsets.synsetid = starred.synsetid where starred.id > ? order by RANDOM()";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, index);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLemma = CursorUtil.getColumnIndexOrThrow(_cursor, "lemma");
      final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(_cursor, "definition");
      final List<StarredResultItem> _result = new ArrayList<StarredResultItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StarredResultItem _item;
        final String _tmpLemma;
        if (_cursor.isNull(_cursorIndexOfLemma)) {
          _tmpLemma = null;
        } else {
          _tmpLemma = _cursor.getString(_cursorIndexOfLemma);
        }
        final String _tmpDefinition;
        if (_cursor.isNull(_cursorIndexOfDefinition)) {
          _tmpDefinition = null;
        } else {
          _tmpDefinition = _cursor.getString(_cursorIndexOfDefinition);
        }
        _item = new StarredResultItem(_tmpLemma,_tmpDefinition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every sample sentence of one synset, in no fixed order since the query has no ORDER
   * BY. A NULL sample becomes a null element, and an unknown synset gives an empty list.
   */
  @Override
  public List<String> getSamples(final int synsetId) {
    final String _sql = "SELECT ALL sample FROM samples where synsetid = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, synsetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every wordid that has a sense in this synset. If the synsetId came from getSynsetIds
   * for some word, that word is in the result too, because it has a sense row there.
   */
  @Override
  public List<Integer> getSynonymIds(final int synsetId) {
    final String _sql = "SELECT wordid from senses WHERE synsetid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, synsetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getSynsetIds(final int wordId) {
    // Orders a word's synsets by part of speech (n, v, a, r, then s) and by sensenum within each.
    // For example, a word with noun senses numbered 2 and 1 and a verb sense 1 gives noun 1, noun
    // 2, verb 1. A pos outside those five gets NULL from the CASE, and SQLite sorts NULL first.
    final String _sql = "SELECT senses.synsetid from senses  INNER JOIN synsets on senses.synsetid = synsets.synsetid WHERE senses.wordid = ?  ORDER BY CASE synsets.pos WHEN 'n' THEN 0  WHEN 'v' THEN 1  WHEN 'a' THEN 2  WHEN 'r' THEN 3  WHEN 's' THEN 4 END ,senses.sensenum ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, wordId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
