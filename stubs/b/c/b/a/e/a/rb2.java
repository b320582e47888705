// Stand-in for the ads SDK (not the SDK): an ad service that loads nothing.
package b.c.b.a.e.a;

/** The ad service client. */
public class rb2 {
}
