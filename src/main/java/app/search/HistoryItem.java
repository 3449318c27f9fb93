/*
 * Value type for one history entry's text, checked non-null. equals and hashCode use only that
 * text, so two entries with the same text count as one row in HistoryAdapter's diff.
 */
package app.search;

import app.util.Strings;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryItem {
   public final String item;

   public HistoryItem(String item) {
      Intrinsics.checkNotNullParameter(item, "item");
      this.item = item;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof HistoryItem) {
            HistoryItem other = (HistoryItem)o;
            if (Intrinsics.areEqual(this.item, other.item)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      String value = this.item;
      // Same as the string's hash, e.g. "a" gives 97.
      return value != null ? value.hashCode() : 0;
   }

   @Override
   public String toString() {
      StringBuilder builder = Strings.newBuilderWith("HistoryItemString(item=");
      return Strings.appendPairToString(builder, this.item, ")");
   }
}
