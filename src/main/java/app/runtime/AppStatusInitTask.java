package app.runtime;

import app.ads.AdDetails;

import org.chromium.base.ApplicationStatus;

/**
 * Registers one AdDetails observer with ApplicationStatus; types other than 0 do nothing.
 */
public final class AppStatusInitTask implements Runnable {
    public final int type;

    public AppStatusInitTask(int i) {
        this.type = i;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Guarded by c_3 so repeated runs never add a second observer.
                if (ApplicationStatus.c_3 == null) {
                    AdDetails observer = new AdDetails(1);
                    ApplicationStatus.c_3 = observer;
                    // The observer list is created lazily here if nothing has made it yet.
                    if (ApplicationStatus.d == null) {
                        ApplicationStatus.d = new ObserverList();
                    }
                    ApplicationStatus.d.addObserver(observer);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
