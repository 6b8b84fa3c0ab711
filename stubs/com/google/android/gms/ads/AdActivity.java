// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdActivity): the SDK's ad screen; never started here.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
