// Stand-in for androidx.credentials.webauthn.Cbor (AndroidX Credentials, R8-renamed member): only the members the glue classes call; they do nothing and return empty values.
package androidx.credentials.webauthn;

import kotlin.jvm.internal.Ref;

public class Cbor {
    public static int a(Ref.ObjectRef objectRef, byte[] left, byte[] right) {
        return 0;
    }
}
