/*
 * Initializes Firebase, configures Remote Config with XML defaults and a 60-second minimum fetch
 * interval, then fetches and activates values and logs the outcome.
 */
package app.ads2

import android.content.Context
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.initialize
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.zalrarex.text.ios.R
import logging.AppLogger

object RemoteConfigLoader {
    /**
     * Fetch a configuration from the backend, and
     * activate the fetched config.
     */
    fun fetchRemoteConfig(context: Context) {
        val firebase = Firebase
        firebase.initialize(context)
        val remoteConfig = firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Fetches requested within 60 seconds of the last successful fetch are served from the
            // cache.
            minimumFetchIntervalInSeconds = 60
        }
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The defaults and settings calls return tasks that are not awaited before this fetch
        // starts.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(logFetchResult)
    }

    /**
     * On success task.result is logged; otherwise the exception message, or null, is logged.
     */
    private val logFetchResult  =
    OnCompleteListener<Boolean> { task ->
        if (task.isSuccessful) {
            AppLogger.info("fetchAndActivate Successful " + task.result)
        } else {
            AppLogger.info("fetchAndActivate failed " + task.exception?.message)
        }
    }
}
