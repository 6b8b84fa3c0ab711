/*
 * Contract for a source that hands out one ScanResult per call and can be reset.
 */
package app.parse;

import app.scan.ScanResult;

public interface TokenSource {
    ScanResult nextResult();
    void reset();
}
