/*
 * Shared Kotlin Function1 that quotes a string and adds a trailing space, e.g. run becomes "run"
 * plus a space; super(1) gives its arity.
 */
package app.search;

import kotlin.jvm.internal.Intrinsics;

public final class WordQuoteFormatter extends kotlin.jvm.internal.Lambda<CharSequence> implements kotlin.jvm.functions.Function1<String, CharSequence> {
   public static final WordQuoteFormatter INSTANCE = new WordQuoteFormatter();

   @Override
   public CharSequence invoke(String value) {
      Intrinsics.checkNotNullParameter(value, "it");
      return "\"" + value + "\" ";
   }

   public WordQuoteFormatter() {
      super(1);
   }
}
