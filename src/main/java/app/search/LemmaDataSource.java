package app.search;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns paged history rows into HistoryItems. The query must return a lemma column.
 */
public class LemmaDataSource extends f.t.s.a<HistoryItem> {
  public LemmaDataSource(f.r.p.b<Integer, HistoryItem> factory, f.t.j db, f.t.l query,
      boolean inTransaction, boolean registerObserver, String... tables) {
    super(db, query, inTransaction, registerObserver, tables);
  }

  @Override
  public List<HistoryItem> c(Cursor cursor) {
    final int _cursorIndexOfLemma = f.s.a.v(cursor, "lemma");
    final List<HistoryItem> _result = new ArrayList<HistoryItem>(cursor.getCount());
      while(cursor.moveToNext()) {
        final HistoryItem _item;
        final String _tmpLemma;
      // A NULL lemma becomes a null word, not an empty string.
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
