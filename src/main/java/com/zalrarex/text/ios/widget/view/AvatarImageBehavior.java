/*
 * Moves and resizes a RelativeLayout child of a CoordinatorLayout as a Toolbar sibling moves. The
 * first callback caches the toolbar's starting Y and half height, the child's height and a shrink
 * threshold; each later callback turns the toolbar's current Y into a ratio of its starting Y.
 * While the ratio is at or above the threshold, the child keeps full size and slides with the
 * toolbar; below it, the child is pinned at offsetTop and shrinks toward minWidth.
 */
package com.zalrarex.text.ios.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zalrarex.text.ios.R;


public class AvatarImageBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {

    private float minWidth;
    private float scaleThreshold;
    private int parentHeight;
    private int dependentTop;
    private int dependentHalfHeight;
    private float imageWidth;
    private float initialY;
    private Context context;
    private float offsetTop, offsetBottom, offsetRight;

    /**
     * With null attrs every offset and minWidth stays 0, so the child pins at Y 0 and can shrink
     * to zero size.
     */
    public AvatarImageBehavior(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AvatarImageBehavior);
            offsetTop = typedArray.getDimension(R.styleable.AvatarImageBehavior_avatarOffsetTop, 0f);
            offsetBottom = typedArray.getDimension(R.styleable.AvatarImageBehavior_avatarOffsetBottom, 0f);
            offsetRight = typedArray.getDimension(R.styleable.AvatarImageBehavior_avatarOffsetRight, 0f);
            minWidth = typedArray.getDimension(R.styleable.AvatarImageBehavior_avatarMinWidth, 0f);
            typedArray.recycle();
        }
        init();
    }

    /**
     * Each value is cached only while it is still 0, so a value that really is 0 is read again on
     * the next call. Example threshold: child height 100, minWidth 40, toolbar top 200 and height
     * 100 give 60 / (2 * (200 - 50)) = 0.2.
     */
    private void initValues(RelativeLayout child, View dependency) {
        if (dependentTop == 0) {
            dependentTop = (int) dependency.getY();
        }
        if (dependentHalfHeight == 0) {
            dependentHalfHeight = dependency.getHeight() / 2;
        }
        if (parentHeight == 0) {
            parentHeight = child.getHeight();
        }
        if (initialY == 0) {
            initialY = dependency.getY();
        }
        if (scaleThreshold == 0) {
            scaleThreshold = (child.getHeight() - minWidth) / (2 * (dependentTop - dependentHalfHeight));
        }
    }

    /**
     * Shrinks the image view and moves it up toward the toolbar.
     */
    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RelativeLayout child, View dependency) {

        initValues(child, dependency);

        int maxScroll = (int) initialY;
        // The ratio is 1 at the toolbar's starting position and falls toward 0 as the toolbar
        // moves up.
        float ratio = dependency.getY() / maxScroll;
        if (ratio < scaleThreshold) {
            int pictureBottom = (child.getHeight() / 2);
            child.setY(offsetTop);
            // Example: parentHeight 100, minWidth 40, threshold 0.2 and ratio 0.1 give newWidth 60
            // * 0.5 = 30, so the child becomes 70 square; at ratio 0 it reaches 40, which is
            // minWidth.
            float newWidth = (parentHeight - minWidth) * ((scaleThreshold - ratio) / scaleThreshold);
            ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            params.width = (int) (parentHeight - newWidth);
            params.height = (int) (parentHeight - newWidth);
            child.setLayoutParams(params);
        } else {
            // At ratio 1 the child's centre lies on the toolbar's starting top: 200 - 150 * 0 - 50
            // = 150 for a 100-pixel child. As the ratio falls, the child moves up by (dependentTop
            // - dependentHalfHeight) times the lost fraction.
            float y = (dependentTop - ((dependentTop - dependentHalfHeight) * (1 - ratio)) - (parentHeight / 2));
            child.setY(y);
            ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            params.height = parentHeight;
            params.width = parentHeight;
            child.setLayoutParams(params);
        }
        return true;
    }

    private void loadImageWidth() {
        imageWidth = context.getResources().getDimension(R.dimen.image_width);
    }

    private void init() {
        loadImageWidth();
    }

    /**
     * Here we can tell which view will have effect on the image view.
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        // Only a Toolbar triggers onDependentViewChanged; other siblings are ignored.
        return dependency instanceof Toolbar;
    }

}
