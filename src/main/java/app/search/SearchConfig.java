package app.search;

import java.util.List;

/**
 * Both fields are static and non-final, so any code can replace them at run time.
 */
public final class SearchConfig {
    public static int timeoutMs = 15000000;
    public static List<Integer> defaultIds = kotlin.collections.CollectionsKt.emptyList();
}
