/*
 * Holds the views of a drawing screen: the root ConstraintLayout, clear and send buttons, a top
 * image, color and sent rows, seven color buttons, and the MyPaint view inside its container. The
 * protected constructor stores each view once in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zalrarex.text.ios.widget.paint.MyPaint;

public abstract class PaintBaseBinding extends ViewDataBinding {
    /**
     * Shares its name with the subclass constructor's parameter, so code there must use this.root
     * to reach this field. ViewDataBinding.getRoot is what returns the root as a plain View.
     */
    public final ConstraintLayout root;

    public final ImageView clearButton;

    public final ImageView sendButton;

    public final ImageView topImage;

    public final LinearLayout colorLayout;

    public final LinearLayout sentLayout;

    public final ImageView blueButton;

    public final ImageView greenButton;

    public final ImageView orangeButton;

    public final ImageView pinkButton;

    public final ImageView redButton;

    public final ImageView whiteButton;

    public final ImageView yellowButton;

    public final RelativeLayout paintLayout;

    public final MyPaint paintView;

    /**
     * Ten ImageView parameters are passed by position, so swapping two color buttons compiles but
     * puts one color's view in another's field.
     */
    protected PaintBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, ImageView clearButton,
        ImageView sendButton, ImageView topImage,
        LinearLayout colorLayout, LinearLayout sentLayout,
        ImageView blueButton, ImageView greenButton,
        ImageView orangeButton, ImageView pinkButton,
        ImageView redButton, ImageView whiteButton,
        ImageView yellowButton, RelativeLayout paintLayout,
        MyPaint paintView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.clearButton = clearButton;
        this.sendButton = sendButton;
        this.topImage = topImage;
        this.colorLayout = colorLayout;
        this.sentLayout = sentLayout;
        this.blueButton = blueButton;
        this.greenButton = greenButton;
        this.orangeButton = orangeButton;
        this.pinkButton = pinkButton;
        this.redButton = redButton;
        this.whiteButton = whiteButton;
        this.yellowButton = yellowButton;
        this.paintLayout = paintLayout;
        this.paintView = paintView;
    }
}
