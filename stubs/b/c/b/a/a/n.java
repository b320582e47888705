// Stand-in for the ads SDK (not the SDK): an ad service that loads nothing.
package b.c.b.a.a;

/** Video controller. */
public class n {
    /** Video lifecycle callbacks. */
    public abstract static class a_2 {
        public void a() {
        }
    }
}
