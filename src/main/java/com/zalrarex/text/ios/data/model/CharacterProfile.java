package com.zalrarex.text.ios.data.model;

import io.realm.RealmObject;

/**
 * Decoration character of the old Realm store (read once by SmsThreadManager when moving to Room).
 */
public class CharacterProfile extends RealmObject {
    private String character;
    private boolean premium;

    public String getCharacter() {
        return character;
    }

    public boolean isPremium() {
        return premium;
    }
}
