package app.search;

public final class SearchResultDiff extends androidx.recyclerview.widget.DiffUtil.ItemCallback<SearchResultItem> {
    // Items are the same when all their fields are equal
    @Override
    public boolean areItemsTheSame(SearchResultItem oldObject, SearchResultItem newObject) {
        SearchResultItem oldItem = (SearchResultItem) oldObject;
        SearchResultItem newItem = (SearchResultItem) newObject;
        g.o.b.j.f(oldItem, "oldItem");
        g.o.b.j.f(newItem, "newItem");
        return g.o.b.j.a(oldItem, newItem);
    }

    // Only the meanings are compared here
    @Override
    public boolean areContentsTheSame(SearchResultItem oldObject, SearchResultItem newObject) {
        SearchResultItem oldItem = (SearchResultItem) oldObject;
        SearchResultItem newItem = (SearchResultItem) newObject;
        g.o.b.j.f(oldItem, "oldItem");
        g.o.b.j.f(newItem, "newItem");
        return g.o.b.j.a(oldItem.meaningItem, newItem.meaningItem);
    }
}
