package androidx.recyclerview.widget;

/**
 * Opens RecyclerView's package-private exceptionLabel() to app.util.Strings.
 */
public final class ExceptionLabels {
    public static String exceptionLabel(RecyclerView recyclerView) {
        return recyclerView.exceptionLabel();
    }
}
