// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging): no FCM connection, so upstream messages go nowhere.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    /** There is no FCM server here: the message is dropped, as an unsent upstream message is. */
    public void send(RemoteMessage message) {
    }
}
