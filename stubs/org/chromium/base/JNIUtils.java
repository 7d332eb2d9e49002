// Stand-in for org.chromium.base.JNIUtils (Chromium base library): a type the glue classes only cast to or pass along.
package org.chromium.base;

public class JNIUtils {
}
