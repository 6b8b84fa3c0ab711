package trim;

import com.zalrarex.text.ios.R;

/** Drawable ids of the trim-view module, merged into the app's resources. */
public final class Drawables {
    public static final int icon_trim_audio = R.drawable.icon_trim_audio;

    private Drawables() {
    }
}
