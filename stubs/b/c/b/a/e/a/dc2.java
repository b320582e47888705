// Stand-in for the ads SDK (not the SDK): an ad service that loads nothing.
package b.c.b.a.e.a;

public class dc2 {
    public static final dc2 j = new dc2();
    public final rb2 b_4 = new rb2();
}
