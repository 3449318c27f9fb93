/*
 * Holds a width and height as an f_2; equality and hashing delegate to it, and toString returns
 * its c_5 field.
 */
package c.c.a;

import c.c.b.a.a.f_2;

@Deprecated
public final class c_2 {

    /**
     * Negative values are stored as given; neither constructor checks ranges.
     */
    public static final c_2 b = new c_2(-1, -2);

    public static final c_2 c = new c_2(320, 50);

    public static final c_2 d = new c_2(300, 250);

    public static final c_2 e = new c_2(468, 60);

    public static final c_2 f = new c_2(728, 90);

    public static final c_2 g = new c_2(160, 600);

    public final f_2 a;

    public c_2(int width, int height) {
        this(new f_2(width, height));
    }

    @Override
    public final String toString() {
        return a.c_5;
    }

    public c_2(f_2 a) {
        this.a = a;
    }

    @Override
    public final boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false instead of throwing.
        if (!(other instanceof c_2)) {
            return false;
        }
        c_2 otherSize = (c_2) other;
        return a.equals(otherSize.a);
    }

    @Override
    public final int hashCode() {
        return a.hashCode();
    }
}
