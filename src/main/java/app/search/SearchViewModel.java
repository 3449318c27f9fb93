/*
 * Holds search screen state in a ViewModel: the live query text, flash cards and CSV export text.
 */
package app.search;

import java.util.List;

public final class SearchViewModel extends androidx.lifecycle.ViewModel {
    public final androidx.lifecycle.MutableLiveData<String> query = new androidx.lifecycle.MutableLiveData<>();
    public List<FlashCardItem> flashCards = kotlin.collections.CollectionsKt.emptyList();
    public String exportCsv = "";
}
