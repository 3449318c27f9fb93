package app.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument Kotlin lambda (arity 0 passed to Lambda). Each call builds a fresh paging source
 * from the captured fields.
 */
public final class DaoLoaderFactory extends Lambda<SearchResultPagingSource> implements Function0<SearchResultPagingSource> {
    public final WordRepository repository;
    public final int position;

    public DaoLoaderFactory(WordRepository repository, int position) {
        super(0);
        this.repository = repository;
        this.position = position;
    }

    // Creates a new paging source for the repository and position.
    @Override
    public SearchResultPagingSource invoke() {
        return new SearchResultPagingSource(repository, position);
    }
}
