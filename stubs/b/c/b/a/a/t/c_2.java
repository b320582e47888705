// Stand-in for the ads SDK (not the SDK): an ad service that loads nothing.
package b.c.b.a.a.t;

/** Listener for a loaded native ad. */
public interface c_2 {
}
