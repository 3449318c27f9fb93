package app.search;

import java.util.List;

/**
 * The synset ids of the word whose results were paged last, so that its later pages need no new
 * query. Both fields are static and non-final, so any code can replace them at run time.
 */
public final class SynsetIdCache {
    public static int wordId = 15000000;
    public static List<Integer> synsetIds = kotlin.collections.CollectionsKt.emptyList();
}
