/*
 * Exposes fifteen views of a video trimming layout, centred on a TrimVideoView, as public final
 * fields set once by the protected constructor. A subclass maps the views from the inflated tree
 * and passes them positionally. The constructor's order, with the FrameLayout first and the text
 * views last, is what ties each view to its field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.AppleTextView;
import com.lorviro.video.TrimVideoView;

public abstract class VideoTrimBinding extends ViewDataBinding {

    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final ConstraintLayout layoutRoot;
    public final TrimVideoView videoTrimView;
    public final AppleTextView textOne;
    public final AppleTextView textTwo;
    public final AppleTextView textThree;
    public final AppleTextView textFour;
    public final AppleTextView textFive;
    public final AppleTextView textSix;
    public final AppleTextView textSeven;
    public final FrameLayout frameContainer;
    public final ProgressBar progressBar;

    /**
     * The four ImageViews share a type, as do the seven AppleTextViews. A subclass that passes
     * them out of order compiles and runs but binds each field to the wrong view.
     */
    protected VideoTrimBinding(Object component, View rootView, int mLocalFieldCount, FrameLayout frameContainer, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, ProgressBar progressBar, ConstraintLayout layoutRoot, TrimVideoView videoTrimView, AppleTextView textOne, AppleTextView textTwo, AppleTextView textThree, AppleTextView textFour, AppleTextView textFive, AppleTextView textSix, AppleTextView textSeven) {
        super(component, rootView, mLocalFieldCount);
        this.frameContainer = frameContainer;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.progressBar = progressBar;
        this.layoutRoot = layoutRoot;
        this.videoTrimView = videoTrimView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
    }
}
