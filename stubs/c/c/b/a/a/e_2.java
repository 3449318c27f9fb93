package c.c.b.a.a;

/**
 * Stand-in for the ad SDK's ad request, built from its builder; it carries nothing.
 */
public final class e_2 {
    public e_2(a builder) {
    }

    /** The request builder. */
    public static final class a {
    }
}
