// Stand-in for the ads SDK (not the SDK): an ad service that loads nothing.
package b.c.b.a.e.a;

import b.c.b.a.a.t.c_2;

/** Wraps a native ad listener. */
public class t3 {
    public t3(c_2 listener) {
    }
}
