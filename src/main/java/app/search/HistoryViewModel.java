/*
 * Publishes history entries as LiveData of PagingData, cached in viewModelScope. A new observer
 * gets the pages already loaded rather than a fresh query, until the ViewModel is cleared.
 */
package app.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HistoryViewModel extends ViewModel {
   public final WordRepository repository;
   public final LiveData<PagingData<HistoryItem>> historyItems;

   public HistoryViewModel(WordRepository repository) {
      super();
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
      // Page size 20, prefetch distance 20, no placeholders, first load 60, at most 10000 items
      // kept.
      this.historyItems = PagingLiveData.cachedIn(PagingLiveData.getLiveData(new Pager<>(new PagingConfig(20, 20, false, 60, 10000), null, new HistorySourceFunction())), ViewModelKt.getViewModelScope(this));
   }

   private final class HistorySourceFunction extends Lambda implements Function0 {
      @Override
      public Object invoke() {
         // Paging calls this for each new generation and needs a new source every time.
         return HistoryViewModel.this.repository.dao.getHistoryItems();
      }

      HistorySourceFunction() {
         super(0);
      }
   }
}
