// Stand-in for the ads SDK (not the SDK): an ad service that loads nothing.
package b.c.b.a.a;

/** Ad request. */
public class d {
    public static class a_2 {
        public d a() {
            return new d();
        }
    }
}
