/*
 * Holds one batch upload: wall-clock and uptime request timestamps, client info, an optional
 * numeric and named log source, and the list of events. The quality-of-service tier is not stored.
 * equals, hashCode and toString each take it as QosTier.DEFAULT, so it never distinguishes two
 * requests.
 */
package logging;

import java.util.ArrayList;

public final class LogRequest extends BaseLogRequest {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final ClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    /**
     * A raw ArrayList stored as given. Equality and hashing go through ArrayList.equals and
     * hashCode, which compare elements in order, so the same events in a different order make two
     * requests unequal.
     */
    public final ArrayList logEvents;

    public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj != this) {
            if (obj instanceof BaseLogRequest) {
                LogRequest logRequest = (LogRequest) ((BaseLogRequest) obj);
                // clientInfo and logEvents are dereferenced without a null check, so a null in
                // either throws NullPointerException from equals and hashCode. logSource and
                // logSourceName are compared null-safely.
                if (this.requestTimeMs == logRequest.requestTimeMs && this.requestUptimeMs == logRequest.requestUptimeMs && this.clientInfo.equals(logRequest.clientInfo) && (this.logSource == null ? logRequest.logSource == null : this.logSource.equals(logRequest.logSource)) && (this.logSourceName == null ? logRequest.logSourceName == null : this.logSourceName.equals(logRequest.logSourceName)) && this.logEvents.equals(logRequest.logEvents)) {
                    QosTier qosTier = QosTier.DEFAULT;
                    if (qosTier.equals(qosTier)) {
                        result = true;
                        return result;
                    }
                }
                result = false;
                return result;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long requestTimeMs = this.requestTimeMs;
        int i = (int) (requestTimeMs ^ (requestTimeMs >>> 32));
        long requestUptimeMs = this.requestUptimeMs;
        Integer logSource = this.logSource;
        String logSourceName = this.logSourceName;
        // Fields are combined in declaration order. Each long is folded by XORing its two halves,
        // and the running value is multiplied by 1000003; a null logSource or logSourceName adds
        // 0.
        int hashCode = (((((i ^ 1000003) * 1000003) ^ (int) (requestUptimeMs ^ (requestUptimeMs >>> 32))) * 1000003) ^ this.clientInfo.hashCode()) * 1000003;
        int hashCode2 = ((((hashCode ^ (logSource == null ? 0 : logSource.hashCode())) * 1000003) ^ (logSourceName != null ? logSourceName.hashCode() : 0)) * 1000003 ^ this.logEvents.hashCode()) * 1000003;
        return hashCode2 ^ QosTier.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        // Output has the form LogRequest{requestTimeMs=..., ..., logEvents=[...], qosTier=...},
        // where the last entry is the string form of QosTier.DEFAULT.
        StringBuilder sb = new StringBuilder("LogRequest{requestTimeMs=");
        StringBuilder builder = sb.append(this.requestTimeMs).append(", requestUptimeMs=");
        builder.append(this.requestUptimeMs);
        builder.append(", clientInfo=");
        builder.append(this.clientInfo);
        builder.append(", logSource=");
        builder.append(this.logSource);
        builder.append(", logSourceName=");
        builder.append(this.logSourceName);
        builder.append(", logEvents=");
        builder.append(this.logEvents);
        builder.append(", qosTier=");
        builder.append(QosTier.DEFAULT);
        builder.append("}");
        return builder.toString();
    }
}
