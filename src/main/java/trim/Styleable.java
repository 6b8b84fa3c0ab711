package trim;

import com.zalrarex.text.ios.R;

/** Styleable ids of the trim-view module (declare-styleable TrimVideoView), merged into the app's resources. */
public final class Styleable {
    public static final int[] TrimVideoView = R.styleable.TrimVideoView;
    public static final int TrimVideoView_selectColor = R.styleable.TrimVideoView_selectColor;
    public static final int TrimVideoView_selectWidth = R.styleable.TrimVideoView_selectWidth;

    private Styleable() {
    }
}
