/*
 * Starts the controller that AdsController.controller returns for the given context.
 */
package app.ads2

import android.content.Context
import app.ads.AdsController

object AdsStarter {
    @Suppress("unused")
    fun initialize(context: Context) {
        AdsController.controller[context].start()
    }
}
