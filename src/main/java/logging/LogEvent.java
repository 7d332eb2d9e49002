/*
 * Holds one logged event: two timestamps, an optional event code, compliance data, an extension
 * payload given both as bytes and as a JSON string, a timezone offset, network details and
 * experiment ids. equals, hashCode and toString cover all nine fields. Two instances built from
 * equal arguments therefore compare and hash alike, and the byte array is compared by content
 * rather than identity.
 */
package logging;

import java.util.Arrays;

public final class LogEvent extends BaseLogEvent {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final AdLoader complianceData;
    public final long eventUptimeMs;
    /**
     * The array is stored as passed, without a copy, so later changes made by the caller show up
     * in equals, hashCode and toString.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;
    public final ExperimentIds experimentIds;


    public LogEvent(long eventTimeMs, Integer eventCode, AdLoader complianceData, long eventUptimeMs, byte[] sourceExtension, String sourceExtensionJsonProto3, long timezoneOffsetSeconds, NetworkConnectionInfo networkConnectionInfo, ExperimentIds experimentIds) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = sourceExtension;
        this.sourceExtensionJsonProto3 = sourceExtensionJsonProto3;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }

    @Override
    public final boolean equals(Object obj) {
        // When obj is this, the method returns true at the bottom. For any other object, all nine
        // fields must match before matches becomes true and is returned.
        boolean matches = false;
        if (obj != this) {
            if (obj instanceof BaseLogEvent) {
                LogEvent logEvent = (LogEvent) ((BaseLogEvent) obj);
                // Boxed and object fields are compared null-safely: two nulls are equal, and a
                // null on only one side fails the match.
                if (this.eventTimeMs == logEvent.eventTimeMs && (this.eventCode == null ? logEvent.eventCode == null : this.eventCode.equals(logEvent.eventCode)) && (this.complianceData == null ? logEvent.complianceData == null : this.complianceData.equals(logEvent.complianceData)) && this.eventUptimeMs == logEvent.eventUptimeMs) {
                    byte[] otherExtension = obj instanceof LogEvent ? ((LogEvent) ((BaseLogEvent) obj)).sourceExtension : logEvent.sourceExtension;
                    // Arrays.equals compares element by element and treats two null arrays as
                    // equal, so payloads built separately with the same bytes still match.
                    if (Arrays.equals(this.sourceExtension, otherExtension)) {
                        String otherJson = logEvent.sourceExtensionJsonProto3;
                        String json = this.sourceExtensionJsonProto3;
                        if ((json == null ? otherJson == null : json.equals(otherJson)) && this.timezoneOffsetSeconds == logEvent.timezoneOffsetSeconds && (this.networkConnectionInfo == null ? logEvent.networkConnectionInfo == null : this.networkConnectionInfo.equals(logEvent.networkConnectionInfo))) {
                            ExperimentIds experimentIds = this.experimentIds;
                            ExperimentIds otherExperimentIds = logEvent.experimentIds;
                            // experimentIds is the last field checked, and only its result sets
                            // matches; every earlier mismatch drops straight to return false.
                            if (experimentIds == null) {
                                if (otherExperimentIds == null) {
                                    matches = true;
                                }
                            } else {
                                matches = experimentIds.equals(otherExperimentIds);
                            }
                            if (matches) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long eventTimeMs = this.eventTimeMs;
        long eventUptimeMs = this.eventUptimeMs;
        long timezoneOffsetSeconds = this.timezoneOffsetSeconds;
        Integer eventCode = this.eventCode;
        int i = 0;
        // Each long is folded to an int by XORing its high and low halves, so eventTimeMs 5 gives
        // 5. The running value is multiplied by 1000003 between fields, and int overflow wraps
        // silently. A null field contributes 0.
        int hashCode = ((((int) (eventTimeMs ^ (eventTimeMs >>> 32)) ^ 1000003) * 1000003) ^ (eventCode == null ? 0 : eventCode.hashCode())) * 1000003;
        AdLoader complianceData = this.complianceData;
        int hashCode2 = (((complianceData == null ? 0 : complianceData.hashCode()) ^ hashCode) * 1000003 ^ (int) (eventUptimeMs ^ (eventUptimeMs >>> 32))) * 1000003;
        byte[] sourceExtension = this.sourceExtension;
        String json = this.sourceExtensionJsonProto3;
        // Arrays.hashCode hashes by content, which matches the content comparison in equals; a
        // null array hashes to 0.
        int hashCode3 = (((hashCode2 ^ Arrays.hashCode(sourceExtension)) * 1000003 ^ (json == null ? 0 : json.hashCode())) * 1000003 ^ (int) (timezoneOffsetSeconds ^ (timezoneOffsetSeconds >>> 32))) * 1000003;
        NetworkConnectionInfo networkConnectionInfo = this.networkConnectionInfo;
        int hashCode4 = (hashCode3 ^ (networkConnectionInfo == null ? 0 : networkConnectionInfo.hashCode())) * 1000003;
        ExperimentIds experimentIds = this.experimentIds;
        return hashCode4 ^ (experimentIds != null ? experimentIds.hashCode() : i);
    }

    @Override
    public final String toString() {
        // Produces text such as LogEvent{eventTimeMs=5, eventCode=null, ..., experimentIds=null}.
        // Arrays.toString renders the byte array as its element list, or as null.
        StringBuilder sb = new StringBuilder("LogEvent{eventTimeMs=");
        StringBuilder builder = sb.append(this.eventTimeMs).append(", eventCode=");
        builder.append(this.eventCode);
        builder.append(", complianceData=");
        builder.append(this.complianceData);
        builder.append(", eventUptimeMs=");
        builder.append(this.eventUptimeMs);
        builder.append(", sourceExtension=");
        builder.append(Arrays.toString(this.sourceExtension));
        builder.append(", sourceExtensionJsonProto3=");
        builder.append(this.sourceExtensionJsonProto3);
        builder.append(", timezoneOffsetSeconds=");
        builder.append(this.timezoneOffsetSeconds);
        builder.append(", networkConnectionInfo=");
        builder.append(this.networkConnectionInfo);
        builder.append(", experimentIds=");
        builder.append(this.experimentIds);
        builder.append("}");
        return builder.toString();
    }
}
