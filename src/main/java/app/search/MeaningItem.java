/*
 * Value type for one meaning: a non-null part of speech, a definition that may be null, and an int
 * synsetId, all three used by equals and hashCode.
 */
package app.search;

import app.util.Strings;

import kotlin.jvm.internal.Intrinsics;

public final class MeaningItem {
   public final String pos;
   public final String definition;
   public final int synsetId;

   public MeaningItem(String pos, String definition, int synsetId) {
      Intrinsics.checkNotNullParameter(pos, "pos");
      this.pos = pos;
      // Unlike pos, definition is not checked; equals and hashCode cope with null through areEqual
      // and the 0 fallback.
      this.definition = definition;
      this.synsetId = synsetId;
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof MeaningItem) {
            MeaningItem other = (MeaningItem)o;
            if (Intrinsics.areEqual(this.pos, other.pos) && Intrinsics.areEqual(this.definition, other.definition) && this.synsetId == other.synsetId) {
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
      String value = this.pos;
      int posHash = (value != null ? value.hashCode() : 0) * 31;
      value = this.definition;
      // Example: pos "n" (110), definition null (0), synsetId 5 gives (110*31 + 0)*31 + 5 =
      // 105715.
      return (posHash + (value != null ? value.hashCode() : 0)) * 31 + this.synsetId;
   }

   @Override
   public String toString() {
      StringBuilder builder = Strings.newBuilderWith("MeaningItem(pos=").append(this.pos).append(", definition=").append(this.definition).append(", SynsetId=");
      return builder.append(this.synsetId).append(")").toString();
   }
}
