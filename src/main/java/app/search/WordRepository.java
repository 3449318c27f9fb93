/*
 * Holds the DAO and, once at construction, takes its starred-item and history-id LiveData queries
 * for observers to share.
 */
package app.search;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WordRepository {

    public final SearchDao dao;
    public LiveData<List<StarItem>> starItems;
    public LiveData<List<Integer>> historyWordIds;

    public WordRepository(SearchDao dao) {
        // Throws at once on a null dao.
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;

        this.starItems = dao.getStarItems();
        this.historyWordIds = dao.getHistoryWordIds();
    }
}
