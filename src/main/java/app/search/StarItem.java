/*
 * Holds one starred word sense as a wordid and synsetid pair. It is compared by value, so two
 * instances with the same pair are equal and hash alike.
 */
package app.search;

import app.util.Strings;

public final class StarItem {
   public final int wordId;
   public final int synsetId;

   public StarItem(int wordId, int synsetId) {
      this.wordId = wordId;
      this.synsetId = synsetId;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof StarItem) {
            StarItem other = (StarItem)o;
            if (this.wordId == other.wordId && this.synsetId == other.synsetId) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // For example, wordId 2 and synsetId 5 give 2 * 31 + 5 = 67. Large ids wrap around in int
      // arithmetic.
      return this.wordId * 31 + this.synsetId;
   }

   @Override
   public String toString() {
      return Strings.newBuilderWith("StarItem(wordid=").append(this.wordId).append(", synsetid=").append(this.synsetId).append(")").toString();
   }
}
