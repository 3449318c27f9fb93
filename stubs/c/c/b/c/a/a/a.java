package c.c.b.c.a.a;

/**
 * Stand-in for Play's app update info: only whether an update is available.
 */
public final class a {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    public final int availability;

    public a(int availability) {
        this.availability = availability;
    }

    public final int updateAvailability() {
        return availability;
    }
}
