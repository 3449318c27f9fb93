package app.search;

/**
 * Creates only SearchResultsViewModel, always built with the repository given here.
 */
public final class WordViewModelFactory implements androidx.lifecycle.ViewModelProvider.Factory {
    public final WordRepository repository;

    public WordViewModelFactory(WordRepository wordRepository) {
        g.o.b.j.f(wordRepository, "repository");
        this.repository = wordRepository;
    }

    @Override
    public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
        g.o.b.j.f(modelClass, "modelClass");
        // isAssignableFrom also accepts any supertype of SearchResultsViewModel. Every other class
        // throws.
        if (modelClass.isAssignableFrom(SearchResultsViewModel.class)) {
            return (T) new SearchResultsViewModel(this.repository);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }
}
