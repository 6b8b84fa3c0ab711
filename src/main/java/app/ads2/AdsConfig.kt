/*
 * Decides when ads may be shown by comparing millisecond timestamps saved in the CONTROL_ADS_PREFS
 * SharedPreferences with intervals read from Firebase Remote Config, and holds small helpers for
 * assets, random numbers and the Play Store. The check methods read a stored time, where 25000 is
 * the fallback when no time has been saved, and when called with save true they record now() once
 * the check passes. The IronSource timestamp is only read here and is written only through
 * saveIronSrcInterstitialTime.
 */
package app.ads2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import android.widget.Toast
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.Random
import kotlin.math.abs
import logging.AppLogger

object AdsConfig {

    /**
     * check time for interleaved interstitial
     */
    fun shouldShowAdmobIronSrcInterleaved(context: Context): Boolean {
        val remoteConfig = Firebase.remoteConfig
        // The admob interval is probed with save false, so nothing is written; the IronSource gap
        // must then also be at least 20000 ms, e.g. IronSource saved at 1000000 and now 1015000
        // gives 15000 and returns false.
        if (checkAdmobInterstitial(context = context, save = false)) {
            var deltaTime = now() - getIronSrcInterstitialTime(context)
            // abs makes a stored time later than now count as a gap too.
            deltaTime = abs(deltaTime)
            AppLogger.debug("checkInterstitialAdmobIronSrcInterleaved deltaTime $deltaTime")
            if (deltaTime >= 20000) {
                return true
            }
        }
        return false
    }

    /**
     * Checks whether the admob interstitial interval has passed and enough time
     * has gone by since the last IronSource interstitial.
     */
    fun shouldShowIronSrcInterstitialByTime(context: Context): Boolean {
        val remoteConfig = Firebase.remoteConfig
        val timeInterval = remoteConfig.getLong("ads_iron_interstitial_show_after_times")
        // Both conditions use the same remote interval: with 60000, an admob time of 1000000 and
        // an IronSource time of 990000 at now 1070000, 1060000 < 1070000 and the gap 80000 ≥
        // 60000, so it returns true; the admob test is strict while the IronSource test accepts
        // equality.
        val overTimeInterleaved =
            getAdmobInterstitialTime(context) + timeInterval < now()
        AppLogger.debug("checkTimeInterstitialIronSrcInterleaved timeInterval $timeInterval overTimeInterleaved $overTimeInterleaved")
        if (overTimeInterleaved) {
            var deltaTime = now() - getIronSrcInterstitialTime(context)
            deltaTime = abs(deltaTime)
            AppLogger.debug("checkTimeInterstitialIronSrcInterleaved deltaTime $deltaTime")
            if (deltaTime >= timeInterval) {
                return true
            }
        }
        return false
    }

    fun checkAdmobInterstitial(context: Context,save :Boolean): Boolean {
        val remoteConfig = Firebase.remoteConfig
        Log.d(
            "checkTimeShowAds ", "admob " +
                    remoteConfig.getLong("ads_admob_interstitial_show_after_times")
        )
        // 25000 is what the getter returns when nothing is stored, so the first check passes and,
        // with save, stores now().
        return if (getAdmobInterstitialTime(context) == 25000L) {
            if (save) saveAdmobInterstitialTime(context, now())
            true
        } else if (getAdmobInterstitialTime(context) + remoteConfig
                .getLong("ads_admob_interstitial_show_after_times") < now()
        ) {
            // Saving restarts the interval window, so a later call within the interval returns
            // false.
            if (save)saveAdmobInterstitialTime(context, now())
            true
        } else {
            false
        }
    }


    fun checkAdmobOpenAd(context: Context,save :Boolean): Boolean {
        val remoteConfig = Firebase.remoteConfig
        // Same pattern as checkAdmobInterstitial, using the open-ad timestamp and the
        // ads_admob_open_show_after_times interval.
        return if (getAdmobOpenTime(context) == 25000L) {
            if (save) saveAdmobOpenTime(context, now())
            true
        } else if (getAdmobOpenTime(context) + remoteConfig
                .getLong("ads_admob_open_show_after_times") < now()
        ) {
            if (save) saveAdmobOpenTime(context, now())
            true
        } else {
            false
        }
    }

    fun getOpenAdTimeout(): Long {
        val timeout = Firebase.remoteConfig
            .getLong("ads_admob_open_show_time_out")
        // Non-positive remote values fall back to 25000 ms.
        return if (timeout <= 0) 25000 else timeout
    }

    fun isAdsOptimized(): Boolean {
        // True only when ads_optimize equals exactly 1; any other value gives false.
        return Firebase.remoteConfig
            .getLong("ads_optimize") == 1.toLong()
    }

    private fun getAdmobInterstitialTime(context: Context): Long {
        val prefs: SharedPreferences =
            context.getSharedPreferences("CONTROL_ADS_PREFS", Context.MODE_PRIVATE)
        return prefs.getLong("type_ads_admob_interstitial", 25000)
    }

    private fun getIronSrcInterstitialTime(context: Context): Long {
        val prefs: SharedPreferences =
            context.getSharedPreferences("CONTROL_ADS_PREFS", Context.MODE_PRIVATE)
        return prefs.getLong("type_ads_ironsrc_interstitial", 25000)
    }

    fun getAdmobOpenTime(context: Context): Long {
        val prefs: SharedPreferences =
            context.getSharedPreferences("CONTROL_ADS_PREFS", Context.MODE_PRIVATE)
        return prefs.getLong("type_ads_admob_open", 25000)
    }


    fun saveAdmobInterstitialTime(context: Context, time: Long) {
        val prefs: SharedPreferences =
            context.getSharedPreferences("CONTROL_ADS_PREFS", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putLong("type_ads_admob_interstitial", time)
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so a
        // following get sees the new time.
        editor.apply()
    }

    fun saveIronSrcInterstitialTime(context: Context, time: Long,) {
        val prefs: SharedPreferences =
            context.getSharedPreferences("CONTROL_ADS_PREFS", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putLong("type_ads_ironsrc_interstitial", time)
        editor.apply()
    }

    /**
     * Saves the admob open ad time
     *
     * @param context
     * @param time
     */
    fun saveAdmobOpenTime(context: Context, time: Long) {
        val prefs: SharedPreferences =
            context.getSharedPreferences("CONTROL_ADS_PREFS", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putLong("type_ads_admob_open", time)
        editor.apply()
    }


    /**
     * Generating random number
     * @param min min value of random
     * @param max max value of random
     */
    fun randomInt(min: Int, max: Int): Int{
        val rand = Random()
        // Both bounds are inclusive: randomInt(1, 3) calls nextInt(3), giving 0..2, then adds 1
        // for 1..3; max below min makes the bound non-positive and nextInt throws.
        return rand.nextInt(max - min + 1) + min
    }

    fun now(): Long{
       return System.currentTimeMillis()
    }

    @Suppress("SameParameterValue")
    fun readAssetText(context: Context, fileName: String?): String {
        var text = ""
        if (fileName != null) {
            try {
                val stream = context.assets.open(fileName)
                val size = stream.available()
                val buffer = ByteArray(size)
                stream.read(buffer)
                stream.close()
                text = String(buffer, StandardCharsets.UTF_8)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return text
    }

    /**
     * Opens the app page on the Google Play store
     */
    fun openStore(context: Context?, packageName: String?) {
        if (context == null) return
        // Tries the market scheme first, falls back to the web store page when no activity handles
        // it, and shows a toast if neither opens.
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    )
                )
            } catch (anfe1: ActivityNotFoundException) {
                Toast.makeText(context, "Couldn't find PlayStore on this device", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    fun isOneHourPassed(value: Long): Boolean{
        // Strict comparison: exactly 3600000 ms after value still returns false.
        return value + 3600000 < now()
    }
}
