/*
 * Publishes starred results as paged LiveData cached in viewModelScope, so a new observer reuses
 * loaded pages until the ViewModel is cleared. deletedIndex (starting at 0) and deletedStarItem
 * (starting null) are plain public fields with no logic here.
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

public final class StarredViewModel extends ViewModel {
   public int deletedIndex;
   public StarItem deletedStarItem;
   public final WordRepository repository;
   public final LiveData<PagingData<StarredResultItem>> starredResults;

   public StarredViewModel(WordRepository repository) {
      super();
      Intrinsics.checkNotNullParameter(repository, "repository");
      this.repository = repository;
      // Page size 10, prefetch distance 10, no placeholders, first load 30, at most 60 items kept;
      // beyond that, far pages are dropped and loaded again when scrolled back to.
      this.starredResults = PagingLiveData.cachedIn(PagingLiveData.getLiveData(new Pager<>(new PagingConfig(10, 10, false, 30, 60), null, new StarredSourceFunction())), ViewModelKt.getViewModelScope(this));
   }

   private final class StarredSourceFunction extends Lambda implements Function0 {
      @Override
      public Object invoke() {
         // Paging calls this for each new generation and needs a new source every time.
         return StarredViewModel.this.repository.dao.getStarredItems();
      }

      StarredSourceFunction() {
         super(0);
      }
   }
}
