package app.runtime;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import app.base.ContextHolder;
import app.util.Utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class PackageUtils {
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /**
     * Returns the SHA-256 of the package's newest signing certificate as colon-separated uppercase
     * hex, or null.
     */
    public static String getSigningCertHash(String str) {
        Signature[] signatureArr = null;
        PackageManager packageManager = ContextHolder.context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // 134217728 is GET_SIGNING_CERTIFICATES; an unknown package yields null.
            packageInfo = packageManager.getPackageInfo(str, 134217728);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        if (packageInfo == null || packageInfo.signingInfo == null) {
            return null;
        }
        signatureArr = packageInfo.signingInfo.getSigningCertificateHistory();
        if (signatureArr == null || signatureArr.length == 0) {
            return null;
        }
        try {
            // The last history entry is the most recent certificate in the rotation chain.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatureArr[signatureArr.length - 1].toByteArray());
            // Two hex digits per byte plus separators: a 32-byte digest gives 32*3-1 = 95
            // characters.
            StringBuilder stringBuilder = new StringBuilder((digest.length * 3) - 1);
            for (int i = 0; i < digest.length; i++) {
                // High nibble first, so byte 0xAB becomes "AB".
                stringBuilder.append(HEX_DIGITS[(digest[i] & 240) >>> 4]);
                stringBuilder.append(HEX_DIGITS[digest[i] & 15]);
                if (i < digest.length - 1) {
                    stringBuilder.append(':');
                }
            }
            return stringBuilder.toString();
        } catch (NoSuchAlgorithmException e2) {
            Log.w(Utils.tag("PackageUtils"), "Unable to hash host app signature", e2);
            return null;
        }
    }
}
