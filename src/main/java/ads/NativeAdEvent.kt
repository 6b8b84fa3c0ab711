package ads

/**
 * Listener a caller may attach to a native ad container; the containers take it but report
 * nothing to it yet.
 */
interface NativeAdEvent
