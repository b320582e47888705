// Stand-in for the ads SDK (not the SDK): an ad service that loads nothing.
package b.c.b.a.e.a;

import b.c.b.a.a.q.c_2;

/** Wraps native ad options. */
public class z0 {
    public z0(c_2 options) {
    }
}
