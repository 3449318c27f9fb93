package c.c.b.a.c;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Stand-in for a Play services binder interface, with a_2.f1 to get it from a binder.
 */
public interface a extends IInterface {
    String DESCRIPTOR = "c.c.b.a.c.a";

    abstract class a_2 extends Binder implements a {
        /**
         * The binder's own interface when it lives in this process, else one wrapping the binder;
         * null for a null binder.
         */
        public static a f1(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof a ? (a) local : () -> binder;
        }
    }
}
