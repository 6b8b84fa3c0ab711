/*
 * Reads the active SIM subscriptions once, on the first getInstance call, and serves that list for
 * as long as the instance lives. Below API 22, or without READ_PHONE_STATE, the list stays empty,
 * and a permission granted later is not picked up by the cached instance.
 */
package sms;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionCache {
  private static SubscriptionCache instance;

  private List<SubscriptionInfo> subscriptions;

  private SubscriptionCache(Context context) {
    subscriptions = new ArrayList<>();
    loadSubscriptions(context);
  }

  public static SubscriptionCache getInstance(Context context) {
    if (instance == null) {
      instance = new SubscriptionCache(context);
    }
    return instance;
  }

  private void loadSubscriptions(Context context) {
    if (Build.VERSION.SDK_INT >= 22) {
      SubscriptionManager mSubscriptionManager = SubscriptionManager.from(context);

      if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
          != PackageManager.PERMISSION_GRANTED) {
        return;
      }

      // Replaces the empty list made by the constructor with the list the SubscriptionManager
      // returns.
      subscriptions = mSubscriptionManager.getActiveSubscriptionInfoList();
    }
  }

  public List<SubscriptionInfo> getSubscriptions() {
    return subscriptions;
  }
}
