package c.c.b.a.a;

/**
 * Stand-in for the ad SDK's ad size: a width and height in dp and a name made of them.
 */
public final class f_2 {
    /** The banner size. */
    public static final f_2 j = new f_2(320, 50);
    /** The medium rectangle size. */
    public static final f_2 l = new f_2(300, 250);

    public final int width;
    public final int height;
    public final String c_5;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
        this.c_5 = width + "x" + height;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof f_2)) {
            return false;
        }
        f_2 size = (f_2) other;
        return width == size.width && height == size.height;
    }

    @Override
    public int hashCode() {
        return c_5.hashCode();
    }
}
