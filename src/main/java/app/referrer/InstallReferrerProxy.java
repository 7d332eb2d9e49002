/*
 * Client-side Binder proxy that sends a request Bundle to a remote service, identified by the
 * interface token, and returns that service's Bundle reply, which may be null.
 */
package app.referrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class InstallReferrerProxy implements InstallReferrerService, IInterface {

    public final IBinder remote;

    public InstallReferrerProxy(final IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final Bundle getInstallReferrer(final Bundle request) throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");

        final int helperValue = H0.ParcelHelper.value;
        // Writes 1 before the bundle to mark it as present, matching the reply side, where 0 means
        // null. A null request throws NullPointerException at the next call.
        data.writeInt(1);
        request.writeToParcel(data, 0);

        Parcel reply = Parcel.obtain();
        try {
            // Transaction code 1 with flags 0 makes a synchronous call that blocks until the reply
            // parcel is filled. readException rethrows any exception reported by the remote side.
            this.remote.transact(1, data, reply, 0);
            reply.readException();
        } catch (RuntimeException exception) {
            // On failure the reply parcel is recycled before the exception is rethrown, and the
            // finally block recycles data on every path.
            reply.recycle();
            throw exception;
        } finally {
            data.recycle();
        }

        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        final Bundle result = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
        reply.recycle();
        return result;
    }

}
