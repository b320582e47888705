// Stand-in for the ads SDK (not the SDK): an ad service that loads nothing.
package b.c.b.a.e.a;

import b.c.b.a.a.b_2;

/** Wraps an ad listener. */
public class db2 {
    public final b_2 a;

    public db2(b_2 listener) {
        a = listener;
    }
}
