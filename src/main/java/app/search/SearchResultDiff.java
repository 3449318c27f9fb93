package app.search;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultDiff extends androidx.recyclerview.widget.DiffUtil.ItemCallback<SearchResultItem> {
    // Items are the same when all their fields are equal
    @Override
    public boolean areItemsTheSame(SearchResultItem oldItem, SearchResultItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

    // Only the meanings are compared here
    @Override
    public boolean areContentsTheSame(SearchResultItem oldItem, SearchResultItem newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem.meaningItem, newItem.meaningItem);
    }
}
