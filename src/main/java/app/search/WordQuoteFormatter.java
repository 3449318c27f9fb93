package app.search;

public final class WordQuoteFormatter extends g.o.b.k implements g.o.a.l {
   public static final WordQuoteFormatter INSTANCE = new WordQuoteFormatter();

   @Override
   public Object j(Object value) {
      String it = (String)value;
      g.o.b.j.f(it, "it");
      // Example: cat becomes "cat" followed by a space, so joined results need no separator.
      return "\"" + it + "\" ";
   }

   public WordQuoteFormatter() {
      super(1);
   }
}
