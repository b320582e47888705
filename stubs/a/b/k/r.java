// Stand-in for AppCompat's preconditions helper (not the library).
package a.b.k;

public class r {
    public static <T> T b(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
