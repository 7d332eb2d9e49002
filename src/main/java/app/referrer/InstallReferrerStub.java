/*
 * Abstract Binder base for the service side; it defines only a transaction code constant set to 0.
 */
package app.referrer;

import android.os.Binder;
import android.os.IInterface;

public abstract class InstallReferrerStub extends Binder implements InstallReferrerService, IInterface {

    public static final int defaultTransaction;

    static {
        defaultTransaction = 0;
    }

}
