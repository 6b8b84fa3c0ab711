package ads.signals;

import android.content.Context;

/**
 * Collects query signals and reports them through a {@link SignalCallback}.
 */
public interface SignalCollector {
    /**
     * Collects query signals for each of the given keys.
     * @param context        the Android context
     * @param keys           keys collected as real-time bids
     * @param defaultKeys    keys collected as non real-time bids
     * @param callback       used to notify the caller that the query signals have been collected
     */
    void collectSignals(Context context,
                        String[] keys,
                        String[] defaultKeys,
                        SignalCallback callback);


    /**
     * Collects the default query signals.
     * @param context        the Android context
     * @param callback       used to notify the caller that the query signals have been collected
     */
    void collectDefaultSignals(Context context, SignalCallback callback);

    /**
     * Collects the query signals associated with a single key.
     *
     * @param context         the Android context
     * @param keys            the key to collect signals for
     * @param isRealTimeBid   indicate if this is RTB bidder
     * @param collector       signal collector
     * @param signalSource    signal source
     */
    void collectSignal(Context context, String keys, boolean isRealTimeBid, com.unity3d.scar.adapter.common.a_2 collector, SignalSource signalSource);

    /**
     * Collects the default query signals at once.
     *
     * @param context         the Android context
     * @param isRealTimeBid   indicate if this is RTB bidder
     * @param collector       signal collector
     * @param signalSource    signal source
     */
    void collectDefaultSignal(Context context, boolean isRealTimeBid, com.unity3d.scar.adapter.common.a_2 collector, SignalSource signalSource);
}
