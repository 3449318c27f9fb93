/*
 * Builds the Room database for the dictionary. createOpenHelper wires a RoomOpenHelper delegate
 * that creates, drops, validates and opens eight tables, then hands the result to the configured
 * SQLite helper factory. When a connection opens, onOpen stores it and starts the invalidation
 * tracker, whose table list comes from createInvalidationTracker and must name the same eight
 * tables. clearAllTables empties those tables inside a transaction, and getWordDao lazily builds
 * one SearchDao_Impl shared by all callers. The schema in createAllTables, the expectations in
 * onValidateSchema and the identity string written to room_master_table have to stay in step, or
 * an existing file is rejected on open.
 */
package com.mellabex.simpledictionary;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.search.SearchDao;
import app.search.SearchDao_Impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Room's base class calls createOpenHelper and createInvalidationTracker while it initializes, so
 * this subclass must supply both before any query runs.
 */
public final class MyDatabase_Impl extends MyDatabase {
    /**
     * Volatile so the unlocked null check in getWordDao sees a fully built SearchDao_Impl;
     * getWordDao itself writes the field only while holding the lock.
     */
    public volatile SearchDao dictionaryDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) fixes the schema version at 1. The two strings after the delegate are what
        // RoomOpenHelper compares against room_master_table, and the first must equal the value
        // createAllTables inserts.
        RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // A row is unique only on the whole triple, so the same morphid may appear with
                // several words and parts of speech.
                db.execSQL("CREATE TABLE IF NOT EXISTS `morphmaps` (`wordid` INTEGER NOT NULL, `pos` TEXT NOT NULL, `morphid` INTEGER NOT NULL, PRIMARY KEY(`morphid`, `pos`, `wordid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `morphs` (`morphid` INTEGER NOT NULL, `morph` TEXT NOT NULL, PRIMARY KEY(`morphid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `samples` (`synsetid` INTEGER NOT NULL, `sampleid` INTEGER NOT NULL, `sample` TEXT NOT NULL, PRIMARY KEY(`synsetid`, `sampleid`))");
                // casedwordid, senseid, tagcount and sensekey are the only nullable columns in
                // this table, and onValidateSchema marks exactly those four with notNull false.
                db.execSQL("CREATE TABLE IF NOT EXISTS `senses` (`wordid` INTEGER NOT NULL, `casedwordid` INTEGER, `synsetid` INTEGER NOT NULL, `senseid` INTEGER, `sensenum` INTEGER NOT NULL, `lexid` INTEGER NOT NULL, `tagcount` INTEGER, `sensekey` TEXT, PRIMARY KEY(`wordid`, `synsetid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `synsets` (`synsetid` INTEGER NOT NULL, `pos` TEXT NOT NULL, `lexdomainid` INTEGER NOT NULL, `definition` TEXT, PRIMARY KEY(`synsetid`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `words` (`wordid` INTEGER NOT NULL, `lemma` TEXT NOT NULL, PRIMARY KEY(`wordid`))");
                // starred and history use an AUTOINCREMENT id, so SQLite does not reuse the id of
                // a deleted row; the other six tables declare no AUTOINCREMENT.
                db.execSQL("CREATE TABLE IF NOT EXISTS `starred` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wordid` INTEGER NOT NULL, `synsetid` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `wordid` INTEGER NOT NULL)");
                // room_master_table holds a single row with id 42; INSERT OR REPLACE keeps it at
                // one row if this runs again.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84d8ca65a7628b86ba257a2a67d89eb0')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops the same eight tables that createAllTables creates and leaves
                // room_master_table in place; it is used when the schema is rebuilt from scratch.
                db.execSQL("DROP TABLE IF EXISTS `morphmaps`");
                db.execSQL("DROP TABLE IF EXISTS `morphs`");
                db.execSQL("DROP TABLE IF EXISTS `samples`");
                db.execSQL("DROP TABLE IF EXISTS `senses`");
                db.execSQL("DROP TABLE IF EXISTS `synsets`");
                db.execSQL("DROP TABLE IF EXISTS `words`");
                db.execSQL("DROP TABLE IF EXISTS `starred`");
                db.execSQL("DROP TABLE IF EXISTS `history`");
                // Each registered entry is only checked here and never called, unlike in onOpen(). A
                // null entry throws NullPointerException and stops the loop.
                List<? extends RoomDatabase.Callback> _callbacks = MyDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // each registered callback must be non-null
                        Objects.requireNonNull(MyDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            // Called after createAllTables on a new file. Like dropAllTables, it only checks each
            // registered entry for null and invokes none of them.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List<? extends RoomDatabase.Callback> _callbacks = MyDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // each registered callback must be non-null
                        Objects.requireNonNull(MyDatabase_Impl.this.mCallbacks.get(_i));
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored and passed to internalInitInvalidationTracker(db) before any registered callback
                // receives it.
                MyDatabase_Impl.this.mDatabase = db;
                MyDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> _callbacks = MyDatabase_Impl.this.mCallbacks;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        // Each callback receives the same connection object that was just stored
                        // in mDatabase; a null entry throws NullPointerException here.
                        _callbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // After any migration, drops full-text-search sync triggers left in the file;
                // onPreMigrate does nothing before the migration.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Every table is checked the same way: an expected TableInfo is built from its
                // columns plus empty foreign-key and index sets, then compared with TableInfo.read
                // from the file. The fourth Column argument is the 1-based position in the primary
                // key, or 0 when the column is not part of it. For morphmaps that gives morphid 1,
                // pos 2 and wordid 3, matching PRIMARY KEY(morphid, pos, wordid).
                final HashMap _columnsMorphmaps = new HashMap(3);
                _columnsMorphmaps.put("wordid", new TableInfo.Column("wordid", "INTEGER", true, 3, null, 1));
                _columnsMorphmaps.put("pos", new TableInfo.Column("pos", "TEXT", true, 2, null, 1));
                _columnsMorphmaps.put("morphid", new TableInfo.Column("morphid", "INTEGER", true, 1, null, 1));
                final HashSet _foreignKeysMorphmaps = new HashSet(0);
                final HashSet _indicesMorphmaps = new HashSet(0);
                final TableInfo _infoMorphmaps = new TableInfo("morphmaps", _columnsMorphmaps, _foreignKeysMorphmaps, _indicesMorphmaps);
                final TableInfo _existingMorphmaps = TableInfo.read(db, "morphmaps");
                // Returns at the first mismatch, so a failure reports only one table; the message
                // names the table and its entity class, then the expected and found descriptions.
                if (!_infoMorphmaps.equals(_existingMorphmaps)) {
                    return new RoomOpenHelper.ValidationResult(false, "morphmaps(com.mellabex.simpledictionary.MorphMaps).\n"
                            + " Expected:\n" + _infoMorphmaps + "\n"
                            + " Found:\n" + _existingMorphmaps);
                }
                final HashMap _columnsMorphs = new HashMap(2);
                _columnsMorphs.put("morphid", new TableInfo.Column("morphid", "INTEGER", true, 1, null, 1));
                _columnsMorphs.put("morph", new TableInfo.Column("morph", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysMorphs = new HashSet(0);
                final HashSet _indicesMorphs = new HashSet(0);
                final TableInfo _infoMorphs = new TableInfo("morphs", _columnsMorphs, _foreignKeysMorphs, _indicesMorphs);
                final TableInfo _existingMorphs = TableInfo.read(db, "morphs");
                if (!_infoMorphs.equals(_existingMorphs)) {
                    return new RoomOpenHelper.ValidationResult(false, "morphs(com.mellabex.simpledictionary.Morphs).\n"
                            + " Expected:\n" + _infoMorphs + "\n"
                            + " Found:\n" + _existingMorphs);
                }
                // Key positions follow PRIMARY KEY(synsetid, sampleid): synsetid is 1, sampleid is
                // 2 and sample is 0.
                final HashMap _columnsSamples = new HashMap(3);
                _columnsSamples.put("synsetid", new TableInfo.Column("synsetid", "INTEGER", true, 1, null, 1));
                _columnsSamples.put("sampleid", new TableInfo.Column("sampleid", "INTEGER", true, 2, null, 1));
                _columnsSamples.put("sample", new TableInfo.Column("sample", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysSamples = new HashSet(0);
                final HashSet _indicesSamples = new HashSet(0);
                final TableInfo _infoSamples = new TableInfo("samples", _columnsSamples, _foreignKeysSamples, _indicesSamples);
                final TableInfo _existingSamples = TableInfo.read(db, "samples");
                if (!_infoSamples.equals(_existingSamples)) {
                    return new RoomOpenHelper.ValidationResult(false, "samples(com.mellabex.simpledictionary.Samples).\n"
                            + " Expected:\n" + _infoSamples + "\n"
                            + " Found:\n" + _existingSamples);
                }
                // Key positions follow PRIMARY KEY(wordid, synsetid): wordid is 1 and synsetid is
                // 2. The four nullable columns carry notNull false.
                final HashMap _columnsSenses = new HashMap(8);
                _columnsSenses.put("wordid", new TableInfo.Column("wordid", "INTEGER", true, 1, null, 1));
                _columnsSenses.put("casedwordid", new TableInfo.Column("casedwordid", "INTEGER", false, 0, null, 1));
                _columnsSenses.put("synsetid", new TableInfo.Column("synsetid", "INTEGER", true, 2, null, 1));
                _columnsSenses.put("senseid", new TableInfo.Column("senseid", "INTEGER", false, 0, null, 1));
                _columnsSenses.put("sensenum", new TableInfo.Column("sensenum", "INTEGER", true, 0, null, 1));
                _columnsSenses.put("lexid", new TableInfo.Column("lexid", "INTEGER", true, 0, null, 1));
                _columnsSenses.put("tagcount", new TableInfo.Column("tagcount", "INTEGER", false, 0, null, 1));
                _columnsSenses.put("sensekey", new TableInfo.Column("sensekey", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysSenses = new HashSet(0);
                final HashSet _indicesSenses = new HashSet(0);
                final TableInfo _infoSenses = new TableInfo("senses", _columnsSenses, _foreignKeysSenses, _indicesSenses);
                final TableInfo _existingSenses = TableInfo.read(db, "senses");
                if (!_infoSenses.equals(_existingSenses)) {
                    return new RoomOpenHelper.ValidationResult(false, "senses(com.mellabex.simpledictionary.Senses).\n"
                            + " Expected:\n" + _infoSenses + "\n"
                            + " Found:\n" + _existingSenses);
                }
                final HashMap _columnsSynsets = new HashMap(4);
                _columnsSynsets.put("synsetid", new TableInfo.Column("synsetid", "INTEGER", true, 1, null, 1));
                _columnsSynsets.put("pos", new TableInfo.Column("pos", "TEXT", true, 0, null, 1));
                _columnsSynsets.put("lexdomainid", new TableInfo.Column("lexdomainid", "INTEGER", true, 0, null, 1));
                _columnsSynsets.put("definition", new TableInfo.Column("definition", "TEXT", false, 0, null, 1));
                final HashSet _foreignKeysSynsets = new HashSet(0);
                final HashSet _indicesSynsets = new HashSet(0);
                final TableInfo _infoSynsets = new TableInfo("synsets", _columnsSynsets, _foreignKeysSynsets, _indicesSynsets);
                final TableInfo _existingSynsets = TableInfo.read(db, "synsets");
                if (!_infoSynsets.equals(_existingSynsets)) {
                    return new RoomOpenHelper.ValidationResult(false, "synsets(com.mellabex.simpledictionary.Synsets).\n"
                            + " Expected:\n" + _infoSynsets + "\n"
                            + " Found:\n" + _existingSynsets);
                }
                final HashMap _columnsWords = new HashMap(2);
                _columnsWords.put("wordid", new TableInfo.Column("wordid", "INTEGER", true, 1, null, 1));
                _columnsWords.put("lemma", new TableInfo.Column("lemma", "TEXT", true, 0, null, 1));
                final HashSet _foreignKeysWords = new HashSet(0);
                final HashSet _indicesWords = new HashSet(0);
                final TableInfo _infoWords = new TableInfo("words", _columnsWords, _foreignKeysWords, _indicesWords);
                final TableInfo _existingWords = TableInfo.read(db, "words");
                if (!_infoWords.equals(_existingWords)) {
                    return new RoomOpenHelper.ValidationResult(false, "words(com.mellabex.simpledictionary.Words).\n"
                            + " Expected:\n" + _infoWords + "\n"
                            + " Found:\n" + _existingWords);
                }
                // The AUTOINCREMENT id is the only key column, at position 1; wordid and synsetid
                // have position 0.
                final HashMap _columnsStarred = new HashMap(3);
                _columnsStarred.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsStarred.put("wordid", new TableInfo.Column("wordid", "INTEGER", true, 0, null, 1));
                _columnsStarred.put("synsetid", new TableInfo.Column("synsetid", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysStarred = new HashSet(0);
                final HashSet _indicesStarred = new HashSet(0);
                final TableInfo _infoStarred = new TableInfo("starred", _columnsStarred, _foreignKeysStarred, _indicesStarred);
                final TableInfo _existingStarred = TableInfo.read(db, "starred");
                if (!_infoStarred.equals(_existingStarred)) {
                    return new RoomOpenHelper.ValidationResult(false, "starred(com.mellabex.simpledictionary.Starred).\n"
                            + " Expected:\n" + _infoStarred + "\n"
                            + " Found:\n" + _existingStarred);
                }
                final HashMap _columnsHistory = new HashMap(2);
                _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsHistory.put("wordid", new TableInfo.Column("wordid", "INTEGER", true, 0, null, 1));
                final HashSet _foreignKeysHistory = new HashSet(0);
                final HashSet _indicesHistory = new HashSet(0);
                final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
                final TableInfo _existingHistory = TableInfo.read(db, "history");
                if (!_infoHistory.equals(_existingHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "history(com.mellabex.simpledictionary.History).\n"
                            + " Expected:\n" + _infoHistory + "\n"
                            + " Found:\n" + _existingHistory);
                }
                // Reached only when all eight tables match; a null message goes with a valid
                // result.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "84d8ca65a7628b86ba257a2a67d89eb0", "8972016deb062b2c5e157007d3ff2327");
        // A null context throws IllegalArgumentException before any helper is created. The name
        // may be null, which SQLite open helpers treat as an in-memory database.
        final Context _context = configuration.context;
        final String _name = configuration.name;
        if (_context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        // The factory from the configuration builds the actual opener, and _openCallback receives
        // its create, open and migration events.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, _name, _openCallback, false, false);
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Empties all eight tables in one transaction.
     */
    @Override
    public void clearAllTables() {
        // The writable database is fetched before the transaction starts. If any DELETE throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls back all eight
        // deletions.
        final SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            // The order of deletion does not matter because no foreign keys are declared between
            // these tables.
            for (String _table : new String[]{"morphmaps", "morphs", "samples", "senses", "synsets", "words", "starred", "history"}) {
                _db.execSQL("DELETE FROM `" + _table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so both maps are empty. The eight names that
        // follow are the tables whose changes the tracker reports, matching those built in
        // createAllTables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "morphmaps","morphs","samples","senses","synsets","words","starred","history");
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // SearchDao is registered with an empty list, meaning it needs no type converters.
        _typeConvertersMap.put(SearchDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    /**
     * Double-checked lazy creation. Once the field is set, the lock is skipped; the second check
     * under the lock stops two threads from each building a SearchDao_Impl. Every later call
     * returns the same instance.
     */
    @Override
    public SearchDao getWordDao() {
        if (dictionaryDao != null) {
            return dictionaryDao;
        } else {
            synchronized(this) {
                if(dictionaryDao == null) {
                    dictionaryDao = new SearchDao_Impl(this);
                }
                return dictionaryDao;
            }
        }
    }
}
