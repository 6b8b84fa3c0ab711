/*
 * Shows a list of sounds in swipeable rows and tracks three positions. selectedPosition is the row
 * with a tick, expandedPosition is the row swiped open, and pendingScroll tells the next bind to
 * close a menu. setSounds takes the starting tick from the saved preference. Row 0 carries the add
 * text and never shows a tick or right swipe. Row 1 also has right swipe disabled. Dragging the
 * list closes any open row. Taps on the body and on the add text both call onPreview, and
 * rightView calls onChoose.
 */
package app.sound2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SoundItemBinding;

import prefs.PreferenceStore;

import app.sms.ThemeManager;

import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.model_os13.SoundModelOS13;
import com.zalrarex.text.ios.widget.swipemenulib.SwipeLayout;

import java.util.ArrayList;

public class SoundPickerAdapter extends RecyclerView.Adapter<SoundPickerAdapter.SoundViewHolder> {
    public static int sSelectionMode = 1;
    public static int sIndex;

    private final ArrayList<SoundModelOS13> sounds = new ArrayList<>();

    private SoundListener listener;
    private int textColor;
    /**
     * Starts at 1 and keeps its value if setSounds finds no match for the saved sound.
     */
    private int selectedPosition = 1;

    /**
     * A value of -1 means no row is recorded as swiped open.
     */
    private int expandedPosition = -1;

    private int highlightPosition = 1;

    /**
     * Set by setExpandedPosition. The next bind of a row that is not the open one closes that
     * row's menu and clears this flag.
     */
    private boolean pendingScroll;

    public SoundPickerAdapter() {
        // Ids equal row positions (see getItemId), so an id follows the slot, not the sound in it.
        setHasStableIds(true);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Closes the open row as soon as the user starts dragging.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (expandedPosition != -1) {
                        setExpandedPosition(-1);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public SoundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SoundItemBinding binding = SoundItemBinding.inflate(LayoutInflater.from(
                parent.getContext()), parent, false);
        return new SoundViewHolder(binding);
    }

    public void setSounds(Context context, ArrayList<SoundModelOS13> newSounds) {
        if (newSounds == null)
            return;

        // Preferences are read through the application instance, not the context passed in. The
        // saved path is checked only when no resource id is stored.
        int soundResourceId = PreferenceStore.getInstance(AppController.getInstance())
                .getInt("KEY_SOUND_RESOURCE", 0);

        String soundPath = PreferenceStore.getInstance(AppController.getInstance())
                .getString("KEY_SOUND_PATH", "");

        // here we are choosing the sound from preferences for previous selection
        if (soundResourceId != 0) {
            // Previous sound was a resource sound
            for (int i = 0; i < newSounds.size(); i++) {
                if (soundResourceId == newSounds.get(i).getIdResource()) {
                    selectedPosition = i;
                    break;
                }
            }
        } else if (!soundPath.equals("")) {
            // Previous sound was a path sound
            for (int i = 0; i < newSounds.size(); i++) {
                if (soundPath.equals(newSounds.get(i).getPath())) {
                    selectedPosition = i;
                    break;
                }
            }

        }

        // setting up the sounds
        this.sounds.clear();
        this.sounds.addAll(newSounds);

        // setting up the text color
        textColor = ThemeManager.getInstance().getTitleColor();

        //notify data set changed
        collapseAll();
        notifyDataSetChanged();
    }

    private void bind(SoundViewHolder holder, int position) {
        SoundModelOS13 sound = sounds.get(holder.getAdapterPosition());

        // setting up the text elements
        holder.binding.soundTitleText.setText(sound.getNameSound());
        holder.binding.soundTitleText.setTextColor(textColor);
        // The row covers its delete button until it is swiped open.
        holder.binding.soundLayout.setBackgroundColor(ThemeManager.getInstance().getBackgroundColor());

        // The swipe state is reset at once, then setDefaultLayout runs again 200 ms later on the
        // view's message queue.
        holder.binding.swipeLayout.resetState();
        holder.binding.swipeLayout.postDelayed(()-> resetSwipeLayout(holder), 200);

        // setting up the image
        if (selectedPosition == holder.getAdapterPosition()) {
            holder.binding.tickImage.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tickImage.setVisibility(View.INVISIBLE);
        }


        holder.binding.addText.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // Row 0 hides the tick even when selectedPosition is 0.
        if (position == 0) {
            holder.binding.swipeLayout.setRightSwipeEnabled(false);
            holder.binding.tickImage.setVisibility(View.INVISIBLE);
        } else {
            holder.binding.swipeLayout.setRightSwipeEnabled(!(position == 1));
        }

        if (expandedPosition != position && pendingScroll) {
            holder.binding.swipeLayout.closeMenu();
            holder.binding.swipeLayout.postDelayed(()-> {
                resetSwipeLayoutDelayed(holder);
            }, 200);

            pendingScroll = false;
        }


        holder.binding.swipeLayout.setOnSwipeListener(new SwipeLayout.OnSwipeListener() {
            @Override
            public void onStateChanged(int state) {
                // A state of 0 clears the record, so a later drag skips setExpandedPosition.
                if (state == 0){
                    expandedPosition = -1;
                }
            }

            @Override
            public void onClosed(SwipeLayout layout, boolean open) {

            }

            @Override
            public void onLeftOpened(SwipeLayout layout, boolean open) {

            }

            @Override
            public void onRightOpened(SwipeLayout layout, boolean open) {

            }

            @Override
            public void onOpened(SwipeLayout layout, boolean open) {
                // Uses the layout position at the moment of opening. setExpandedPosition then
                // rebinds the row that was open before, whose menu gets closed.
                if (expandedPosition != holder.getLayoutPosition()) {
                    setExpandedPosition(holder.getLayoutPosition());
                }
            }
        });

        // setting up the handlers
        holder.binding.soundLayout.setOnClickListener(v -> onPreviewClick(sound, position, v));
        holder.binding.addText.setOnClickListener(v -> onPreviewAltClick(sound, position, v));
        holder.binding.rightView.setOnClickListener(v -> onChooseClick(sound, position, v));
    }

    public void setHighlightPosition(int position) {
        highlightPosition = position;
        notifyItemChanged(position);
    }

    /**
     * Rebinds the old row through setHighlightPosition, then the new one. Example: moving from 3
     * to 5 notifies rows 3 and 5, so the tick moves.
     */
    public void setSelectedPosition(int position) {
        setHighlightPosition(selectedPosition);
        selectedPosition = position;
        notifyItemChanged(position);
    }

    /**
     * Only the previously open row is notified, and pendingScroll is raised so its rebind closes
     * the menu.
     */
    public void setExpandedPosition(int position) {
        int previousSelectedPosition = expandedPosition;
        expandedPosition = position;
        notifyItemChanged(previousSelectedPosition);
        pendingScroll = true;
    }

    private void onPreviewClick(SoundModelOS13 sound, int position, View v) {
        listener.onPreview(sound, position);
    }

    private void onPreviewAltClick(SoundModelOS13 sound, int position, View v) {
        listener.onPreview(sound, position);
    }

    private void onChooseClick(SoundModelOS13 sound, int position, View v) {
        listener.onChoose(sound, position);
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
    public void onBindViewHolder(@NonNull SoundViewHolder holder, int position) {
        bind(holder, position);
    }

    private static void resetSwipeLayout(SoundViewHolder holder) {
        holder.binding.swipeLayout.setDefaultLayout();
    }

    private static void resetSwipeLayoutDelayed(SoundViewHolder holder) {
        holder.binding.swipeLayout.setDefaultLayout();
    }

    /**
     * Does not notify the adapter, so any row already drawn open stays as it is until it is
     * rebound.
     */
    public void collapseAll(){
        expandedPosition = -1;
    }

    public class SoundViewHolder extends RecyclerView.ViewHolder {

        SoundItemBinding binding;

        public SoundViewHolder(@NonNull SoundItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface SoundListener {
        void onChoose(SoundModelOS13 sound, int index);
        void onPreview(SoundModelOS13 sound, int index);
    }

    /**
     * onPreview and onChoose call this listener without a null check, so it must be set before
     * rows can be tapped.
     */
    public void setListener(SoundListener listener) {
        this.listener = listener;
    }
}
