package f.s;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Room's cursor helper under the short name that the DAO classes call.
 */
public final class a {
    public static int v(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
