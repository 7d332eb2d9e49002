// Stand-in for androidx.media3.common.util.ConditionVariable (media3-common): a condition threads wait on until it is opened.
package androidx.media3.common.util;

public class ConditionVariable {
}
