// Stand-in for Unity Ads' ad screen (com.unity3d.services.ads.adunit.AdUnitActivity); never started here.
package com.unity3d.services.ads.adunit;

import android.app.Activity;

public class AdUnitActivity extends Activity {
}
