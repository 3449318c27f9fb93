/*
 * Turns each page of rows that Room's limit-offset paging loads into HistoryItem objects, one per
 * row, built from the lemma column alone. A NULL lemma gives a HistoryItem holding null.
 * SearchDao_Impl.getHistoryItems creates it.
 */
package app.search;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

public class LemmaDataSource extends LimitOffsetDataSource<HistoryItem> {
  public LemmaDataSource(DataSource.Factory<Integer, HistoryItem> factory, RoomDatabase db, RoomSQLiteQuery query,
      boolean inTransaction, boolean registerObserver, String... tables) {
    super(db, query, inTransaction, registerObserver, tables);
  }

  @Override
  public List<HistoryItem> convertRows(Cursor cursor) {
    // Throws if the query has no lemma column, rather than reading some other column.
    final int _cursorIndexOfLemma = CursorUtil.getColumnIndexOrThrow(cursor, "lemma");
    final List<HistoryItem> _result = new ArrayList<HistoryItem>(cursor.getCount());
      while(cursor.moveToNext()) {
        final HistoryItem _item;
        final String _tmpLemma;
      if (cursor.isNull(_cursorIndexOfLemma)) {
          _tmpLemma = null;
      } else {
          _tmpLemma = cursor.getString(_cursorIndexOfLemma);
        }
        _item = new HistoryItem(_tmpLemma);
        _result.add(_item);
      }
      return _result;
  }
}
