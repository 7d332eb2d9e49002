/*
 * Builds load settings for a numeric kind from a fixed table, with static fields acting as global
 * overrides. A caller may set pendingType before policyFor to pick the type for kinds 3 and 4, and
 * policyFor resets it to 3 on every call. With forceAll set, every kind gets the full settings but
 * keeps type 1.
 */
package sg.bigo.ads.policy;

public final class LoadPolicy {
    public static int counter;
    public static int pendingType = 3;
    public static boolean forceAll = false;
    public boolean cacheable;
    public boolean enabled = false;
    public boolean retryable = false;
    public long timeoutMs = -1;
    public int type = 1;

    public static LoadPolicy policyFor(int kind) {
        LoadPolicy policy = new LoadPolicy();
        if (forceAll) {
            policy.timeoutMs = 2000;
            policy.cacheable = true;
            policy.retryable = true;
            policy.enabled = true;
        } else {
            // Unlisted kinds keep the defaults: disabled, not cacheable or retryable, timeout -1,
            // type 1. Kind 12 shares kind 2's settings; kind 3 differs from kind 4 only by not
            // being cacheable.
            switch (kind) {
                case 2:
                case 12:
                    policy.timeoutMs = 2000;
                    policy.cacheable = true;
                    policy.retryable = true;
                    policy.enabled = true;
                    policy.type = 4;
                    break;
                case 3:
                    policy.timeoutMs = 2000;
                    policy.retryable = true;
                    policy.enabled = true;
                    policy.type = pendingType;
                    break;
                case 4:
                    policy.timeoutMs = 2000;
                    policy.cacheable = true;
                    policy.retryable = true;
                    policy.enabled = true;
                    policy.type = pendingType;
                    break;
                // Only enabled, so timeout stays -1 with no caching or retry.
                case 20:
                    policy.enabled = true;
                    policy.type = 4;
                    break;
                default:
                    break;
            }
        }
        // The pending type only applies to a single call.
        pendingType = 3;
        return policy;
    }
}
