// Stand-in for com.google.android.gms.appset.AppSetIdInfo (Google Play services): a type the glue classes only cast to or pass along.
package com.google.android.gms.appset;

/**
 * Empty here; the real class holds an id and its scope.
 */
public class AppSetIdInfo {
}
