/*
 * Manages one AdMob app-open ad for the process: it loads the ad from a list of unit ids, keeps it
 * cached for up to four hours, and shows it in the modes held in typeShowAds. Callers set the ids
 * with setAdIds, then start a splash show with loadAndShowAd or an event preload with
 * loadAdsForEvent. loadAd walks adIds on certain failures and, on success, hands the ad to
 * showAdIfAvailable. Activity callbacks track whether currentActivity is resumed and whether an
 * ad-network activity is on screen, and process ON_RESUME funnels into showAdDelayed, which waits
 * a mode-specific delay before trying to show. resetRunnable on handler acts as a timeout that
 * reports onAdNotShown and drops the listener; it is posted or removed around each load and show.
 */
package com.renmerel.trueads.admob.open

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics

import listener.AdEventListener

import app.ads2.AdsConfig

import logging.AppLogger

import java.util.ArrayList
import java.util.Date
import kotlin.math.abs

/**
 * Receives per-activity callbacks from the Application and process-wide events from
 * ProcessLifecycleOwner, and keeps all ad state in the mutable fields below.
 */
class AppOpenAdAdmob(context: Application) : Application.ActivityLifecycleCallbacks, LifecycleObserver, LifecycleEventObserver {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var application: Application = context
    /**
     * The cached ad; cleared on dismiss, and only counted as available while lastLoadTime is under
     * four hours old.
     */
    private var appOpenAd: AppOpenAd? = null
    private lateinit var loadCallBack: AppOpenAd.AppOpenAdLoadCallback
    private var lastLoadTime: Long = 0L
    /**
     * Set before each AppOpenAd.load and cleared in both load callbacks; while true, loadAd and
     * showAdDelayed do nothing.
     */
    private var isLoading = false
    private var isShowingAds = false
    private var typeShowAds = 0 // 1 splash, 2 foreground, 3 event
    private var isResumed = false
    private var currentActivity: Activity? = null
    /**
     * Unit ids tried in order; indexLoaded points at the one used by the next request.
     */
    private var adIds = arrayListOf<String>()
    private var indexLoaded = 0
    private var adListener: AdEventListener? = null
    private var isShowAds = true
    private var showByEvent = false
    /**
     * Start of the splash timeout window, set in loadAndShowAd and read in onActivityResumed to
     * work out how much of the timeout is left.
     */
    private var lastBackgroundTime = System.currentTimeMillis()
    /**
     * Must be true for showAd to display anything; set again whenever currentActivity starts.
     */
    private var isShowAdsBack = true

    // Để loại trừ ad activities
    private var canShowOnStart = true
    private var isInAdActivity = false // Flag để track khi đang trong ad activity
    private var lastAdActivityTime = 0L // Thời gian activity ad gần nhất

    private val showRunnable = Runnable { showPendingAd() }

    private val resetRunnable = Runnable { resetAdState() }

    private var handler = Handler(Looper.getMainLooper())

    companion object {
        // Holds the first instance built, so later getInstance calls ignore their Application
        // argument and return it.
        private var INSTANCE: AppOpenAdAdmob? = null

        fun getInstance(context: Application): AppOpenAdAdmob {
            if (INSTANCE == null) {
                INSTANCE = AppOpenAdAdmob(context)
            }
            return INSTANCE!!
        }
    }

    init {
        // Every new instance registers itself here, so getInstance keeps it to one instance.
        context.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Replaces the whole id list; the list's order is the fallback order used by onAdFailedToLoad.
     */
    fun setAdIds(admobIdOpenApp: Array<String>) {
        adIds.clear()
        adIds.addAll(admobIdOpenApp)
    }

    fun setLoadCallBack(callback: AppOpenAd.AppOpenAdLoadCallback) {
        loadCallBack = callback
    }

    /**
     * Compares the age of lastLoadTime with a limit in milliseconds, for example 4 hours gives 4 *
     * 3,600,000 = 14,400,000 ms, so an ad loaded 14,400,001 ms ago is treated as expired.
     */
    private fun isLoadedWithinHours(hours: Long): Boolean {
        val currentTime = Date().time
        val threeHoursInMillis = hours * 60 * 60 * 1000
        val timeDiff = currentTime - lastLoadTime
        return timeDiff < threeHoursInMillis
    }

    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && isLoadedWithinHours(4)
    }

    /**
     * Returns early while a request is in flight or a fresh ad is cached, so repeated calls never
     * stack requests.
     */
    private fun loadAd() {
        if (isLoading || isAdAvailable()) {
            return
        }
        // Each call builds a new callback and stores it in loadCallBack, and the request below
        // passes it through getLoadCallBack, so a callback set through setLoadCallBack is replaced
        // before it is used.
        loadCallBack = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                indexLoaded = 0
                isLoading = false
                appOpenAd = ad
                lastLoadTime = Date().time
                handler.removeCallbacks(resetRunnable)
                AppLogger.log("onAdLoaded ${adListener} currentActivity $currentActivity $isShowAds")
                // The ad is shown at once only when a listener is waiting; without one, as after
                // loadAdsForEvent, it just stays cached until a later show attempt.
                adListener?.let { listener ->
                    listener.onAdLoaded()
                    currentActivity?.let {
                        showAdIfAvailable(it, isShowAds)
                    }
                }
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e("AppOpenAdAdmob", "onAdFailedToLoad code ${loadAdError.code} message ${loadAdError.message}")
                isLoading = false
                // Only error code 3 moves on to the next id. With three ids, failures at index 0
                // and 1 retry with index 1 and 2, while a failure at index 2 (2 < 2 is false) ends
                // the chain.
                if (loadAdError.code == 3 && indexLoaded < adIds.size - 1) {
                    indexLoaded++
                    loadAd()
                } else {
                    // The chain ends here: the index goes back to the first id, the pending
                    // timeout is cancelled and the listener is told and dropped.
                    indexLoaded = 0
                    handler.removeCallbacks(resetRunnable)
                    // Không đủ load ads, reset về 0
                    adListener?.onAdFailedToLoad()
                    adListener = null
                }
            }
        }
        // With an empty id list nothing is requested and isLoading stays false.
        if (adIds.size > 0) {
            isLoading = true
            val request = createAdRequest()
            AppLogger.log("requestAds indexLoaded $indexLoaded adOpenIds ${adIds[indexLoaded]} $adListener activity $currentActivity typeShowAds $typeShowAds")
            AppOpenAd.load(
                application,
                adIds[indexLoaded],
                request,
                getLoadCallBack()
            )
        }
    }

    /**
     * The isShowAds argument is stored into the field only when an ad is cached; otherwise the
     * field keeps its earlier value.
     */
    private fun showAdIfAvailable(activity: Activity, isShowAds: Boolean) {
        AppLogger.log("showAdOpenIfAvailable $adListener currentActivity $currentActivity ${this.isShowAds}")
        if (isAdAvailable()) {
            this.isShowAds = isShowAds
            // A new content callback is attached on every call, replacing the one set by any
            // earlier attempt.
            appOpenAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    super.onAdClicked()
                    adListener?.onAdClicked()
                }

                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    appOpenAd = null
                    isShowingAds = false
                    adListener?.onAdDismissed()
                    adListener = null
                    // Lưu thời gian hiển thị quảng cáo
                    AdsConfig.saveAdmobOpenTime(getApplication(), System.currentTimeMillis())
                    // After a foreground show the next ad is preloaded, while an event show
                    // returns typeShowAds to 0 so later resumes stop trying event shows.
                    if (getTypeShowAds() == 2) {
                        loadAd()
                    }
                    if(getTypeShowAds() == 3) {
                        setTypeShowAds(0)
                    }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    isShowingAds = false
                    // For a splash show, the listener is released through resetRunnable after 2000
                    // ms instead of at once.
                    if (getTypeShowAds() == 1) {
                        getHandler().postDelayed(resetRunnable, 2000)
                    }
                    Log.d("AppOpenAdAdmob", "onAdFailedToShowFullScreenContent ${adError.message}")
                }

                override fun onAdShowedFullScreenContent() {
                    getApplication()?.let { app ->
                        when (getTypeShowAds()) {
                            1 -> {
                                FirebaseAnalytics.getInstance(app)
                                    .logEvent("show_ad_open_app_splash", null)
                            }
                            2 -> {
                                FirebaseAnalytics.getInstance(app)
                                    .logEvent("show_ad_open_app_foreground", null)
                            }
                            3 -> {
                                FirebaseAnalytics.getInstance(app)
                                    .logEvent("show_ad_open_app_event", null)
                            }
                        }
                    }
                }
            }
            AppLogger
                .log("showAdOpenIfAvailable111 $adListener currentActivity $currentActivity resume $isResumed isShowAds $isShowAds typeShowAds $typeShowAds")
            // Showing needs a waiting listener, a foreground type that is allowed on start, or an
            // event type; then the ad must be allowed and currentActivity must be marked resumed.
            if (adListener != null || (typeShowAds == 2 && canShowOnStart) || typeShowAds == 3) {
                    if (isShowAds && isResumed) {
                        if (activity is AppCompatActivity) {
                            // Kiểm tra lifecycle state - chỉ show khi activity ở trạng thái STARTED trở lên
                            val lifecycle = activity.lifecycle
                            val currentState = lifecycle.currentState
                            AppLogger
                                .log("showAdOpenIfAvailable2222 $adListener currentActivity $currentActivity resume $isResumed state ${currentState.name}")

                            // An AppCompatActivity below STARTED gets no show, and nothing retries
                            // here; a later resume has to call back in.
                            if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
                                showAd(activity)
                            }
                        } else {
                            // Fallback cho các Activity không phải AppCompatActivity
                            // hoặc không có lifecycle, show trực tiếp
                            showAd(activity)
                        }
                }
            }
        } else {
            // With no usable ad and no request in flight, the listener is told the ad was not
            // shown and a new load starts; while loading, nothing happens and onAdLoaded takes
            // over.
            if (!isLoading) {
                adListener?.onAdNotShown()
                if (adListener != null) {
                    adListener = null
                }
                handler.removeCallbacks(resetRunnable)
                loadAd()
            }
        }
    }

    // Check activity có phải currentActivity không
    private fun isCurrentActivity(activity: Activity): Boolean {
        return currentActivity != null && currentActivity == activity
    }

    fun showAd(activity: Activity) {
        AppLogger.log("showAds $adListener currentActivity $currentActivity resume $isResumed isShowingAds $isShowingAds isShowAdsBack $isShowAdsBack")
        // Guards against a second show while one is on screen; isShowingAds is cleared only by the
        // dismiss or show-failure callbacks.
        if (!isShowingAds && isShowAdsBack) {
            isShowingAds = true
            handler.removeCallbacks(resetRunnable)
            appOpenAd!!.show(activity)
        }
    }

    fun isShowingAds(): Boolean {
        return isShowingAds
    }

    private fun createAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    /**
     * Starts a splash show: it records the activity and listener and arms the timeout that reports
     * onAdNotShown if nothing is shown in time.
     */
    fun loadAndShowAd(activity: Activity, isShowAds: Boolean, listener: AdEventListener?) {
        AppLogger.log("loadAndShowOpenAdsAdmob $listener activity $activity ")
        typeShowAds = 1
        currentActivity = activity
        adListener = listener
        this.isShowAds = isShowAds
        // Marks the start of the timeout window that onActivityResumed measures against.
        lastBackgroundTime = System.currentTimeMillis()
        handler.removeCallbacks(resetRunnable)
        handler.postDelayed(resetRunnable, AdsConfig.getOpenAdTimeout())
        val isAvailable = isAdAvailable()
        // If no ad is cached and none is loading, a load starts and onAdLoaded shows it. If a load
        // is already running, only the timeout stays armed.
        if(!isLoading && !isAvailable){
            loadAd()
        } else {
            // A cached ad is shown through showAdDelayed, which waits 500 ms for the splash type.
            if (isAvailable && isShowAds) {
                showAdDelayed(activity)
            }
        }
    }

    /**
     * Preloads for an event show with no listener, so onAdLoaded only caches the ad; showing
     * happens on a later resume when showByEvent is true.
     */
    fun loadAdsForEvent(activity: Activity) {
        AppLogger.log("loadAdsForShowByEvent activity $activity ")
        typeShowAds = 3
        currentActivity = activity
        adListener = null
        loadAd()
    }

    fun setAppOpenAd(app: AppOpenAd?) {
        appOpenAd = app
    }

    fun getApplication(): Application = application
    fun getHandler(): Handler = handler
    fun getAdIds(): ArrayList<String> = adIds
    fun setIndexLoaded(index: Int) {
        indexLoaded = index
    }

    fun getCurrentActivity(): Activity? = currentActivity

    /**
     * Runs when the timeout fires or a show fails: it ends an event cycle and tells any waiting
     * listener the ad was not shown, once, since the listener is dropped.
     */
    private fun resetAdState() {
        if (this.getTypeShowAds() == 3) {
            this.setTypeShowAds(0)
        }
        adListener?.onAdNotShown()
        adListener = null
    }

    fun setAdListener(listener: AdEventListener?) {
        adListener = listener
    }
    fun getAdListener(): AdEventListener? = adListener
    fun getIndexLoaded(): Int = indexLoaded
    fun isShowAds(): Boolean = isShowAds
    fun getTypeShowAds(): Int = typeShowAds
    fun setLastLoadTime(time: Long) { lastLoadTime = time }
    fun setLoading(loading: Boolean) { isLoading = loading }
    fun setShowAdsBack(showAdsBack: Boolean) { isShowAdsBack = showAdsBack }
    fun setShowingAds(showing: Boolean) { isShowingAds = showing }
    fun getLoadCallBack(): AppOpenAd.AppOpenAdLoadCallback = loadCallBack
    fun setTypeShowAds(type: Int) { typeShowAds = type }

    private fun showPendingAd() {
        currentActivity?.let { activity ->
            showAdIfAvailable(activity, isShowAds)
        }
    }

    private fun showAdAfterSplash(activity: Activity?) {
        activity?.let { act ->
            showAdIfAvailable(act, isShowAds)
        }
    }

    private fun showAdAfterEvent(activity: Activity?) {
        activity?.let { act ->
            showAdIfAvailable(act, isShowAds)
        }
    }

    private fun showAdAfterForeground(activity: Activity?) {
        activity?.let {
            showAdIfAvailable(it, isShowAds)
        }
    }

    fun setShowByEvent(showByEvent: Boolean) {
        this.showByEvent = showByEvent
    }
    fun setCanShowOnStart(canShowOnStart: Boolean) {
        this.canShowOnStart = canShowOnStart
    }
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        AppLogger.log("onActivityCreated $activity")
    }

    /**
     * A start of the tracked activity reopens showAd and, in foreground mode, marks it resumed and
     * tries a show. Other activities that start may be ad screens.
     */
    override fun onActivityStarted(activity: Activity) {
        AppLogger.log("onActivityStarted $activity")
        if (isCurrentActivity(activity)) {
            isShowAdsBack = true
            if(typeShowAds == 2) {
                isResumed = true
                showAdDelayed(activity)
            }
        } else {
            if(typeShowAds == 2) {
                isResumed = false
            }
            if (isAdActivity(activity)) {
                isInAdActivity = true
            }
        }
    }

    /**
     * For splash mode, a resume during a load re-arms the timeout with the time left. With a
     * timeout of 8000 ms and 3000 ms since loadAndShowAd, the reset fires after 5000 ms; once the
     * time is spent, it fires after 200 ms.
     */
    override fun onActivityResumed(activity: Activity) {
        if (isCurrentActivity(activity)) {
            // effect on load and show ad
            when (typeShowAds) {
                1 -> {
                    isResumed = true
                    // When no load is running, the splash resume goes straight to a show attempt
                    // instead.
                    if (isLoading) {
                        val timeDiffSinceBackground = abs(System.currentTimeMillis() - lastBackgroundTime)
                        val remainingTime =
                            AdsConfig.getOpenAdTimeout() - timeDiffSinceBackground
                        if (remainingTime <= 0) {
                            // Đã timeout rồi, reset ngay lập tức
                            handler.postDelayed(resetRunnable, 200)
                        } else {
                            // Còn thời gian, reset sau khi hết timeout
                            handler.postDelayed(resetRunnable, maxOf(remainingTime, 200L))
                        }
                    } else {
                        showAdDelayed(activity)
                    }
                }
                // Event mode shows only when showByEvent is set, and arms a 1000 ms reset so the
                // cycle ends even if no show happens.
                3 -> {
                    // check condition to show ad open
                    if (showByEvent) {
                        isResumed = true
                        handler.postDelayed(resetRunnable, 1000)
                        showAdDelayed(activity)
                    }
                }
            }
        } else {
            // Kiểm tra xem có phải là ad activity không
            if (isAdActivity(activity)) {
                isInAdActivity = true
                lastAdActivityTime = System.currentTimeMillis()
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (isCurrentActivity(activity)) {
            when (typeShowAds) {
                // Pausing cancels the pending reset, so the splash or event timeout never fires in
                // the background; onActivityResumed arms it again.
                1, 3 -> {
                    handler.removeCallbacks(resetRunnable)
                    isResumed = false
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (isCurrentActivity(activity)) {
            when (typeShowAds) {
                2 -> {
                    isResumed = false
                }
                else -> {}
            }
        } else if (isAdActivity(activity)) {
            // Clears the flag set when an ad-network activity started or resumed, letting
            // showAdDelayed show again.
            isInAdActivity = false
        }
    }

    /**
     * Only the tracked activity is forgotten; after that, every show path that needs
     * currentActivity does nothing until a new one is set.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (isCurrentActivity(activity)) {
            currentActivity = null
        }
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * Picks the path by typeShowAds: splash waits 500 ms, event needs AdsConfig approval and
     * showByEvent and waits 300 ms, and any other type needs approval, the 20-second gap and
     * canShowOnStart, then waits 200 ms.
     */
    fun showAdDelayed(activity: Activity?) {
        AppLogger.log("showAdsDelay $adListener currentActivity $currentActivity resume $isResumed isShowingAds $isShowingAds isShowAdsBack $isShowAdsBack typeShowAds $typeShowAds")
        if(!isLoading && activity != null) {
            if (typeShowAds == 1 && !isInAdActivity) {
                // These delays run on a fresh Handler rather than handler, so removeCallbacks on
                // handler does not cancel them.
                Handler(Looper.getMainLooper()).postDelayed({
                    showAdAfterSplash(activity)
                }, 500)
            } else if (typeShowAds == 3 && AdsConfig.checkAdmobOpenAd(activity, false) && showByEvent && !isInAdActivity) {
                Handler(Looper.getMainLooper()).postDelayed({
                    showAdAfterEvent(activity)
                }, 300)
            } else if (AdsConfig.checkAdmobOpenAd(activity, false) && isBackgroundTimeout() && canShowOnStart && !isInAdActivity) {
                // The foreground path forces isShowAds on so showAdIfAvailable does not skip the
                // show.
                isShowAds = true
                Handler(Looper.getMainLooper()).postDelayed({
                    showAdAfterForeground(activity)
                }, 200)
            }
        }
    }

    // Check xem có phải là ad activity không
    private fun isAdActivity(activity: Activity): Boolean {
        // Besides the listed ad-network activity classes, any activity counts while isInAdActivity
        // is set, so the flag stays set until a non-current activity stops.
        return activity is com.google.android.gms.ads.AdActivity ||
                activity is com.ironsource.sdk.controller.ControllerActivity ||
                activity is com.unity3d.services.ads.adunit.AdUnitActivity ||
                activity is com.facebook.ads.AudienceNetworkActivity ||
                isInAdActivity
    }

    /**
     * True once 20,000 ms have passed since an ad activity last resumed; with lastAdActivityTime
     * still 0, it is true from the start.
     */
    private fun isBackgroundTimeout(): Boolean {
        return abs(System.currentTimeMillis() - lastAdActivityTime) >= 20000
    }

    /**
     * A process-level ON_RESUME, as when the app returns to the foreground, retries a show for
     * types 1, 2 and 3; type 0 does nothing.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when{
            (event == Lifecycle.Event.ON_RESUME && (typeShowAds == 1 || typeShowAds == 3)) ->
                currentActivity?.let {
                    showAdDelayed(it)
                }
            event == Lifecycle.Event.ON_RESUME && typeShowAds == 2 ->
                currentActivity?.let {
                    showAdDelayed(it)
                }
        }
    }
}
