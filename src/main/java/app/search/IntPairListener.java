package app.search;

/**
 * Called with two int values, passed in the order from, then to.
 */
public interface IntPairListener {
    void onValuesChanged(int from, int to);
}
