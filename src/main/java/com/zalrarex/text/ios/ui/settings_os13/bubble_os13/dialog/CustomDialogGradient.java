/*
 * Dialog that shows gradient bubble swatches in a four-column grid and passes each tapped swatch
 * to the listener given to its constructor. Color groups are read from a string array in threes
 * and handed to GradientBubbleColorAdapter. The adapter reports taps straight to that listener, so
 * this dialog does not handle the selection itself.
 */
package com.zalrarex.text.ios.ui.settings_os13.bubble_os13.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.settings_os13.bubble_os13.adapter.GradientBubbleColorAdapter;

import java.util.ArrayList;

public class CustomDialogGradient extends Dialog implements View.OnClickListener {
    private GradientBubbleColorAdapter.ColorSelectListener listener;
    RecyclerView recyclerView;

    private Context context;
    private GradientBubbleColorAdapter adapter;

    @Override
    public void onClick(View view) {
        view.getId();
    }

    public CustomDialogGradient(@NonNull Context context, GradientBubbleColorAdapter.ColorSelectListener listener) {
        super(context);
        this.context = context;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_bubble_gradient);
        ButterKnife.bind(this);
        this.listener = listener;
        // setupRecycler creates the adapter, so it must run before setAdapterListener, which uses
        // it.
        setupRecycler();
        setAdapterListener();
        applyBackground();
    }

    private void setAdapterListener() {
        adapter.setListener(this.listener);
    }

    private void applyBackground() {
        recyclerView.setBackgroundResource(R.drawable.custom_background_white_os13);
    }

    private void setupRecycler() {
        adapter = new GradientBubbleColorAdapter();
        recyclerView.setLayoutManager(new GridLayoutManager(this.context, 4));
        recyclerView.setAdapter(adapter);
        adapter.setColors(loadColorGroups(this.context));
    }

    // Each group is made of three consecutive color entries.
    ArrayList<Integer[]> loadColorGroups(Context context) {
        // The array length must be a multiple of three, or the last partial group makes array[i +
        // 1] or array[i + 2] throw ArrayIndexOutOfBoundsException. Example: six entries give two
        // groups, entries 0 to 2 and 3 to 5. The adapter paints only the first two colors of each
        // group.
        String[] array = context.getResources().getStringArray(R.array.list_color_gradient_bubble);
        ArrayList<Integer[]> list = new ArrayList<>();
        for (int i = 0; i < array.length; i += 3) {
            list.add(new Integer[]{
                    Color.parseColor(array[i]),
                    Color.parseColor(array[i + 1]),
                    Color.parseColor(array[i + 2])});
        }
        return list;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window gets a fully transparent background and is sized MATCH_PARENT wide and
        // WRAP_CONTENT high (-1, -2), as in the default dialog.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        this.getWindow().setLayout(-1, -2);
    }
}
