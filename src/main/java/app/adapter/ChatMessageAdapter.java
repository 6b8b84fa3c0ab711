/*
 * Shows the parts of one Phase6ItemMessage as RecyclerView rows, one row per link string: images
 * load through Glide, audio rows draw a play or pause wave icon, and anything else shows as
 * formatted text in a bubble. setMessage replaces the list and chooses between a full refresh and
 * per-row updates, and onBindViewHolder reads the items, the message and the playback fields. One
 * MediaPlayer is shared by all rows. togglePlay, playAudio, releasePlayer, stopPlayback and the
 * completion callback keep mediaPlayer, playing and playingPosition in step and redraw the rows
 * whose icon changes. Clicks are handed to a MessageActionListener.
 */
package app.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.data.model.phase6.Phase6ItemMessage;

import java.util.LinkedList;
import java.util.List;

import app.binding.ImageMmsReceiveBinding;
import util.MediaPlayerUtils;
import app.contacts3.ImageUtils;
import app.contacts3.ViewUtils;
import logging.AppLogger;
import app.sms.ThemeManager;

public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.MessageViewHolder> {
    /**
     * Copy of the message's link strings in the same order, and row positions index this list;
     * each string is expected to hold '_' after its mime type.
     */
    private final List<String> items = new LinkedList<>();
    private MessageActionListener listener;
    /**
     * Last message given to setMessage; binds read its status and link count, so setMessage must
     * run before the first bind.
     */
    private Phase6ItemMessage message;
    /**
     * Passed to ImageUtils.getBubbleDrawable for text rows; it is zero until setBubbleColor is
     * called, and a change shows only on the next bind.
     */
    private int bubbleColor;

    /**
     * Null before the first play, after completion and after a stop or release.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Row whose audio was started last, or -1 before the first successful playAudio. It is not
     * reset on stop or completion, so a later tap on the same row takes the replay path in
     * togglePlay.
     */
    private int playingPosition = -1;
    /**
     * True only from a successful playAudio until a stop, release or completion; together with
     * playingPosition it picks the pause icon.
     */
    private boolean playing;

    protected class MessageViewHolder extends RecyclerView.ViewHolder {
        public ImageMmsReceiveBinding binding;

        public MessageViewHolder(ImageMmsReceiveBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        ImageMmsReceiveBinding itemBinding = ImageMmsReceiveBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MessageViewHolder(itemBinding);
    }

    /**
     * Precondition: message and its link list are non-null. Example: with 3 rows shown, a new
     * message with 3 links goes to refreshItems, and one with 4 links goes to
     * notifyDataSetChanged.
     */
    public void setMessage(Phase6ItemMessage message) {
        // An empty adapter, or one whose item count changes, gets one full refresh. Otherwise every
        // row of the new list is notified with its item as payload, so the rows already shown
        // rebind in place.
        boolean notifyData = false;
        if (items.size() == 0 || items.size() != message.getLinks().size()) {
            notifyData = true;
        }
        this.message = message;
        // The size check above must read items before this clear, since afterwards they hold the
        // new links.
        items.clear();
        items.addAll(message.getLinks());

        if (notifyData) {
            notifyDataSetChanged();
        } else {
            refreshItems();
        }
    }

    /**
     * Stops, resets and releases the player only while it is playing; a finished or never-started
     * player leaves every field as it is and no row is redrawn. A position of -1 skips the redraw.
     * Exceptions are printed and swallowed.
     */
    public void stopPlayback(int position) {
        try {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
                playing = false;

                if (position != -1) {
                    notifyItemChanged(position);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Since only the two-argument onBindViewHolder is overridden, the payload is not read and each
     * row is bound in full. A failure on one row is logged and the loop goes on to the next.
     */
    public void refreshItems() {
        for (int i = 0; i < items.size(); i++) {
            try {
                notifyItemChanged(i, items.get(i));
            } catch (Exception exception) {
                AppLogger.logError(exception);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        // Clears any background left by the holder's previous row.
        holder.binding.avatarView.setBackground(null);

        // Status 5 is the only value that shows linearContainer, and onStatusClick checks the same
        // value.
        if (message.getStatus() == 5) {
            holder.binding.linearContainer.setVisibility(View.VISIBLE);
        } else {
            holder.binding.linearContainer.setVisibility(View.GONE);
        }


        // Items are stored as "<mime type>_<content>"
        String fileName = items.get(position);

        // The prefix picks the view: avatarView for image items, messageLeft for audio,
        // messageRight for the rest. Each branch hides the other two views because holders are
        // reused across item types.
        if (fileName.startsWith("image")) {
            holder.binding.avatarView.setVisibility(View.VISIBLE);
            holder.binding.messageLeft.setVisibility(View.GONE);
            holder.binding.messageRight.setVisibility(View.GONE);

            // With no '_' in the string, indexOf gives -1 and substring throws, so the format is a
            // precondition. Example: "image/png_a.png" gives "image/png" and loads "a.png".
            String fileExtension = fileName.substring(0, fileName.indexOf("_"));

            // GIFs load animated, and the four listed still types first load a thumbnail at 10% of
            // the target size.
            if ("image/gif".equals(fileExtension)) {
                Glide.with(holder.itemView.getContext()).asGif()
                        .load(fileName.substring(fileName.indexOf("_") + 1))
                        .placeholder(R.drawable.progress_indicator_image)
                        .into(holder.binding.avatarView);
            } else if ("image/jpeg".equals(fileExtension) ||
                    "image/bmp".equals(fileExtension) ||
                    "image/jpg".equals(fileExtension) ||
                    "image/png".equals(fileExtension)) {
                Glide.with(holder.itemView.getContext())
                        .load(fileName.substring(fileName.indexOf("_") + 1))
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.progress_indicator_image)
                        .into(holder.binding.avatarView);
            } else {
                // Other image types cancel any load and picture left from a reused row.
                Glide.with(holder.itemView.getContext()).clear(holder.binding.avatarView);
            }
        } else if (fileName.startsWith("audio")) {
            holder.binding.avatarView.setVisibility(View.GONE);
            holder.binding.messageLeft.setVisibility(View.VISIBLE);
            holder.binding.messageRight.setVisibility(View.GONE);
            holder.binding.messageLeft.setDrawSound(true);
            // Only the row at playingPosition shows pause, and only while playing; so redrawing a
            // row is enough to update its icon.
            if (playing) {
                if (playingPosition == position) {
                    holder.binding.messageLeft.setWaveIcon(holder.itemView.getContext(), R.drawable.wave_pause, 1);
                } else {
                    holder.binding.messageLeft.setWaveIcon(holder.itemView.getContext(), R.drawable.wave_play, 1);
                }
            } else {
                holder.binding.messageLeft.setWaveIcon(holder.itemView.getContext(), R.drawable.wave_play, 1);
            }

        } else {
            holder.binding.messageRight.setVisibility(View.VISIBLE);
            holder.binding.avatarView.setVisibility(View.GONE);
            holder.binding.messageLeft.setVisibility(View.GONE);
            // The bubble is built from bubbleColor, then the theme's title color is applied to the
            // text.
            holder.binding.messageRight.setBackground(ImageUtils.getBubbleDrawable(holder.itemView.getContext(), 1, bubbleColor, holder.binding.messageRight));
            ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getTitleColor(), holder.binding.messageRight);

            // With no '_' in the item, indexOf gives -1, so the whole string is formatted and
            // shown.
            holder.binding.messageRight.setText(AppController.textFormatter.format(holder.itemView.getContext(), fileName.substring(fileName.indexOf("_") + 1)));
        }
        // Corners follow the link count, not the row type. One link rounds all four corners by
        // 10dp; with more links the first row rounds the top, the last the bottom, and middle rows
        // are square. Example: three links give rows 0, 1 and 2 top-rounded, square and
        // bottom-rounded.
        if (message.getLinks().size() == 1) {
            holder.binding.avatarView.setCornerRadius(ViewUtils.dpToPx(10));
        } else if (message.getLinks().size() >= 2) {
            // A holder with no adapter position gets -1, which matches neither end, so it falls to
            // the square case.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == 0) {
                holder.binding.avatarView.setCornerRadius(ViewUtils.dpToPx(10), ViewUtils.dpToPx(10), 0f, 0f);

            } else if (adapterPosition == message.getLinks().size() - 1) {
                holder.binding.avatarView.setCornerRadius(0f, 0f, ViewUtils.dpToPx(10), ViewUtils.dpToPx(10));
            } else {
                holder.binding.avatarView.setCornerRadius(0f);
            }
        }

        // Removes any tint left on a reused image view.
        holder.binding.avatarView.setColorFilter(null);

        // Listeners are set again on every bind, replacing those from the holder's previous row,
        // and the lambdas capture this bind's position and fileName.
        holder.binding.getRoot().setOnClickListener(v -> onRowClick(v));
        holder.binding.avatarView.setOnClickListener(v -> onImageClick(holder, v));
        holder.binding.avatarView.setOnLongClickListener(v -> onImageLongClick(holder, v));
        // The audio click uses the position captured at bind time, while the image and long-click
        // handlers ask the holder for its position when clicked.
        holder.binding.messageLeft.setOnClickListener(v -> onAudioClick(holder, position, v));
        holder.binding.messageLeft.setOnLongClickListener(v -> onAudioLongClick(holder, v));
        // The file click passes the whole item string, mime prefix included.
        holder.binding.messageRight.setOnClickListener(v -> onFileClick(fileName, v));
        holder.binding.messageRight.setOnLongClickListener(v -> onFileLongClick(holder, v));
        holder.binding.linearContainer.setOnClickListener(v -> onStatusClick(v));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Example: the first tap on row 2 finds playingPosition -1, releases nothing and starts row 2.
     * A second tap while it plays stops it. A tap on row 4 while row 2 plays releases the player,
     * redraws row 2 with the play icon and starts row 4.
     */
    private void togglePlay(Context context, int position) {
        if (playingPosition != position) {
            releasePlayer();
            // playing is cleared before the old row is redrawn, so its bind picks the play icon.
            playing = false;
            if (playingPosition != -1) {
                notifyItemChanged(playingPosition);
            }
            playAudio(context, position);
        } else {
            if (playing) {
                stopPlayback(playingPosition);
            } else {
                // Same row after a stop or completion: a new player is created for the same item.
                playAudio(context, position);
            }
        }
    }

    /**
     * createPlayer may return null, in which case the state is left unchanged. togglePlay has
     * already redrawn the old row, so its icon goes back to play.
     */
    private void playAudio(Context context, int position) {
        // The content after the first '_' is handed to MediaPlayerUtils.createMediaPlayer, and the
        // field is overwritten even when the result is null.
        mediaPlayer = MediaPlayerUtils.createMediaPlayer(context, items.get(position).substring(items.get(position).indexOf("_") + 1));
        if (mediaPlayer != null) {
            playing = true;
            playingPosition = position;
            notifyItemChanged(position);
            // The callback keeps the position this player was started for.
            mediaPlayer.setOnCompletionListener(mp -> onPlaybackComplete(position, mp));
        }
    }

    /**
     * Unlike stopPlayback, this releases the player whether or not it is playing, and it neither
     * clears playing nor redraws a row; togglePlay does both.
     */
    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Runs when a track ends: releases the finished player and redraws its row with the play icon.
     * playingPosition is kept, so the next tap on that row replays it.
     */
    private void onPlaybackComplete(int position, MediaPlayer mp) {
        playing = false;
        mp.release();
        mediaPlayer = null;
        notifyItemChanged(position);
    }

    /**
     * None of the handlers check listener for null, so setListener must run before the first
     * click.
     */
    private void onRowClick(View view) {
        ViewUtils.preventDoubleClick(view, 600);
        listener.onRootClick();
    }

    private void onImageClick(MessageViewHolder holder, View view) {
        ViewUtils.preventDoubleClick(view, 600);
        listener.onImageClick(holder.getAdapterPosition(), holder.binding.avatarView);
    }

    /**
     * Returns true, which consumes the long press so no click follows on release.
     */
    private boolean onImageLongClick(MessageViewHolder holder, View view) {
        ViewUtils.preventDoubleClick(view, 600);
        listener.onItemLongClick(holder.getAdapterPosition(), holder.binding.avatarView);
        return true;
    }

    private void onAudioClick(MessageViewHolder holder, int position, View view) {
        listener.onAudioClick();
        togglePlay(holder.itemView.getContext(), position);
    }

    /**
     * Returns false, so Android also performs the click on release and playback toggles after the
     * long press. The listener gets avatarView, which audio rows hide.
     */
    private boolean onAudioLongClick(MessageViewHolder holder, View view) {
        ViewUtils.preventDoubleClick(view, 600);
        listener.onItemLongClick(holder.getAdapterPosition(), holder.binding.avatarView);
        return false;
    }

    private void onFileClick(String fileName, View view) {
        listener.onTextClick(fileName);
    }

    /**
     * Returns false, so onFileClick also follows the long press; avatarView is passed although
     * text rows hide it.
     */
    private boolean onFileLongClick(MessageViewHolder holder, View view) {
        ViewUtils.preventDoubleClick(view, 600);
        listener.onItemLongClick(holder.getAdapterPosition(), holder.binding.avatarView);
        return false;
    }

    /**
     * Forwards only at status 5, the value that shows linearContainer. Any exception, including
     * one from the listener, is printed and dropped.
     */
    private void onStatusClick(View view) {
        try {
            if (message.getStatus() == 5)
                listener.onStatusClick(message);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setListener(MessageActionListener listener) {
        this.listener = listener;
    }

    public void setBubbleColor(int color) {
        this.bubbleColor = color;
    }

    /**
     * Positions come from getAdapterPosition and can be -1 for a holder that is no longer bound.
     */
    public interface MessageActionListener {
        void onImageClick(int position, ImageView image);

        void onRootClick();

        void onAudioClick();

        void onItemLongClick(int position, ImageView image);

        void onTextClick(String s);

        void onStatusClick(Phase6ItemMessage message);
    }

    /**
     * Stops and redraws the playing row, and does nothing when no audio is playing.
     */
    public void stopCurrent() {
        stopPlayback(playingPosition);
    }
}
