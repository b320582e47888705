// Stand-in for the ads SDK (not the SDK): an ad service that loads nothing.
package b.c.b.a.e.a;

/** Mediation adapter creator. */
public class p9 {
}
