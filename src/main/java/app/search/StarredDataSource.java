/*
 * Turns each page of rows that Room's limit-offset paging loads into StarredResultItem objects,
 * one per row, reading the lemma and definition columns by name. A NULL in either column becomes a
 * null field. SearchDao_Impl.getStarredItems builds it over the starred, words and synsets tables.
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

public class StarredDataSource extends LimitOffsetDataSource<StarredResultItem> {
    public StarredDataSource(DataSource.Factory<Integer, StarredResultItem> factory, RoomDatabase db, RoomSQLiteQuery query,
            boolean inTransaction, boolean registerObserver, String... tables) {
        super(db, query, inTransaction, registerObserver, tables);
    }

    @Override
    public List<StarredResultItem> convertRows(Cursor cursor) {
        // getColumnIndexOrThrow throws if the query lacks either column, so a renamed column fails
        // when the page loads instead of reading the wrong data.
        final int _cursorIndexOfLemma = CursorUtil.getColumnIndexOrThrow(cursor, "lemma");
        final int _cursorIndexOfDefinition = CursorUtil.getColumnIndexOrThrow(cursor, "definition");
        final List<StarredResultItem> _result = new ArrayList<StarredResultItem>(cursor.getCount());
        String _tmpDefinition;
        while(cursor.moveToNext()) {
            final StarredResultItem _item;
            final String _tmpLemma;
            if (cursor.isNull(_cursorIndexOfLemma)) {
                _tmpLemma = null;
            } else {
                _tmpLemma = cursor.getString(_cursorIndexOfLemma);
            }

            // _tmpDefinition is declared outside the loop, so it must be reset to null on every
            // row. Without the reset, a NULL definition would keep the previous row's text.
            _tmpDefinition = null;
            if (!cursor.isNull(_cursorIndexOfDefinition)) {
                _tmpDefinition = cursor.getString(_cursorIndexOfDefinition);
            }
            _item = new StarredResultItem(_tmpLemma,_tmpDefinition);
            _result.add(_item);
        }
        return _result;
    }

}
