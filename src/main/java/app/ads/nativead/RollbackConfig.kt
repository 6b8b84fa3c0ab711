/*
 * Gson model of the local ads JSON, holding the "ads_rollback" list.
 */
package app.ads.nativead

import com.google.gson.annotations.SerializedName

class RollbackConfig {
        @SerializedName("ads_rollback")
        val rollbacks: ArrayList<AdItem> = ArrayList()
    }
