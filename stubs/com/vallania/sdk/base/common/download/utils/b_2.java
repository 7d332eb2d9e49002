// Stand-in for com.vallania.sdk.base.common.download.utils.b_2 (vallania ad SDK, R8-renamed class): only the members the glue classes call; they do nothing and return empty values.
package com.vallania.sdk.base.common.download.utils;

import java.io.File;

public class b_2 {
    public static int a(File file, File file2) {
        return 0;
    }
}
