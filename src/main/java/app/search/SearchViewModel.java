package app.search;

import java.util.List;

public final class SearchViewModel extends f.n.j0 {
    /**
     * These fields are public and mutable, so callers read and write them directly.
     */
    public final f.n.b0<String> query = new f.n.b0<>();
    public List<FlashCardItem> suggestions = g.l.d_2.f;
    public String lastQuery = "";
}
