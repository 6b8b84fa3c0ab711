package com.renmerel.view.circle

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import android.widget.FrameLayout

import com.zalrarex.text.ios.R

/**
 * A bordered circle view that clips the outlines of the view and draw background details of the view
 */
class BorderedCircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var borderSize: Int = 0
    private var borderColor: Int = 0xFF888888.toInt()
    private var sourceDrawable: Drawable? = null
    private lateinit var circleImageView: CircleImageView

    init {

        // set view out line provider to be used
        outlineProvider = ViewOutlineProvider.BACKGROUND

        // clip the view to the outline
        clipToOutline = true

        // get user set styles
        val styleArray = context.obtainStyledAttributes(attrs, R.styleable.BorderedCircleImageView, 0, 0)

        // get view border size
        val defaultBorderSize = 0
        // The value is in whole pixels. With the default 0 there is no padding, the child covers
        // the whole background, and no border shows.
        borderSize = styleArray.getDimensionPixelSize(
            R.styleable.BorderedCircleImageView_bciv_border_size,
            defaultBorderSize
        )

        // get view border color
        borderColor = styleArray.getColor(R.styleable.BorderedCircleImageView_bciv_border_color, borderColor)

        // get view child image
        sourceDrawable = styleArray.getDrawable(R.styleable.BorderedCircleImageView_bciv_src)

        // dispose style array to cleanup resources used for styling
        styleArray.recycle()

        // pass a circular color drawable to the view for skin
        background = getBackgroundDrawable()

        // padd the view in accordance to the border size
        setPadding(borderSize, borderSize, borderSize, borderSize)

        // add a view to hold a bitmap drawable
        circleImageView = getCircleImageView()

        // set the source drawable to be used
        sourceDrawable?.let { circleImageView.setImageDrawable(it) }

        // set as the child of this view
        addView(circleImageView)
    }


    /**
     * mutate() gives this view its own drawable state, so recoloring it does not change other
     * views that load bg_circle, such as CircleImageView.
     */
    private fun getBackgroundDrawable(): Drawable {

        // get a copy of the circle drawable to be used as a background
        val drawable = context.getDrawable(R.drawable.bg_circle)!!.mutate()

        // change the border color to the user specified color
        val layerDrawable = drawable as GradientDrawable

        // The cast throws if bg_circle is not a GradientDrawable. This fill shows only in the
        // padding ring that the child does not cover, so it becomes the border color.
        layerDrawable.setColor(borderColor)

        return drawable
    }

    private fun getCircleImageView(): CircleImageView {

        // return default circle
        val childCircle = CircleImageView(context)
        // The child fills the area inside the padding, then squares itself to the smaller side of
        // that area.
        childCircle.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        return childCircle
    }

}
