/*
 * Holds one named ad placement: its ad unit IDs from a string-array resource, the loaded NativeAd,
 * the refresh timing and show count, and the containers showing it. setup must run first, because
 * NativeAdManager skips loading while adIds is empty.
 */
package app.ads.nativead

import android.content.Context
import com.google.android.ads.nativetemplates.Utils
import com.google.android.gms.ads.nativead.NativeAd
import com.renmerel.trueads.admob.nativead.NativeAdmobContainer
import logging.AppLogger

class NativeAdSlot {

        var nativeAd: NativeAd? = null
        var idName: String = ""
        var nextShowTime = 0L
        var showCount = 0L
        var loading = false
        val containers = ArrayList<NativeAdmobContainer>()

        // ⚡ chỉ lưu ID, không lưu nativeAd
        val adIds: ArrayList<String> = ArrayList()
        var currentIndex = 0      // index ID đang dùng
        var loadedId: String = "" // ID đã load thành công gần nhất

        /**
         * A positive count lets NativeAdManager reload after nextShowTime. The count wraps to 0 on
         * reaching Long.MAX_VALUE.
         */
        fun incrementShowCount() {
            showCount += 1
            AppLogger.debug("idNativeAdmob $idName countShowed $showCount")
            if (showCount == Long.MAX_VALUE) showCount = 0
        }

        /**
         * NativeAdManager sets idView to the view's hashCode.
         */
        fun findContainer(viewId: Int): NativeAdmobContainer? =
            containers.firstOrNull { it.idView == viewId }

        fun addContainer(nativeAdmobViewModel: NativeAdmobContainer) {
            // Gives the container a back-reference to this slot before it is listed.
            nativeAdmobViewModel.bindAdModel(this)
            containers.add(nativeAdmobViewModel)
        }

        fun removeContainers(viewId: Int) {
            // Removing through the iterator avoids a ConcurrentModificationException and drops
            // every entry with the id.
            val it = containers.iterator()
            while (it.hasNext()) {
                val o = it.next()
                if (o.idView == viewId) it.remove()
            }
        }

        /**
         * idName is set even if the lookup fails. In that case the exception is printed and adIds
         * stays unchanged, because clear runs only after the array resolves.
         */
        fun setup(applicationContext: Context, name: String) {
            this.idName = name
            try {
                val stringArray = applicationContext.resources
                    .getStringArray(
                        with(Utils) {
                            applicationContext.resIdByName(
                                name,
                                "array"
                            )
                        }
                    )
                adIds.clear()
                adIds.addAll(stringArray)
                for (s in adIds) {
                    AppLogger.debug("setupIdAds name $name idAds $s")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
