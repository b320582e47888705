// Stand-in for AppCompat's window-decor action bar (not the library).
package a.b.k;

public class v extends a_2 {
}
