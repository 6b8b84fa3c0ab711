/*
 * Shows a list of color swatches loaded asynchronously from ColorPalette and highlights the swatch
 * that matches a color set through setPositionColor. A swatch click is passed as a position to the
 * static AppController.colorListener, so that listener must be set before the user taps. Detaching
 * cancels a pending load, and attaching again restarts it.
 */
package com.zalrarex.text.ios.ui.settings_os13.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ColorListBinding;
import catalog.ColorPalette;

import com.zalrarex.text.ios.AppController;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ColorPickerAdapter;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;



public class CustomViewColor extends ConstraintLayout {

    /**
     * Holds the last color int passed to setPositionColor, not a list index, so it can be applied
     * again once the colors arrive.
     */
    private int positionColor;
    private final List<String> colors = new ArrayList<>();
    private ColorPickerAdapter adapter;
    private Disposable colorsDisposable;
    /**
     * True only when a detach cancelled a load that had not finished. A finished load has already
     * cleared colorsDisposable, so it is not fetched again on reattach.
     */
    private boolean reloadColors;

    public CustomViewColor(Context context) {
        super(context);
        initView(context);
    }

    public CustomViewColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public CustomViewColor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private static void onColorSelected(int position) {
        AppController.colorListener.onColorSelected(position);
    }

    private void initView(Context context) {
        ColorListBinding binding = ColorListBinding.inflate(LayoutInflater.from(context), this, true);
        adapter = new ColorPickerAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnColorClickListener(position -> onColorSelected(position));
        loadColors();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (reloadColors) {
            reloadColors = false;
            loadColors();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // colorsDisposable is non-null only while a load is pending, because onSuccess and onError
        // both clear it.
        if (colorsDisposable != null) {
            colorsDisposable.dispose();
            colorsDisposable = null;
            reloadColors = true;
        }
        super.onDetachedFromWindow();
    }

    private void loadColors() {
        // Colors arrive asynchronously. On success the list is replaced and the stored selection
        // is applied again, because setPositionColor may run before data arrives. onError only
        // clears the pending load, so the list stays empty.
        new ColorPalette().loadColors().subscribe(new SingleObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                colorsDisposable = null;
                colors.clear();
                colors.addAll(data);
                adapter.setColors(data);
                setPositionColor(positionColor);
            }

            @Override
            public void onSubscribe(Disposable d) {
                colorsDisposable = d;
            }

            @Override
            public void onError(Throwable e) {
                colorsDisposable = null;
            }
        });
    }

    /**
     * With no colors loaded yet, this only stores the value. Otherwise the lower 24 bits are
     * formatted as "#" plus six uppercase hex digits with alpha dropped, so 0xFF3366CC becomes
     * "#3366CC". That string must equal a list entry exactly, case included. No match passes -1
     * with false to the adapter.
     */
    public void setPositionColor(int position) {
        this.positionColor = position;
        if (colors.size() > 0) {
            int positionItem = -1;
            for (int i = 0; i < colors.size(); i++) {
                if (colors.get(i).equals(String.format("#%06X", (0xFFFFFF & position)))) {
                    positionItem = i;
                    break;
                }
            }
            adapter.setSelectedPosition(positionItem, positionItem != -1);
        }
    }
}
