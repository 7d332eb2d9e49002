/*
 * Limits how many requests may pass within a time window from the frequency settings, holding
 * recent calls as timestamped, keyed records in one queue. checkAndRecord runs the window check
 * and sets the shared limited flag. When the limit is hit, it also posts a main-thread task that
 * clears the flag once the oldest record leaves the window.
 */
package com.bytedance.sdk.openadsdk.core.frequency;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.core.SettingsHub;
import com.bytedance.sdk.openadsdk.core.settings.FrequencySettings;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

public class LimitController {
  private static volatile LimitController instance;
  private static volatile boolean limited;
  private static volatile long limitDelay;

  private Handler handler;

  private final Queue<Record> records = new LinkedList<>();

  private final FrequencySettings settings;

  // Sliding window: once the queue is full, the oldest record decides whether the window is exceeded.
  private synchronized boolean isRateExceeded(String key) {
    long current = System.currentTimeMillis();
    int steps = settings.getMaxRequests();
    long interval = settings.getTimeWindow();
    // The size check keeps peek off an empty queue when the maximum is zero or less; a denied call
    // adds no record.
    if (records.size() > 0 && records.size() >= steps) {
      long diff = Math.abs(current - Record.getTimestamp(records.peek()));
      if (diff <= interval) {
        // Example: max 3, window 1000 ms, oldest record at 0, now 400, so the limit lasts another
        // 600 ms.
        setLimitDelay(interval - diff);
        return true;
      } else {
        // Dropping the oldest record while adding the new one keeps the queue length unchanged.
        records.poll();
        records.offer(new Record(current, key));
        return false;
      }
    } else {
      records.offer(new Record(current, key));
      return false;
    }
  }

  public synchronized String mostFrequentKey() {
    HashMap<String, Integer> cnt = new HashMap<>();
    for (Record record : records) {
      if (cnt.containsKey(Record.getKey(record))) {
        cnt.put(Record.getKey(record), cnt.get(Record.getKey(record)) + 1);
      } else {
        cnt.put(Record.getKey(record), 1);
      }
    }
    int maxCnt = Integer.MIN_VALUE;
    // An empty queue yields the empty string, and ties go to the key the map iterates first.
    String maxKey = "";
    for (String key : cnt.keySet()) {
      int time = cnt.get(key);
      if (maxCnt < time) {
        maxCnt = time;
        maxKey = key;
      }
    }
    return maxKey;
  }

  public static LimitController getInstance() {
    if (instance == null) {
      synchronized (LimitController.class) {
        if (instance == null) instance = new LimitController();
      }
    }
    return instance;
  }

  public synchronized boolean checkAndRecord(String key) {
    if (isRateExceeded(key)) {
      setLimited(true);
      // limitDelay was just set by isRateExceeded within this same locked call.
      scheduleReset(limitDelay);
    } else {
      setLimited(false);
    }
    return limited;
  }

  private synchronized void scheduleReset(long delay) {
    // Bound to the main looper, so the reset runs on the main thread whichever thread called.
    if (handler == null) handler = new Handler(Looper.getMainLooper());
    handler.postDelayed(
        new Runnable() {
          @Override
          public void run() {
            setLimited(false);
          }
        },
        delay);
  }

  public synchronized boolean isLimited() {
    return limited;
  }

  private LimitController() {
    // Read once; the maximum and window are re-read from it on every check.
    settings = SettingsHub.getSettings();
  }

  private synchronized void setLimitDelay(long delay) {
    limitDelay = delay;
  }

  private synchronized void setLimited(boolean qualified) {
    limited = qualified;
  }

  public static class Record {
    private final String key;
    private final long timestamp;

    public static String getKey(Record e) {
      return e.key;
    }

    public static long getTimestamp(Record e) {
      return e.timestamp;
    }

    private Record(long timestamp, String key) {
      this.timestamp = timestamp;
      this.key = key;
    }
  }
}
