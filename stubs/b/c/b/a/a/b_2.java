// Stand-in for the ads SDK (not the SDK): an ad service that loads nothing.
package b.c.b.a.a;

/** Ad listener. */
public abstract class b_2 {
    public static final int NO_FILL = 3;

    /** Loaded. */
    public void d() {
    }

    /** Closed. */
    public void a() {
    }

    /** Failed to load. */
    public void a(int errorCode) {
    }
}
