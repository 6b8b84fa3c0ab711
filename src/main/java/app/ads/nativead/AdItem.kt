/*
 * Gson model for one fallback ad entry in the local ads JSON. Every field stays null when its key
 * is absent.
 */
package app.ads.nativead

import com.google.gson.annotations.SerializedName

class AdItem {
        @SerializedName("id")
        val id: String? = null

        @SerializedName("icon")
        val icon: String? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("description")
        val description: String? = null

        @SerializedName("cover")
        val cover: String? = null
    }
