/*
 * Turns a word id into a paged stream of SearchResultItem rows and forwards single lookups and
 * writes to the repository's DAO. Posting a new id to wordIdQuery makes switchMap drop the
 * previous stream and build a Pager for that id through DaoLoaderFactory. Star items and history
 * ids are the repository's own LiveData, shared as they are.
 */
package app.search;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultsViewModel extends ViewModel {
    public int currentWordId;
    public final LiveData<List<StarItem>> starItems;
    public final LiveData<List<Integer>> historyWordIds;
    public final MutableLiveData<Integer> wordIdQuery;
    public final LiveData<PagingData<SearchResultItem>> results;
    public final WordRepository repository;

    public SearchResultsViewModel(WordRepository wordRepository) {
        Intrinsics.checkNotNullParameter(wordRepository, "repository");
        this.repository = wordRepository;
        this.starItems = wordRepository.starItems;
        this.historyWordIds = wordRepository.historyWordIds;
        // The fixed start id 150000 means results load for that id as soon as they are observed,
        // before any query is posted.
        this.wordIdQuery = new MutableLiveData<>(Integer.valueOf(150000));
        // Builds a new paged result stream for each queried word id
        Function<Integer, LiveData<PagingData<SearchResultItem>>> transform = new Function<Integer, LiveData<PagingData<SearchResultItem>>>() {
            @Override
            public LiveData<PagingData<SearchResultItem>> apply(Integer integer) {
                WordRepository repo = SearchResultsViewModel.this.repository;
                Intrinsics.checkNotNullExpressionValue(integer, "wordID");
                int wordId = integer;
                Objects.requireNonNull(repo);
                // Pages of 5 with a prefetch distance of 5 and an initial load of 5, no
                // placeholders and at most 100 items kept; cachedIn ties the cache to
                // viewModelScope, so re-observing reuses loaded pages until the view model is
                // cleared.
                return PagingLiveData.cachedIn(PagingLiveData.getLiveData(new Pager<>(new PagingConfig(5, 5, false, 5, 100), null, new DaoLoaderFactory(repo, wordId))),
                        ViewModelKt.getViewModelScope(SearchResultsViewModel.this));
            }
        };
        // switchMap runs the transform only while results has an active observer.
        LiveData<PagingData<SearchResultItem>> mediator = Transformations.switchMap(this.wordIdQuery, transform::apply);
        Intrinsics.checkNotNullExpressionValue(mediator, "Transformations.switchMap(this) { transform(it) }");
        this.results = mediator;
    }

    /**
     * These helpers call the DAO directly on the calling thread and pass its result back without
     * caching.
     */
    public final int getWordIdForQuery(String query) {
        return repository.dao.findWordId(query);
    }

    public final void setLastQuery(HistoryWordId historyWordId) {
        repository.dao.insertRecord(historyWordId);
    }

    public final String getWord(int wordId) {
        return repository.dao.getWord(wordId);
    }

    public final void insertStar(StarItem starItem) {
        repository.dao.insertStar(starItem);
    }

    public final void deleteStar(int wordId, int synsetId) {
        repository.dao.deleteStar(wordId, synsetId);
    }
}
