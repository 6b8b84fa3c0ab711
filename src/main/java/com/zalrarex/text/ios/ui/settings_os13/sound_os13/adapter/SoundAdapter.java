/*
 * Lists sounds with a tick on the selected one. The selection is tracked by the sound's resource
 * value, not by row position. A row tap updates the selection and tells the listener. It then
 * saves the resource under KEY_SOUND_RESOURCE and redraws all rows, so the tick moves to the
 * tapped row.
 */
package com.zalrarex.text.ios.ui.settings_os13.sound_os13.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.manager.ThemeManager;
import com.zalrarex.text.ios.model.ItemSound;
import com.zalrarex.text.ios.prefs.PrefsHelper;

import java.util.ArrayList;

public class SoundAdapter extends RecyclerView.Adapter<SoundAdapter.ViewHolder> {
    private ArrayList<ItemSound> sounds = new ArrayList<>();
    private OnSoundSelectedListener listener;
    /**
     * A resource value, compared with each item's getResource in onBindViewHolder.
     */
    private int selectedSound;

    public SoundAdapter(int selectedSound) {
        this.selectedSound = selectedSound;
        // Ids come from getItemId, which returns the row position itself.
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ItemSound itemSound = sounds.get(position);
        holder.bindSound(itemSound);
        holder.txtSound.setTextColor(ThemeManager.getInstance().getTextColor());
        // For example, if selectedSound equals row 2's resource, only row 2 shows the tick. If two
        // items share that resource, both show it.
        holder.imageTick.setVisibility((selectedSound == itemSound.getResource()) ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(view -> {
            // Order matters. The new selection is set before notifyDataSetChanged, so the redraw
            // hides the old tick and shows the new one.
            selectedSound = itemSound.getResource();
            // The position passed is the one captured at bind time.
            listener.onSoundSelected(itemSound, position);
            PrefsHelper.getInstance(view.getContext()).putInt("KEY_SOUND_RESOURCE", selectedSound);
            notifyDataSetChanged();
        });
    }

    public void setOnSoundSelectedListener(OnSoundSelectedListener listener) {
        this.listener = listener;
    }

    public void setSounds(ArrayList<ItemSound> sounds) {
        // A null list is ignored and the current rows stay.
        if (sounds != null) {
            this.sounds.clear();
            this.sounds.addAll(sounds);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return sounds.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sound, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtSound;

        ImageView imageTick;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindSound(ItemSound itemSound) {
            txtSound.setText(itemSound.getName());
        }
    }


    public interface OnSoundSelectedListener {
        void onSoundSelected(ItemSound itemSound, int position);
    }
}
