// Stand-in for the ads SDK (not the SDK): an ad service that loads nothing.
package b.c.b.a.e.a;

import android.os.RemoteException;

/** Ad loader builder; it is its own loader and keeps the ad listener. */
public class kc2 {
    public db2 listener;

    public void a(t3 nativeListener) throws RemoteException {
    }

    public void a(z0 options) throws RemoteException {
    }

    public void b(db2 listener) throws RemoteException {
        this.listener = listener;
    }

    public kc2 y1() throws RemoteException {
        return this;
    }
}
