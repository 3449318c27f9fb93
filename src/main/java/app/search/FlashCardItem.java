/*
 * Value type for one flash card: a non-null word and definition plus a mutable opened flag, all
 * three used by equals and hashCode.
 */
package app.search;

import app.util.Strings;

import kotlin.jvm.internal.Intrinsics;

public final class FlashCardItem {
   public final String word;
   public final String definition;
   /**
    * Because opened is part of equals and hashCode, changing it changes both; an item changed
    * while stored in a hashed set or map can no longer be found there.
    */
   public boolean opened;

   public FlashCardItem(String word, String definition, boolean opened) {
      Intrinsics.checkNotNullParameter(word, "word");
      Intrinsics.checkNotNullParameter(definition, "definition");
      this.word = word;
      this.definition = definition;
      this.opened = opened;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof FlashCardItem) {
            FlashCardItem other = (FlashCardItem)o;
            if (Intrinsics.areEqual(this.word, other.word) && Intrinsics.areEqual(this.definition, other.definition) && this.opened == other.opened) {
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
      String value = this.word;
      int wordHash = (value != null ? value.hashCode() : 0) * 31;
      value = this.definition;
      int result = (wordHash + (value != null ? value.hashCode() : 0)) * 31;
      // Example: word "a" (97), definition "b" (98), opened true gives (97*31 + 98)*31 + 1 =
      // 96256.
      return result + (this.opened ? 1 : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = Strings.newBuilderWith("FlashCardItem(word=").append(this.word).append(", definition=").append(this.definition).append(", opened=");
      return builder.append(this.opened).append(")").toString();
   }
}
