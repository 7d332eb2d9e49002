/*
 * Declares a single remote call, a Bundle in and a Bundle out. Like any binder call, it throws
 * RemoteException when the call across processes fails.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The Play Store's install-referrer service as a binder interface: the proxy calls it across
 * processes, the stub receives those calls.
 */
public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle request) throws RemoteException;
}
