/*
 * Supplies the paging-source factory: each invoke call builds a new SearchResultPagingSource from
 * the same repository and word id, so every refresh gets a fresh source.
 */
package app.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DaoLoaderFactory extends Lambda<SearchResultPagingSource> implements Function0<SearchResultPagingSource> {
    public final WordRepository repository;
    public final int wordId;

    public DaoLoaderFactory(WordRepository repository, int wordId) {
        // Arity zero: invoke takes no arguments.
        super(0);
        this.repository = repository;
        this.wordId = wordId;
    }

    // Creates a new paging source for the repository and word id.
    @Override
    public SearchResultPagingSource invoke() {
        return new SearchResultPagingSource(repository, wordId);
    }
}
