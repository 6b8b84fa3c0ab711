/*
 * Pairs a long timestamp with an on/off flag, both set at construction and read back unchanged.
 */
package app.event;

public class LongFlagHolder {
    private long timestamp;
    private boolean enabled;

    public LongFlagHolder(long timestamp, boolean enabled){
        this.timestamp = timestamp;
        this.enabled = enabled;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
