/*
 * Builds the search results view model for a ViewModelProvider, giving it the repository passed in
 * at construction.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

public final class WordViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
    public final WordRepository repository;

    public WordViewModelFactory(WordRepository wordRepository) {
        Intrinsics.checkNotNullParameter(wordRepository, "repository");
        this.repository = wordRepository;
    }

    @Override
    public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Passes when modelClass is SearchResultsViewModel or one of its supertypes. Any other
        // class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(SearchResultsViewModel.class)) {
            return (T) new SearchResultsViewModel(this.repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
