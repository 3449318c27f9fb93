package app.search;

public final class SearchResultDiff extends f.s.c.q.e_2 {
    // Items are the same when all their fields are equal
    @Override
    public boolean a(Object oldObject, Object newObject) {
        // The casts assume the list holds only SearchResultItem; any other type throws
        // ClassCastException.
        SearchResultItem oldItem = (SearchResultItem) oldObject;
        SearchResultItem newItem = (SearchResultItem) newObject;
        g.o.b.j.f(oldItem, "oldItem");
        g.o.b.j.f(newItem, "newItem");
        return g.o.b.j.a(oldItem, newItem);
    }

    // Only the meanings are compared here
    @Override
    public boolean b(Object oldObject, Object newObject) {
        SearchResultItem oldItem = (SearchResultItem) oldObject;
        SearchResultItem newItem = (SearchResultItem) newObject;
        g.o.b.j.f(oldItem, "oldItem");
        g.o.b.j.f(newItem, "newItem");
        return g.o.b.j.a(oldItem.meaningItem, newItem.meaningItem);
    }
}
