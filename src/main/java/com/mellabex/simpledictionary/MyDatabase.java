/*
 * A Room database prefilled from a bundled asset, reached through the companion's getDatabase,
 * which caches one instance in a volatile static field and returns it on later calls.
 */
package com.mellabex.simpledictionary;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.search.SearchDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class MyDatabase extends RoomDatabase {

  public static final MyDatabase.Companion companion = new MyDatabase.Companion((DefaultConstructorMarker) null);

  public static volatile MyDatabase instance;

  public abstract SearchDao getWordDao();

  public static final class Companion {

    public Companion(DefaultConstructorMarker marker) {
    }

    // Returns the shared database, building it on first use.
    public final MyDatabase getDatabase(Context context) {
      // The fast path reads the volatile field without taking a lock.
      MyDatabase current = MyDatabase.instance;
      if (current != null) {
        return current;
      }
      MyDatabase database;
      synchronized (this) {
        // The application context is used so the cached database does not hold on to an activity.
        RoomDatabase.Builder<MyDatabase> builder = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "database");
        // The database file is copied from the sqlite.db asset when it does not yet exist, and
        // allowMainThreadQueries lets DAO calls run on the UI thread.
        builder.createFromAsset("sqlite.db");
        builder.allowMainThreadQueries();
        database = MyDatabase.instance = builder.build();
      }
      return database;
    }
  }
}
