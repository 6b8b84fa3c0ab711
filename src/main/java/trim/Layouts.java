package trim;

import com.zalrarex.text.ios.R;

/** Layout ids of the trim-view module, merged into the app's resources. */
public final class Layouts {
    public static final int item_frame = R.layout.item_frame;

    private Layouts() {
    }
}
