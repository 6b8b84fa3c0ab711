/*
 * A rating star made of two stacked ImageViews, filled and empty, with setFilled and setEmpty
 * showing one and hiding the other. Images appear only after setFilledDrawable and
 * setEmptyDrawable load the two star drawables.
 */
package com.zalrarex.text.ios.widget.ratedialog.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalrarex.text.ios.R;

public class PartialView extends RelativeLayout {
    private ImageView filledView;
    private ImageView emptyView;

    public PartialView(Context context) {
        super(context);
        initViews();
    }

    public PartialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public PartialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }



    private void initViews() {
        filledView = new ImageView(getContext());
        filledView.setScaleType(ImageView.ScaleType.FIT_CENTER);


        emptyView = new ImageView(getContext());
        emptyView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Both children start visible, so until setEmpty or setFilled is called both images show,
        // with the empty one added last and drawn on top.
        addView(filledView);
        addView(emptyView);
    }


    public void setEmpty() {
        filledView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
    }

    public void setFilled() {
        filledView.setVisibility(VISIBLE);
        emptyView.setVisibility(GONE);
    }


    public void setEmptyDrawable() {
        emptyView.setImageResource(R.drawable.ic_star2);
    }

    public void setFilledDrawable() {
        filledView.setImageResource(R.drawable.ic_star1);
    }

    public void setPartialFilled(float rating) {
        // A partial rating is shown the same way as a full star.
        setFilled();
    }
}
