package com.renmerel.view.circle

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.zalrarex.text.ios.R

import kotlin.math.min

/**
 * A circular image view to display an image
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {


    private var sourceDrawable: Drawable? = null

    init {

        // set view out line provider to be used
        outlineProvider = ViewOutlineProvider.BACKGROUND

        // clip the view to the outline
        clipToOutline = true

        // set a circular background color drawable to the view for skin
        setBackgroundResource(R.drawable.bg_circle)

        // set an automatic image scaling
        scaleType = ImageView.ScaleType.CENTER_CROP

        // get custom attributes from styles
        val styleArray = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, 0, 0)
        // civ_src is optional. When it is absent, no image is set and only the circular background
        // shows.
        sourceDrawable = styleArray.getDrawable(R.styleable.CircleImageView_civ_src)
        styleArray.recycle()

        // set the drawable in the image
        sourceDrawable?.let { setImageDrawable(it) }
    }

    /**
     * Only the spec sizes are used and the modes are ignored. For example, 200x120 measures as
     * 120x120, so the circular clip stays a circle rather than an oval. A spec size of 0 gives a
     * 0x0 view.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        // keep the view square using the smaller side
        val minValue = min(width, height)

        setMeasuredDimension(minValue, minValue)
    }
}
