/*
 * Holds one long time value, set only by the constructor.
 */
package app.event;

public class TimeHolder {
    private long time;

    public TimeHolder(long time){
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
