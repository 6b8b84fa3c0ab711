// Stand-in for Firebase core (com.google.firebase.FirebaseOptions): the project values, read from the app's string resources as the SDK reads them.
package com.google.firebase;

import android.content.Context;

public final class FirebaseOptions {
    private final String gcmSenderId;

    private FirebaseOptions(String gcmSenderId) {
        this.gcmSenderId = gcmSenderId;
    }

    /** The SDK reads the string resource "gcm_defaultSenderId"; null when the app has none. */
    static FirebaseOptions fromResource(Context context) {
        int id = context.getResources().getIdentifier("gcm_defaultSenderId", "string", context.getPackageName());
        return new FirebaseOptions(id == 0 ? null : context.getString(id));
    }

    public String getGcmSenderId() {
        return gcmSenderId;
    }
}
