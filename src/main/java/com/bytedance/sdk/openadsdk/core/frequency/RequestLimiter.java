/*
 * Static entry points that forward each call to the shared LimitController instance.
 */
package com.bytedance.sdk.openadsdk.core.frequency;

public class RequestLimiter {
  public static String mostFrequentKey() {
    return LimitController.getInstance().mostFrequentKey();
  }

  public static boolean checkAndRecord(String key) {
    return LimitController.getInstance().checkAndRecord(key);
  }

  public static boolean isLimited() {
    return LimitController.getInstance().isLimited();
  }
}
