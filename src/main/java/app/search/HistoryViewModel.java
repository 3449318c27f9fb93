package app.search;

import androidx.lifecycle.LiveData;

import f.r.b1;
import f.r.c1;
import f.r.d1;
import f.r.i1;

public final class HistoryViewModel extends f.n.j0 {
   public final WordRepository repository;
   public final LiveData<d1<HistoryItem>> historyItems;

   public HistoryViewModel(WordRepository repository) {
      super();
      g.o.b.j.f(repository, "repository");
      this.repository = repository;
      // The paged stream is set up once per view model. HistorySourceFunction supplies the
      // getHistoryItems query on the repository's dao that backs it.
      this.historyItems = i1.a(i1.b(new b1<>(new c1(20, 0, false, 0, 10000, 0, 42), null, new HistorySourceFunction(), 2)), f.i.b.e_2.D(this));
   }

   private final class HistorySourceFunction extends g.o.b.k implements g.o.a.a {
      @Override
      public Object b() {
         return HistoryViewModel.this.repository.dao.getHistoryItems();
      }

      HistorySourceFunction() {
         super(0);
      }
   }
}
