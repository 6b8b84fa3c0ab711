/*
 * Runs the paint panel: seven color swatches pick the stroke color of a MyPaint surface, and three
 * buttons switch between an idle state and a drawing state. The chosen swatch index is stored in
 * PreferenceStore under "choose_color". refreshColors reloads it during setup and again after a
 * matching successful activity result. Sending posts an ItemList event with a copy of the strokes
 * and the background, then resets the surface. MyPaint's own callbacks show the send and clear
 * buttons when a stroke starts, and post an ItemList change event when the content changes.
 */
package com.zalrarex.text.ios.ui.paint_os13;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.zalrarex.text.ios.R;
import prefs.PreferenceStore;
import app.base.BaseFragment;
import app.binding.PaintBaseBinding;
import app.event.ItemList;
import com.zalrarex.text.ios.widget.paint.MyPaint;
import com.zalrarex.text.ios.widget.paint.DrawPoint;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Paint panel with a row of color swatches and a MyPaint drawing surface. It reports sent drawings
 * and content changes as ItemList events, which the thread screen subscribes to.
 */
public class FragmentPaint extends BaseFragment<PaintBaseBinding> implements View.OnClickListener {

    /**
     * Swatch view ids. colorViews, colorValues and selectedColor are indexed in the same order, so
     * entry i of each belongs to the same swatch.
     */
    private int[] colorIds = {R.id.rb_red, R.id.rb_blue, R.id.rb_orange, R.id.rb_green, R.id.rb_yellow, R.id.rb_pink, R.id.rb_white};
    private ImageView[] colorViews = new ImageView[colorIds.length];
    ImageView imBigPaint;
    ImageView imSentTabMedia;
    ImageView imClearPaint;
    MyPaint myPaint;
    /**
     * Color strings from R.array.list_color_paint, read with Color.parseColor, which throws
     * IllegalArgumentException on text it cannot parse. The array needs at least as many entries
     * as colorIds.
     */
    private String[] colorValues;
    /**
     * Index of the current swatch, persisted under "choose_color". A stored value outside 0 to 6
     * would make the array lookups throw.
     */
    private int selectedColor;

    private PaintCallback listener;
    /**
     * Compared with incoming results in onActivityResult; set through newInstance.
     */
    private int requestCode;
    private PreferenceStore prefs;
    private FragmentActivity activity;

    @Override
    public void initPresenter() {

    }

    public void setPaintListener(PaintCallback listener) {
        this.listener = listener;
    }

    @Override
    public void release() {

    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paint;
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindListeners() {
        imBigPaint.setOnClickListener(this);
        imSentTabMedia.setOnClickListener(this);
        imClearPaint.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == this.requestCode) {
                refreshColors();
            }
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
            if (viewId == R.id.im_paint_top) {
            } else if (viewId == R.id.im_paint_sent) {
                // The strokes and background are read before the canvas is reset.
                EventBus.getDefault().post(new ItemList(true, new ArrayList<>(myPaint.points), myPaint.backgroundRes));
                myPaint.clearPoints();
                myPaint.clearCanvas();
                // Sending and clearing both return the controls to idle: big icon shown, send and
                // clear hidden. strokeStartListener reverses this on the next stroke.
                imBigPaint.setVisibility(View.VISIBLE);
                imSentTabMedia.setVisibility(View.GONE);
                imClearPaint.setVisibility(View.GONE);
            } else if (viewId == R.id.im_clear_paint) {
                // Clearing, unlike sending, also resets the background to 0 and drops the stored
                // point list, and it posts no event.
                myPaint.clearCanvas();
                myPaint.setBackground(0);
                myPaint.setArrPointPaint(null);
                imClearPaint.setVisibility(View.GONE);
                imSentTabMedia.setVisibility(View.GONE);
                imBigPaint.setVisibility(View.VISIBLE);
            } else {
                // a color swatch was tapped: unmark the old one, mark and apply the new one
                colorViews[selectedColor].setImageDrawable(createUnselectedDrawable(colorValues[selectedColor]));
                // Finds the tapped swatch's index by its id; for example, a tap on R.id.rb_green
                // gives index 3, which is saved and applied as the pen color.
                for (int i = 0; i < colorIds.length; i++) {
                    if (view.getId() == colorIds[i]) {
                        selectedColor = i;
                        prefs.putInt("choose_color", selectedColor);
                        colorViews[i].setImageDrawable(createSelectedDrawable(colorValues[i]));
                        myPaint.setColor(Color.parseColor(colorValues[i]));
                        break;
                    }
                }
            }
    }

    @Override
    public void applyTheme() {

    }

    @Override
    public void initViews() {
        activity = getActivity();
        myPaint = binding.paintView;
        imBigPaint = binding.topImage;
        imSentTabMedia = binding.sendButton;
        imClearPaint = binding.clearButton;
        prefs = PreferenceStore.getInstance(activity);
        for (int i = 0; i < colorIds.length; i++) {
            colorViews[i] = (ImageView) getView().findViewById(colorIds[i]);
            colorViews[i].setOnClickListener(this);
        }
        refreshColors();
        for (int i = 0; i < colorIds.length; i++) {
            if (selectedColor == i) {
                colorViews[i].setImageDrawable(createSelectedDrawable(colorValues[i]));
            } else {
                colorViews[i].setImageDrawable(createUnselectedDrawable(colorValues[i]));
            }
        }
        // The first stroke of a drawing switches to the drawing state, the reverse of what send
        // and clear do.
        myPaint.strokeStartListener = () -> {
            imSentTabMedia.setVisibility(View.VISIBLE);
            imClearPaint.setVisibility(View.VISIBLE);
            imBigPaint.setVisibility(View.GONE);
        };
        // Each content change reported by MyPaint is posted as ItemList(false, flag), carrying the
        // callback's boolean; the sent event uses true instead.
        myPaint.setOnPaint(aBoolean -> EventBus.getDefault().post(new ItemList(false, aBoolean)));
    }

    /**
     * Reloads the color list and the saved index (0 if none is saved), applies that color to the
     * pen and redraws every swatch: a ring for the chosen one and a filled circle for the rest.
     */
    private void refreshColors() {
        colorValues = getResources().getStringArray(R.array.list_color_paint);
        selectedColor = prefs.getInt("choose_color", 0);
        myPaint.setColor(Color.parseColor(colorValues[selectedColor]));
        for (int i = 0; i < colorIds.length; i++) {
            if (selectedColor == i) {
                colorViews[i].setImageDrawable(createSelectedDrawable(colorValues[i]));
            } else {
                colorViews[i].setImageDrawable(createUnselectedDrawable(colorValues[i]));
            }
        }
    }

    /**
     * Selected look: an oval with only an outline, size_chosse_paint thick, in the swatch color,
     * drawn on a size_pick_paint square.
     */
    private GradientDrawable createSelectedDrawable(String color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setStroke((int) (getResources().getDimension(R.dimen.size_chosse_paint)), Color.parseColor(color));
        gradientDrawable.setSize((int) (getResources().getDimension(R.dimen.size_pick_paint)), (int) (getResources().getDimension(R.dimen.size_pick_paint)));
        return gradientDrawable;
    }

    /**
     * Unselected look: an oval of the same size filled with the swatch color, with no outline.
     */
    private GradientDrawable createUnselectedDrawable(String color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(Color.parseColor(color));
        gradientDrawable.setSize((int) (getResources().getDimension(R.dimen.size_pick_paint)), (int) (getResources().getDimension(R.dimen.size_pick_paint)));
        return gradientDrawable;
    }

    /**
     * Callback contract for a sent drawing and for changes between empty and non-empty content;
     * newInstance stores an implementation in listener.
     */
    public interface PaintCallback {
        void onPaintSent(ArrayList<DrawPoint> arrPoint, int color);

        void onContentChanged(boolean isEmpty);
    }

    /**
     * Creates the fragment and sets its callback and request code on the instance before it is
     * attached; onActivityResult later compares results against that code.
     */
    public static FragmentPaint newInstance(PaintCallback listener, int requestCode) {
        FragmentPaint fragment = new FragmentPaint();
        fragment.setPaintListener(listener);
        fragment.setRequestCode(requestCode);
        return fragment;
    }


}
