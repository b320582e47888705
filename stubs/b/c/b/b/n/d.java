// Stand-in for Material's circular reveal widget (not the library).
package b.c.b.b.n;

public interface d {
    e getRevealInfo();

    void setRevealInfo(e revealInfo);

    /** The reveal's radius is c. */
    class e {
        public float c;
    }
}
