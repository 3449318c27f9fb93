/*
 * Holds one result row: a meaning with its synonym and sample lists, a layout type, the word id
 * and an adView value, with value-based equals, hashCode and toString. SearchResultDiff relies on
 * equals for item identity and on meaningItem alone for content changes.
 */
package app.search;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultItem {
    public final MeaningItem meaningItem;
    /**
     * synonyms, samples, layoutType and wordId are mutable, and all of them feed equals and
     * hashCode, so changing one while the item sits in a hashed set or a diffed list changes its
     * identity.
     */
    public List<String> synonyms;
    public List<String> samples;
    public int layoutType;
    /**
     * The one reference field the constructor does not null-check; equals and hashCode accept null
     * here.
     */
    public final c.c.b.a.a.h adView;
    public int wordId;

    public SearchResultItem(MeaningItem meaningItem, List<String> synonyms, List<String> samples, int layoutType, int wordId, c.c.b.a.a.h adView) {
        Intrinsics.checkNotNullParameter(meaningItem, "meaningItem");
        Intrinsics.checkNotNullParameter(synonyms, "synonyms");
        Intrinsics.checkNotNullParameter(samples, "samples");
        this.meaningItem = meaningItem;
        this.synonyms = synonyms;
        this.samples = samples;
        this.layoutType = layoutType;
        this.wordId = wordId;
        this.adView = adView;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise every field must match.
        if (this != other) {
            if (other instanceof SearchResultItem) {
                SearchResultItem searchResultItem = (SearchResultItem) other;
                if (!Intrinsics.areEqual(this.meaningItem, searchResultItem.meaningItem) || !Intrinsics.areEqual(this.synonyms, searchResultItem.synonyms) || !Intrinsics.areEqual(this.samples, searchResultItem.samples) || this.layoutType != searchResultItem.layoutType || this.wordId != searchResultItem.wordId || !Intrinsics.areEqual(this.adView, searchResultItem.adView)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        MeaningItem meaningItem = this.meaningItem;
        int adHash = 0;
        // A 31-multiplier chain in which a null field adds 0: with the three object hashes 0,
        // layoutType 0, wordId 7 and a null adView, the result is 7 * 31 = 217.
        int meaningHash = (meaningItem != null ? meaningItem.hashCode() : 0) * 31;
        List<String> list = this.synonyms;
        int synonymsHash = (meaningHash + (list != null ? list.hashCode() : 0)) * 31;
        List<String> list2 = this.samples;
        int partialHash = (((((synonymsHash + (list2 != null ? list2.hashCode() : 0)) * 31) + this.layoutType) * 31) + this.wordId) * 31;
        c.c.b.a.a.h adView = this.adView;
        if (adView != null) {
            adHash = adView.hashCode();
        }
        return partialHash + adHash;
    }

    @Override
    public String toString() {
        return new StringBuilder("SearchResultItem(meaningItem=").append(this.meaningItem).append(", synonyms=").append(this.synonyms).append(", samples=").append(this.samples).append(", layoutType=").append(this.layoutType).append(", wordid=").append(this.wordId).append(", adView=").append(this.adView).append(")").toString();
    }
}
