/*
 * Pairs a network type with a mobile subtype, either of which may be null, and defines value
 * equality and hashing over both.
 */
package logging;

public final class NetworkConnectionInfo extends BaseNetworkConnectionInfo {
    public final NetworkType networkType;
    public final MobileSubtype mobileSubtype;

    public NetworkConnectionInfo(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            return true;
        }
        if (obj instanceof BaseNetworkConnectionInfo) {
            BaseNetworkConnectionInfo other = (BaseNetworkConnectionInfo) obj;
            NetworkType networkType = this.networkType;
            // Each field is compared null-safely, so two instances with both fields null are
            // equal.
            if (networkType != null ? networkType.equals(((NetworkConnectionInfo) other).networkType) : ((NetworkConnectionInfo) other).networkType == null) {
                MobileSubtype mobileSubtype = this.mobileSubtype;
                MobileSubtype otherMobileSubtype = ((NetworkConnectionInfo) other).mobileSubtype;
                if (mobileSubtype != null ? mobileSubtype.equals(otherMobileSubtype) : otherMobileSubtype == null) {
                    result = true;
                    return result;
                }
            }
            result = false;
            return result;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        NetworkType networkType = this.networkType;
        int i = 0;
        // The type's hash, or 0 if it is null, is XORed with 1000003 and multiplied by 1000003;
        // the ^ 0 leaves it unchanged. The subtype's hash is then XORed in with no further
        // multiply. With both fields null, the result is 1000003 * 1000003 wrapped to an int.
        int hashCode = (((networkType == null ? 0 : networkType.hashCode()) ^ 1000003) * 1000003) ^ 0;
        MobileSubtype mobileSubtype = this.mobileSubtype;
        if (mobileSubtype != null) {
            i = mobileSubtype.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final String toString() {
        return "NetworkConnectionInfo{networkType=" + this.networkType + ", mobileSubtype=" + this.mobileSubtype + "}";
    }
}
