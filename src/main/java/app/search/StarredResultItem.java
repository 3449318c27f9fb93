/*
 * Value type pairing a starred word with one meaning, both checked non-null. equals and hashCode
 * use both fields, and StarredAdapter's diff relies on that equality.
 */
package app.search;

import app.util.Strings;

import kotlin.jvm.internal.Intrinsics;

public final class StarredResultItem {
   public final String word;
   public final String meaning;

   public StarredResultItem(String word, String meaning) {
      Intrinsics.checkNotNullParameter(word, "word");
      Intrinsics.checkNotNullParameter(meaning, "meaning");
      this.word = word;
      this.meaning = meaning;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else {
         if (o instanceof StarredResultItem) {
            StarredResultItem other = (StarredResultItem)o;
            // Both fields must match; the same word with another meaning is a different value.
            if (Intrinsics.areEqual(this.word, other.word) && Intrinsics.areEqual(this.meaning, other.meaning)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      String value = this.word;
      int result = (value != null ? value.hashCode() : 0) * 31;
      value = this.meaning;
      // Example: word "a" (97) and meaning "b" (98) give 97*31 + 98 = 3105.
      return result + (value != null ? value.hashCode() : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = Strings.newBuilderWith("StarredResultItem(word=").append(this.word).append(", meaning=");
      return Strings.appendPairToString(builder, this.meaning, ")");
   }
}
