package app.search;

import androidx.lifecycle.LiveData;

import f.r.b1;
import f.r.c1;
import f.r.d1;
import f.r.i1;

import java.util.List;
import java.util.Objects;

public final class SearchResultsViewModel extends f.n.j0 {
    public int currentPosition;
    public final LiveData<List<StarItem>> words;
    public final LiveData<List<Integer>> wordIds;
    public final f.n.b0<Integer> wordIdQuery;
    public final LiveData<d1<SearchResultItem>> results;
    public final WordRepository repository;

    public SearchResultsViewModel(WordRepository wordRepository) {
        g.o.b.j.f(wordRepository, "repository");
        this.repository = wordRepository;
        this.words = wordRepository.words;
        this.wordIds = wordRepository.wordIds;
        this.wordIdQuery = new f.n.b0<>(Integer.valueOf(150000));
        // Builds a new paged result stream for each queried word id
        f.c.a.c.a transform = new f.c.a.c.a() {
            @Override
            public Object a(Object o) {
                Integer integer = (Integer) o;
                WordRepository repo = SearchResultsViewModel.this.repository;
                g.o.b.j.b(integer, "wordID");
                int wordId = integer;
                // Throws NullPointerException before any paging objects are built if the
                // repository is missing.
                Objects.requireNonNull(repo);
                return i1.a(i1.b(new b1<>(new c1(5, 0, false, 5, 100, 0, 34), null, new DaoLoaderFactory(repo, wordId), 2)),
                        f.i.b.e_2.D(SearchResultsViewModel.this));
            }
        };
        f.n.z<d1<SearchResultItem>> mediator = new f.n.z<>();
        // Each new wordIdQuery value makes results switch to the stream built for that id,
        // replacing the previous one.
        mediator.m(this.wordIdQuery, new f.n.i0(transform, mediator));
        g.o.b.j.b(mediator, "Transformations.switchMap(this) { transform(it) }");
        this.results = mediator;
    }
}
