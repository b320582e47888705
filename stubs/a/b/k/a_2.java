// Stand-in for AppCompat's action bar (not the library).
package a.b.k;

public class a_2 {
    /** Called before the action bar is replaced. */
    public void f() {
    }
}
