/*
 * Gathers signals for a list of keys, or for a default pair, and hands one outcome to a
 * SignalCallback. Each call builds a fresh a_2 and a fresh SignalSource and passes both to every
 * collectSignal or collectDefaultSignal call, so all results land in one map. It then gives c() a
 * SignalsNotifier that reads that map. Real-time keys are started before default keys.
 */
package ads.signals;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/**
 * Runs the per-key signal collection and reports the combined result once all of it has finished.
 */
public abstract class BaseSignalCollector implements SignalCollector {
    @Override
    public void collectSignals(final Context context,
                               final String[] keys,
                               final String[] defaultKeys,
                               final SignalCallback callback) {
        com.unity3d.scar.adapter.common.a_2 collector = new com.unity3d.scar.adapter.common.a_2();
        final SignalSource signalSource = new SignalSource();

        // collector.a() runs once just before each collectSignal, so for 2 keys and 1 default key
        // it is called 3 times before c().
        for (String key : keys) {
            collector.a();
            collectSignal(context, key, true, collector, signalSource);
        }

        for (String key : defaultKeys) {
            collector.a();
            collectSignal(context, key, false, collector, signalSource);
        }

        collector.c(new SignalsNotifier(callback, signalSource));
    }


    @Override
    public void collectDefaultSignals(
            Context context,
            SignalCallback callback
    ) {
        com.unity3d.scar.adapter.common.a_2 collector = new com.unity3d.scar.adapter.common.a_2();
        final SignalSource signalSource = new SignalSource();

        // Exactly two default collections are started, first with isRealTimeBid true, then false.
        collector.a();
        collectDefaultSignal(context, true, collector, signalSource);

        collector.a();
        collectDefaultSignal(context, false, collector, signalSource);

        collector.c(new SignalsNotifier(callback, signalSource));
    }

    /**
     * For operationName "banner" the stored error is "Operation Not supported: banner."; b() is
     * then called on the same collector the caller received.
     */
    public void unsupportedOperation(String operationName, com.unity3d.scar.adapter.common.a_2 collector, SignalSource signalSource) {
        String errorMsg = String.format("Operation Not supported: %s.", operationName);
        signalSource.setError(errorMsg);
        collector.b();
    }

    private class SignalsNotifier implements Runnable {
        private SignalCallback callback;
        private SignalSource signalSource;

        public SignalsNotifier(SignalCallback callback,
                               SignalSource signalSource) {
            this.callback = callback;
            this.signalSource = signalSource;
        }

        @Override
        public void run() {
            Map<String, String> signals = this.signalSource.getSignals();

            // Any collected signal wins over a recorded error. A non-empty map is sent as JSON
            // even if setError was called, an empty map without an error succeeds with an empty
            // string, and only an empty map with an error fails.
            if (signals.size() > 0) {
                JSONObject jsonObject = new JSONObject(signals);
                callback.onSignalsCollected(jsonObject.toString());
            } else {
                if (signalSource.getError() == null) {
                    callback.onSignalsCollected("");
                } else {
                    callback.onSignalsCollectionFailed(signalSource.getError());
                }
            }
        }
    }
}
