// Stand-in for the ads SDK (not the SDK): an ad service that loads nothing.
package b.c.b.a.a;

/** Video options. */
public class o {
    public o(a_2 builder, Object unused) {
    }

    public static class a_2 {
        public boolean a = true;
    }
}
