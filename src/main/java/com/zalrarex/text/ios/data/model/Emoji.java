package com.zalrarex.text.ios.data.model;

import io.realm.RealmObject;

/**
 * Text emoji of the old Realm store (read once by SmsThreadManager when moving to Room).
 */
public class Emoji extends RealmObject {
    private String title;
    private String emoji;

    public String getTitle() {
        return title;
    }

    public String getEmoji() {
        return emoji;
    }
}
