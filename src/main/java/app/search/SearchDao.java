package app.search;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.paging.PagingSource;

import java.util.List;

/**
 * Data access for words, meanings, samples, synonyms and history records, all keyed by integer
 * word id.
 */
public interface SearchDao {
    int countAll();

    int findWordId(String word);

    List<StarredResultItem> getAllMeanings();

    List<StarredResultItem> getAllSamples();

    int getCount(int wordId);

    PagingSource<Integer, StarredResultItem> getPagedMeanings();

    PagingSource<Integer, HistoryItem> getPagedSamples();

    List<Integer> getRelatedIds(int wordId);

    List<StarredResultItem> getSamples(int wordId);

    void insertWord(StarItem starItem);

    /**
     * The caller owns the returned Cursor and must close it.
     */
    Cursor searchWordCursor(String query);

    void updateWordStats(int wordId, int firstValue, int secondValue);

    /**
     * These return LiveData, so observers see later changes; the List methods return a single
     * snapshot.
     */
    LiveData<List<StarItem>> getWords();

    LiveData<List<Integer>> getWordIds();

    StarItem getWord(int wordId);

    void deleteWord(int wordId);

    List<Integer> getSynonymIds(int wordId);

    List<String> getSynonyms(int wordId);

    List<StarredResultItem> getMeanings(int wordId);

    int getLayoutType(int wordId);

    void updateLayoutType(int wordId, int layoutType);

    void deleteById(int wordId);

    void insertRecord(HistoryWordId historyWordId);

    MeaningItem getMeaning(int wordId);

    String getText(int wordId);

    void clearAll();
}
