/*
 * Shows a list of color strings as a row of filled circles in a RecyclerView. Each row is inflated
 * from item_bubble_color, and its image view is bound through ButterKnife in the Holder
 * constructor. On bind, the string at that position is parsed into a ColorDrawable. The list
 * passed to the constructor is kept by reference, so size and contents are read live from it.
 */
package com.zalrarex.text.ios.ui.settings_os13.adapter_os13;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.zalrarex.text.ios.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class BubbleColorAdapterOS13 extends RecyclerView.Adapter<BubbleColorAdapterOS13.Holder> {
    private ArrayList<String> items;
    private final LayoutInflater inflater;

    public BubbleColorAdapterOS13(Context context, ArrayList<String> arrayList) {
        this.items = arrayList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public BubbleColorAdapterOS13.Holder onCreateViewHolder(ViewGroup parent, int i) {
        return new BubbleColorAdapterOS13.Holder(this.inflater.inflate(R.layout.item_bubble_color, parent, false));
    }

    @Override
    public void onBindViewHolder(BubbleColorAdapterOS13.Holder holder, @SuppressLint({"RecyclerView"}) int position) {
        holder.bindColor(position);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        CircleImageView mAlbumImage;

        Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Each string must be a form Color.parseColor accepts, such as "#FF0000" or "red"; any
         * other string throws IllegalArgumentException during binding.
         */
        void bindColor(int position) {
            this.mAlbumImage.setImageDrawable(new ColorDrawable(Color.parseColor((String) BubbleColorAdapterOS13.this.items.get(position))));
        }
    }
}
