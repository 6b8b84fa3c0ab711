/*
 * Probes the telephony service once for two SIM slots and caches per-slot identifiers and
 * readiness flags in a singleton. It first calls the Gemini-named slot methods by reflection and,
 * if either slot fails, retries both slots with the same-named standard methods that take a slot
 * index. Readiness starts from the single-SIM state and is replaced by whichever probe succeeds.
 * SmsSender reads the two flags to decide whether a subscription has to be chosen before sending.
 */
package sms;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public class SimInfo {
  private String deviceId0;
  private String deviceId1;
  private boolean sim0Ready;
  private boolean sim1Ready;
  private static SimInfo instance;

  /**
   * Carries the reflected method name as its message, so a failed probe can be told apart in the
   * logs.
   */
  private static class ReflectionException extends Exception {
    public ReflectionException(String message) {
      super(message);
    }
  }

  /**
   * Looks up methodName taking one int on the runtime TelephonyManager class and invokes it with
   * the slot. A null result becomes null, and any failure (missing method, access or invocation
   * error) is rethrown as ReflectionException.
   */
  private static String readTelephonyString(Context context, String methodName, int slot)
      throws ReflectionException {
    TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    try {
      Class<?> telephonyClass = Class.forName(telephony.getClass().getName());
      Method m = telephonyClass.getMethod(methodName, int.class);
      Object telephonyInterface = m.invoke(telephony, slot);
      return telephonyInterface == null ? null : telephonyInterface.toString();
    } catch (Exception e) {
      e.printStackTrace();
      throw new ReflectionException(methodName);
    }
  }

  /**
   * The probe runs only on the first call; later calls return the cached values even if SIM state
   * has changed since.
   */
  public static SimInfo getInstance(Context context) {
    if (instance == null) {

      instance = new SimInfo();

      TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

      try {
        // If slot 0 succeeds here but slot 1 throws, the fallback overwrites slot 0 as well.
        instance.deviceId0 = readTelephonyString(context, "getDeviceIdGemini", 0);
        instance.deviceId1 = readTelephonyString(context, "getDeviceIdGemini", 1);
      } catch (ReflectionException ex) {
        ex.printStackTrace();
        try {
          instance.deviceId0 = readTelephonyString(context, "getDeviceId", 0);
          instance.deviceId1 = readTelephonyString(context, "getDeviceId", 1);
        } catch (ReflectionException ex2) {
          ex2.printStackTrace();
        }
      }

      // Default when no reflected probe works: slot 0 mirrors the single-SIM state and slot 1 is
      // treated as not ready.
      instance.sim0Ready = telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
      instance.sim1Ready = false;

      try {
        instance.sim0Ready = readTelephonyReady(context, "getSimStateGemini", 0);
        instance.sim1Ready = readTelephonyReady(context, "getSimStateGemini", 1);
      } catch (ReflectionException ex) {
        ex.printStackTrace();

        try {
          instance.sim0Ready = readTelephonyReady(context, "getSimState", 0);
          instance.sim1Ready = readTelephonyReady(context, "getSimState", 1);
        } catch (ReflectionException ex2) {
          ex2.printStackTrace();
        }
      }
    }

    return instance;
  }

  private static boolean readTelephonyReady(Context context, String methodName, int slot)
      throws ReflectionException {
    TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    try {
      Class<?> telephonyClass = Class.forName(telephony.getClass().getName());
      Method m = telephonyClass.getMethod(methodName, int.class);
      Object telephonyInterface = m.invoke(telephony, slot);

      // The reflected value is parsed as an int state code and only SIM_STATE_READY counts as
      // ready. A null result gives false, and a non-numeric one throws NumberFormatException,
      // which the catch turns into ReflectionException.
      return (telephonyInterface != null
          && Integer.parseInt(telephonyInterface.toString()) == TelephonyManager.SIM_STATE_READY);
    } catch (Exception e) {
      e.printStackTrace();
      throw new ReflectionException(methodName);
    }
  }

  public boolean isSim0Ready() {
    return sim0Ready;
  }

  public boolean isSim1Ready() {
    return sim1Ready;
  }
}
