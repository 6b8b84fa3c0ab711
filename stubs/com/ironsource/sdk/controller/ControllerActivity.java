// Stand-in for IronSource's ad screen (com.ironsource.sdk.controller.ControllerActivity); never started here.
package com.ironsource.sdk.controller;

import android.app.Activity;

public class ControllerActivity extends Activity {
}
