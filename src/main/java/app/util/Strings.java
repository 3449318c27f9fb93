/*
 * Static helpers that build strings by concatenation or StringBuilder appends, plus a
 * scale-and-offset formula, a debug log line, and two Binder-call helpers.
 */
package app.util;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ExceptionLabels;
import androidx.recyclerview.widget.RecyclerView;

import c.c.b.a.b.k.d_2;

import org.xmlpull.v1.XmlPullParser;

public class Strings {
    /**
     * Moves origin to zero, scales, then shifts: value 5, origin 2, scale 3, offset 1 gives
     * (5-2)*3+1 = 10.
     */
    public static float scaleOffset(float value, float origin, float scale, float offset) {
        return ((value - origin) * scale) + offset;
    }

    public static int lengthPlus(String string, int i) {
        // String.valueOf maps null to "null", so a null string yields 4 + i rather than throwing.
        return String.valueOf(string).length() + i;
    }

    public static String concatFragment(String a, Fragment fragment, String b) {
        return a + fragment + b;
    }

    public static String concatObject(String a, Object b) {
        return a + b;
    }

    public static String concatPair(String a, String b) {
        return a + b;
    }

    public static String concatTriple(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * Returns the whole builder, including text appended before this call, and leaves the caller's
     * builder changed.
     */
    public static String appendPairToString(StringBuilder builder, String a, String b) {
        builder.append(a);
        builder.append(b);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String suffix) {
        // getPositionDescription reports the parser's current position, so call it right after the
        // failing read.
        builder.append(parser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder buildMixedBuilder(int capacity,
                                                  String a, int b, String c, int d) {
        // capacity only sizes the initial buffer; ints append as decimal digits, so "w=", 4,
        // ",h=", 5 gives w=4,h=5.
        return new StringBuilder(capacity)
                .append(a)
                .append(b)
                .append(c)
                .append(d);
    }

    public static StringBuilder buildQuadBuilder(int capacity,
                                                 String a, String b, String c, String d) {
        return new StringBuilder(capacity)
                .append(a)
                .append(b)
                .append(c)
                .append(d);
    }

    public static StringBuilder newBuilderWith(String string) {
        return new StringBuilder().append(string);
    }

    public static void logFragment(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        // The caller's builder keeps the appended fragment text; the message is logged at debug
        // level under tag.
        Log.d(tag, builder.toString());
    }

    public static RemoteException remoteError(String message, Throwable cause) {
        // The message and cause go only to e1; the returned exception carries neither.
        d_2.e1(message, cause);
        return new RemoteException();
    }

    public static c.c.b.a.c.a readBinderInterface(Parcel reply) {
        c.c.b.a.c.a result = c.c.b.a.c.a.a_2.f1(reply.readStrongBinder());
        // The reply is recycled after its binder is read, so the caller must not touch it
        // afterwards.
        reply.recycle();
        return result;
    }

    public static String formatIntPair(int capacity, String label, int value) {
        // Same as the build helpers, but ending in toString; a capacity that is too small just
        // makes the builder grow.
        return new StringBuilder(capacity).append(label).append(value).toString();
    }

    public static String formatMixedFive(int capacity,
                                         String label, int value, String separator, int end) {
        return new StringBuilder(capacity)
                .append(label)
                .append(value)
                .append(separator)
                .append(end)
                .toString();
    }

    public static String formatStringPair(int capacity, String a, String b) {
        return new StringBuilder(capacity).append(a).append(b).toString();
    }

    public static String formatStringTriple(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder builder) {
        // Returns the full builder text, not just the label.
        builder.append(ExceptionLabels.exceptionLabel(recyclerView));
        return builder.toString();
    }

    public static String concatInt(String label, int value) {
        return label + value;
    }
}
