/*
 * Shared static values: colour ints parsed from hex strings, key and option strings, and storage
 * paths under the app's external data folder. Every path field is built from appDataDir, so all of
 * them are fixed when the class first loads.
 */
package app.settings;

import android.graphics.Color;
import android.os.Environment;

import com.zalrarex.text.ios.AppController;

public class AppConstants {
    /**
     * Colours are parsed once at class load; the fields are not final, so other code can reassign
     * them.
     */
    public static int colorCyan = Color.parseColor("#00F0FF");
    public static int colorPaleYellow = Color.parseColor("#FBE9A9");
    public static int colorGray = Color.parseColor("#888C94");
    public static int colorLightGray = Color.parseColor("#A8ABB2");
    public static int colorPurple = Color.parseColor("#5856D6");
    public static int colorRed = Color.parseColor("#EB5757");
    public static int colorYellow = Color.parseColor("#F2C94C");
    public static int colorBlue = Color.parseColor("#007AFF");
    public static int colorWhite = Color.parseColor("#FFFFFF");
    public static int colorAqua = Color.parseColor("#68FEFB");
    public static int colorPeriwinkle = Color.parseColor("#909DF8");
    public static int colorPink = Color.parseColor("#FE73B0");
    public static int colorRose = Color.parseColor("#ff2d54");
    public static int colorSilverGray = Color.parseColor("#B0B0B6");
    /**
     * Eight-digit values are read as #AARRGGBB: this is black with alpha 0x1A (26 of 255), and
     * colorShadowLight uses 0x10 (16).
     */
    public static int colorShadowDark = Color.parseColor("#1a000000");
    public static int colorShadowLight = Color.parseColor("#10000000");
    public static int colorSlate = Color.parseColor("#9498A2");
    public static int colorPeach = Color.parseColor("#F2B88A");
    public static int colorDeepPink = Color.parseColor("#CE1C66");
    public static int colorMagenta = Color.parseColor("#F968C7");
    public static String keyRightFirst = "KEY_RIGHT_FIRST";
    public static String keyRightSecond = "KEY_RIGHT_SECOND";
    public static String keyLeftFirst = "KEY_LEFT_FIRST";
    public static String keyLeftSecond = "KEY_LEFT_SECOND";
    public static String stateVibrate = "STATE_VIBRATE";
    public static String colorHeader = "COLOR_HEADER";
    public static String selectSim = "SELECT_SIM";
    public static String uriBackground = "URI_BACKGROUND";
    public static String KEY_TAB_HOME = "KEY_TAB_HOME";
    /**
     * Theme category ("cato" in theme.json) of the plain-colour themes.
     */
    public static String defaultCategory = "1";
    /**
     * This runs once, at class load. The AppController.getInstance() chain must already give a non-null
     * context then, or class initialisation fails. With package "com.example" the result is
     * <external storage>/Android/data/com.example.
     */
    public static String appDataDir = Environment.getExternalStorageDirectory()
            + "/Android/data/" + AppController.getInstance().getApplicationContext().getPackageName();
    /**
     * Same folder with a trailing slash, so a file name can be appended directly; final, unlike
     * most fields here.
     */
    public static final String appDataPrefix = appDataDir + "/";
    public static final String stickerThumbDir = appDataDir + "/thumb_sticker/";

    /**
     * Static fields initialise in source order. These use the qualified AppConstants.appDataDir,
     * so placed above it they would still compile but read null, giving "null/.theme/".
     */
    public static String themeDir = AppConstants.appDataDir + "/.theme/";
    /**
     * The message image sits inside orientationDir.
     */
    public static String orientationMessageImage = AppConstants.appDataDir + "/.orientation/message.png";
    public static String orientationDir = AppConstants.appDataDir + "/.orientation/";
    public static String backgroundDir = AppConstants.appDataDir + "/background/";
    public static String photoMmsDir = AppConstants.appDataDir + "/photo_mms/";
    public static String recordMmsDir = AppConstants.appDataDir + "/record_mms/";
    /**
     * Bare file names with no directory part.
     */
    public static String themeSettingImageName = "theme_setting.png";
    public static String themeNewMessageImage = "theme_new_message.png";
    public static String themeAvatarMessageImage = "theme_avatar_message.png";
    public static String textColorSent = "TEXT_COLOR_SENT";
    public static String textColorInbox = "TEXT_COLOR_INBOX";
    /**
     * Option values are the strings "1" to "3", not ints, so comparisons need equals.
     */
    public static String optionOne = "1";
    public static String optionTwo = "2";
    public static String optionThree = "3";

}
