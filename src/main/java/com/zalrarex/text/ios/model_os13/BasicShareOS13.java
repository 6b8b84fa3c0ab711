/*
 * Immutable holder for one share-sheet target, with all four values given once to the constructor
 * and only read back. packageName and activityName together name one Android component. imageApp
 * and nameApp hold the icon and label shown for that entry.
 */
package com.zalrarex.text.ios.model_os13;

import android.graphics.drawable.Drawable;

/**
 * An app offered in the share sheet: its icon, label, package and activity.
 */
public class BasicShareOS13 {
    private Drawable imageApp;
    private String nameApp;
    private String packageName;
    private String activityName;

    public BasicShareOS13(Drawable imageApp, String nameApp, String packageName, String activityName) {
        this.imageApp = imageApp;
        this.nameApp = nameApp;
        this.packageName = packageName;
        this.activityName = activityName;
    }

    public Drawable getImageApp() {
        return imageApp;
    }

    public String getNameApp() {
        return nameApp;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getActivityName() {
        return activityName;
    }
}
