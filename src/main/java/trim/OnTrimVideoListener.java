package trim;

/** Callbacks of the trim view; every time is in ms. */
public interface OnTrimVideoListener {
    /** The playhead moved to currentMs while playing. */
    void onProgress(int currentMs);

    /** The user moved the playhead to startMs. */
    void onSeek(int startMs);

    /** The user is dragging the range start, now at startMs. */
    void onStartChanged(int startMs);

    /** The range is set and the trim view is ready. */
    void onTrimStarted();

    /** The user is dragging the range end, now at endMs. */
    void onEndChanged(int endMs);

    /** A drag of either bound ended with the range startMs..endMs. */
    void onRangeChanged(int startMs, int endMs);
}
