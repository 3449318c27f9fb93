/*
 * Declares the queries behind the search screens: word and meaning lookups, samples and synonyms
 * by synset id, starred meanings and history records. SearchResultsViewModel calls it through its
 * repository's dao field to find word ids and words and to write stars and history.
 */
package app.search;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.paging.PagingSource;

import java.util.List;

/**
 * Data access for words, meanings, samples, synonyms, starred meanings and history records, keyed
 * by integer ids.
 */
public interface SearchDao {
    int getStarredCount();

    int findWordId(String word);

    List<StarredResultItem> getStarredList();

    List<StarredResultItem> getAllStarredResults();

    int getHistoryItemAt(int position);

    /**
     * These two return PagingSource objects, which a Pager loads page by page instead of as one
     * whole list.
     */
    PagingSource<Integer, StarredResultItem> getStarredItems();

    PagingSource<Integer, HistoryItem> getHistoryItems();

    List<Integer> getSynonymIds(int synsetId);

    List<StarredResultItem> getStarredFromIndex(int index);

    void insertStar(StarItem starItem);

    Cursor searchWordCursor(String query);

    void insertStarItem(int index, int wordId, int synsetId);

    /**
     * Returned as LiveData, which delivers values to observers on the main thread.
     */
    LiveData<List<StarItem>> getStarItems();

    LiveData<List<Integer>> getHistoryWordIds();

    StarItem getStarItem(int index);

    void deleteStarItem(int index);

    List<Integer> getSynsetIds(int wordId);

    List<String> getSamples(int synsetId);

    List<StarredResultItem> getRandomStarred(int limit);

    int getIndexAtPosition(int position);

    void deleteStar(int wordId, int synsetId);

    void deleteHistoryItem(int id);

    void insertRecord(HistoryWordId historyWordId);

    MeaningItem getMeaning(int synsetId);

    String getWord(int wordId);

    void clearHistory();
}
