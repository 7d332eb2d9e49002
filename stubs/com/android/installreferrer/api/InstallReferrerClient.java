// Stand-in for com.android.installreferrer.api.InstallReferrerClient (Play Install Referrer Library): the connection to the Play Store's referrer service.
package com.android.installreferrer.api;

import android.os.RemoteException;

public abstract class InstallReferrerClient {
    public abstract ReferrerDetails getInstallReferrer() throws RemoteException;

    public abstract void endConnection();
}
