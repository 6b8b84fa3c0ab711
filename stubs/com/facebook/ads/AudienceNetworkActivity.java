// Stand-in for Meta Audience Network's ad screen (com.facebook.ads.AudienceNetworkActivity); never started here.
package com.facebook.ads;

import android.app.Activity;

public class AudienceNetworkActivity extends Activity {
}
