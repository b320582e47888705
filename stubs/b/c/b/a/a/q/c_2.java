// Stand-in for the ads SDK (not the SDK): an ad service that loads nothing.
package b.c.b.a.a.q;

import b.c.b.a.a.o;

/** Native ad options. */
public class c_2 {
    public static class a_2 {
        public o e;

        public c_2 a() {
            return new c_2();
        }
    }
}
