// Stand-in for the native-templates helper Utils (com.google.android.ads.nativetemplates): template layout by type, resource id by name.
package com.google.android.ads.nativetemplates

import android.content.Context

object Utils {
    /** Type 2 is the medium template (with media); every other type is the small one. */
    fun getLayoutIdFromType(type: Int): Int =
        if (type == 2) R.layout.gnt_medium_template_view else R.layout.gnt_small_template_view

    /** 0 when no resource of that name and type exists in the app. */
    fun Context.resIdByName(name: String?, type: String): Int =
        resources.getIdentifier(name, type, packageName)
}
