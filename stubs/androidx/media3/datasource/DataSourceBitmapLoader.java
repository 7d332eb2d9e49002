// Stand-in for androidx.media3.datasource.DataSourceBitmapLoader (AndroidX Media3): only the members the glue classes call; they do nothing and return empty values.
package androidx.media3.datasource;

import android.net.Uri;

public class DataSourceBitmapLoader {
    public static void a(DataSourceBitmapLoader dataSourceBitmapLoader, byte[] bytes) {
    }

    public static void c(DataSourceBitmapLoader dataSourceBitmapLoader, Uri uri) {
    }
}
