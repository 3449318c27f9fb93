/*
 * Shared Kotlin Function1 that quotes a string and adds a trailing space, e.g. cat becomes "cat"
 * plus a space; super(1) gives its arity.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

public final class ItemQuoteFormatter extends kotlin.jvm.internal.Lambda<CharSequence> implements kotlin.jvm.functions.Function1<String, CharSequence> {
   public static final ItemQuoteFormatter INSTANCE = new ItemQuoteFormatter();

   @Override
   public CharSequence invoke(String value) {
      Intrinsics.checkNotNullParameter(value, "it");
      return "\"" + value + "\" ";
   }

   public ItemQuoteFormatter() {
      super(1);
   }
}
