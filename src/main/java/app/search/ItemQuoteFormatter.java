package app.search;

public final class ItemQuoteFormatter extends g.o.b.k implements g.o.a.l {
   public static final ItemQuoteFormatter INSTANCE = new ItemQuoteFormatter();

   @Override
   public Object j(Object value) {
      // Example: cat becomes "cat" followed by a space, so joined results need no separator.
      String it = (String)value;
      g.o.b.j.f(it, "it");
      return "\"" + it + "\" ";
   }

   public ItemQuoteFormatter() {
      super(1);
   }
}
