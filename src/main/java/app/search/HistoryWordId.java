/*
 * Immutable value type for an int word id, compared and hashed by that number alone.
 */
package app.search;

import app.util.Strings;

public final class HistoryWordId {
   public final int wordId;

   public HistoryWordId(int wordId) {
      this.wordId = wordId;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof HistoryWordId) {
            HistoryWordId other = (HistoryWordId)o;
            if (this.wordId == other.wordId) {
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
      // The id is its own hash, e.g. 42 hashes to 42, so equal ids always share a hash.
      return this.wordId;
   }

   @Override
   public String toString() {
      StringBuilder builder = Strings.newBuilderWith("HistoryInset(wordid=").append(this.wordId).append(")");
      return builder.toString();
   }
}
