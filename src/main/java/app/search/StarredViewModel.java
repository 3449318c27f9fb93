package app.search;

import androidx.lifecycle.LiveData;

import f.r.b1;
import f.r.c1;
import f.r.d1;
import f.r.i1;

public final class StarredViewModel extends f.n.j0 {
   public int pageIndex;
   public StarItem dataSource;
   public final WordRepository repository;
   public final LiveData<d1<StarredResultItem>> starredResults;

   public StarredViewModel(WordRepository repository) {
      super();
      g.o.b.j.f(repository, "repository");
      this.repository = repository;
      // The paged stream is set up once per view model. StarredSourceFunction supplies the
      // getStarredItems query on the repository's dao that backs it.
      this.starredResults = i1.a(i1.b(new b1<>(new c1(10, 0, false, 0, 60, 0, 42), null, new StarredSourceFunction(), 2)), f.i.b.e_2.D(this));
   }

   private final class StarredSourceFunction extends g.o.b.k implements g.o.a.a {
      @Override
      public Object b() {
         return StarredViewModel.this.repository.dao.getStarredItems();
      }

      StarredSourceFunction() {
         super(0);
      }
   }
}
