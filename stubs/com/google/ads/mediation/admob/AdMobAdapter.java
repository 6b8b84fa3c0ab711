// Stand-in for the Google Mobile Ads AdMob adapter (com.google.ads.mediation.admob.AdMobAdapter): the key class of AdMob extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
