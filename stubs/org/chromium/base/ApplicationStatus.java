// Stand-in for org.chromium.base.ApplicationStatus (Chromium base library): only the members the glue classes call; they do nothing and return empty values.
package org.chromium.base;

import app.ads.AdDetails;
import app.runtime.ObserverList;

public class ApplicationStatus {
    public static AdDetails c_3;

    public static ObserverList d;
}
