/*
 * Shows the parts of one Phase6ItemMessage as RecyclerView rows, one per link string: images load
 * through Glide, audio rows show a play or pause wave, and other items show formatted text on a
 * bubble drawn from bubbleStyle. Every setMessage replaces the list and redraws all rows. A single
 * MediaPlayer is shared by all rows. mediaPlayer, playing and playingPosition are kept in step by
 * togglePlay, playAudio, releasePlayer, stopPlayback and the completion callback, each redrawing
 * the rows whose icon changes. Clicks go to a PreviewActionListener, which must be set before the
 * first click.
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

import app.binding.MessageMmsBinding;
import util.MediaPlayerUtils;
import app.contacts3.ImageUtils;
import app.contacts3.ViewUtils;
import app.sms.ThemeManager;

public class ChatPreviewAdapter extends RecyclerView.Adapter<ChatPreviewAdapter.PreviewViewHolder> {
    /**
     * Copy of the message's links, each a mime type, '_' and the content.
     */
    private final List<String> items = new LinkedList<>();
    private PreviewActionListener listener;
    private Phase6ItemMessage message;
    /**
     * Picks the document bubble, and a value of 0 turns on the audio view's gradient; it is read
     * only while binding.
     */
    private int bubbleStyle;
    private MediaPlayer mediaPlayer;
    /**
     * -1 until the first successful playAudio. It is kept after a stop or completion, so
     * togglePlay can replay the same row.
     */
    private int playingPosition = -1;
    /**
     * True from a successful playAudio until a stop, release or completion.
     */
    private boolean playing;

    protected class PreviewViewHolder extends RecyclerView.ViewHolder {
        public MessageMmsBinding binding;

        public PreviewViewHolder(MessageMmsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public PreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        MessageMmsBinding itemBinding = MessageMmsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PreviewViewHolder(itemBinding);
    }

    /**
     * Requires a non-null message with a non-null link list. Every call redraws the whole list.
     * The message is kept because binds read its link count.
     */
    public void setMessage(Phase6ItemMessage message) {
        this.message = message;
        items.clear();
        items.addAll(message.getLinks());
        notifyDataSetChanged();
    }

    /**
     * Acts only while the player is playing; a finished or never-started player leaves everything
     * as it is. A position of -1 skips the redraw. Exceptions are printed and swallowed.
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

    @Override
    public void onBindViewHolder(@NonNull PreviewViewHolder holder, int position) {
        holder.binding.imageMessage.setBackground(null);

        // Rounding depends only on the link count: one link rounds all corners by 10dp, and with
        // more, the first row rounds the top, the last the bottom, and the others none. Example:
        // with two links, row 0 is top-rounded and row 1 bottom-rounded.
        if (message.getLinks().size() == 1) {
            holder.binding.imageMessage.setCornerRadius(ViewUtils.dpToPx(10));
        } else if (message.getLinks().size() >= 2) {
            // A holder with no adapter position gets -1, which matches neither end, so its corners
            // are square.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == 0) {
                holder.binding.imageMessage.setCornerRadius(ViewUtils.dpToPx(10), ViewUtils.dpToPx(10), 0f, 0f);

            } else if (adapterPosition == message.getLinks().size() - 1) {
                holder.binding.imageMessage.setCornerRadius(0f, 0f, ViewUtils.dpToPx(10), ViewUtils.dpToPx(10));
            } else {
                holder.binding.imageMessage.setCornerRadius(0f);
            }
        }


        // Items are stored as "<mime type>_<content>"
        String fileName = items.get(holder.getAdapterPosition());

        // Cleared before the type branches so a tint from a reused holder never shows.
        holder.binding.imageMessage.setColorFilter(null);

        // Each branch shows one of the three views and hides the other two, since holders are
        // reused across item types.
        if (fileName.startsWith("image")) {
            holder.binding.imageMessage.setVisibility(View.VISIBLE);
            holder.binding.messageViewAudio.setVisibility(View.GONE);
            holder.binding.messageViewDocument.setVisibility(View.GONE);

            // Precondition: image items contain '_', or substring(0, -1) throws. Example:
            // "image/gif_x" gives "image/gif" and loads "x".
            String fileExtension = fileName.substring(0, fileName.indexOf("_"));

            if ("image/gif".equals(fileExtension)) {
                Glide.with(holder.itemView.getContext()).asGif()
                        .load(fileName.substring(fileName.indexOf("_") + 1))
                        .placeholder(R.drawable.progress_indicator_image)
                        .into(holder.binding.imageMessage);
            } else if ("image/jpeg".equals(fileExtension) ||
                    "image/bmp".equals(fileExtension) ||
                    "image/jpg".equals(fileExtension) ||
                    "image/png".equals(fileExtension)) {
                // Still images first load a thumbnail at 10% of the target size, and other image
                // types cancel any earlier load on the reused view.
                Glide.with(holder.itemView.getContext())
                        .load(fileName.substring(fileName.indexOf("_") + 1))
                        .thumbnail(0.1f)
                        .placeholder(R.drawable.progress_indicator_image)
                        .into(holder.binding.imageMessage);
            } else {
                Glide.with(holder.itemView.getContext()).clear(holder.binding.imageMessage);
            }
        } else if (fileName.startsWith("audio")) {
            // The gradient is drawn only when bubbleStyle is 0.
            holder.binding.messageViewAudio.setDrawSound(true);
            holder.binding.messageViewAudio.setDrawGradient(bubbleStyle == 0);
            holder.binding.imageMessage.setVisibility(View.GONE);
            holder.binding.messageViewAudio.setVisibility(View.VISIBLE);
            holder.binding.messageViewDocument.setVisibility(View.GONE);
            // Pause shows only on the row at playingPosition while playing; every other audio row
            // shows play.
            if (playing) {
                if (playingPosition == position) {
                    holder.binding.messageViewAudio.setWaveIcon(holder.itemView.getContext(), R.drawable.wave_pause, 2);
                } else {
                    holder.binding.messageViewAudio.setWaveIcon(holder.itemView.getContext(), R.drawable.wave_play, 2);
                }
            } else {
                holder.binding.messageViewAudio.setWaveIcon(holder.itemView.getContext(), R.drawable.wave_play, 2);
            }

        } else {
            holder.binding.messageViewDocument.setVisibility(View.VISIBLE);
            holder.binding.imageMessage.setVisibility(View.GONE);
            holder.binding.messageViewAudio.setVisibility(View.GONE);
            // The bubble is built from bubbleStyle, then the theme's title color is applied.
            holder.binding.messageViewDocument.setBackground(ImageUtils.getBubbleDrawable(holder.itemView.getContext(), 2, bubbleStyle, holder.binding.messageViewDocument));
            ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getTitleColor(), holder.binding.messageViewDocument);

            // With no '_' in the item, indexOf is -1 and the whole string is shown.
            holder.binding.messageViewDocument.setText(AppController.textFormatter.format(holder.itemView.getContext(), fileName.substring(fileName.indexOf("_") + 1)));
        }

        // Listeners are replaced on each bind. The audio handler keeps the bind-time position,
        // while the others ask the holder when clicked.
        holder.binding.getRoot().setOnClickListener(v -> onRowClick(v));
        holder.binding.imageMessage.setOnClickListener(v -> onImageClick(holder, v));
        holder.binding.imageMessage.setOnLongClickListener(v -> onImageLongClick(holder, v));
        holder.binding.messageViewAudio.setOnClickListener(v -> onAudioClick(holder, position, v));
        holder.binding.messageViewAudio.setOnLongClickListener(v -> onAudioLongClick(holder, v));
        // onTextClick gets the full item, mime prefix included.
        holder.binding.messageViewDocument.setOnClickListener(v -> onFileClick(fileName, v));
        holder.binding.messageViewDocument.setOnLongClickListener(v -> onFileLongClick(holder, v));
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Example: if row 1 plays and row 3 is tapped, the player is released, playing is cleared, row
     * 1 is redrawn with play and row 3 starts. Tapping row 3 again stops it, and a third tap
     * creates a new player for row 3.
     */
    private void togglePlay(Context context, int position) {
        if (playingPosition != position) {
            releasePlayer();
            playing = false;
            if (playingPosition != -1) {
                notifyItemChanged(playingPosition);
            }
            playAudio(context, position);
        } else {
            if (playing) {
                stopPlayback(playingPosition);
            } else {
                playAudio(context, position);
            }
        }
    }

    /**
     * A null player from createPlayer leaves the state untouched. togglePlay has already redrawn
     * the previous row, so it drops its pause icon.
     */
    private void playAudio(Context context, int position) {
        // The field takes the result even when it is null.
        mediaPlayer = MediaPlayerUtils.createMediaPlayer(context, items.get(position).substring(items.get(position).indexOf("_") + 1));
        if (mediaPlayer != null) {
            playing = true;
            playingPosition = position;
            notifyItemChanged(position);
            mediaPlayer.setOnCompletionListener(mp -> onPlaybackComplete(position, mp));
        }
    }

    /**
     * Releases the player whatever its state, and leaves the flags and redraws to togglePlay.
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
     * Runs when a track ends: clears playing and redraws the row with the play icon, keeping
     * playingPosition so a tap on that row replays it.
     */
    private void onPlaybackComplete(int position, MediaPlayer mp) {
        playing = false;
        mp.release();
        mediaPlayer = null;
        notifyItemChanged(position);
    }

    /**
     * Neither this nor the other handlers check listener for null.
     */
    private void onRowClick(View view) {
        listener.onRootClick();
    }

    private void onImageClick(PreviewViewHolder holder, View view) {
        listener.onImageClick(holder.getAdapterPosition(), holder.binding.imageMessage);
    }

    /**
     * Returns true, so the long press is consumed and no click follows.
     */
    private boolean onImageLongClick(PreviewViewHolder holder, View view) {
        listener.onItemLongClick(holder.getAdapterPosition(), holder.binding.imageMessage);
        return true;
    }

    private void onAudioClick(PreviewViewHolder holder, int position, View view) {
        listener.onAudioClick();
        togglePlay(holder.itemView.getContext(), position);
    }

    /**
     * Returns false, so the click also fires on release and toggles playback. The listener gets
     * imageMessage even though audio rows hide it.
     */
    private boolean onAudioLongClick(PreviewViewHolder holder, View view) {
        ViewUtils.preventDoubleClick(view, 600);
        listener.onItemLongClick(holder.getAdapterPosition(), holder.binding.imageMessage);
        return false;
    }

    private void onFileClick(String fileName, View view) {
        listener.onTextClick(fileName);
    }

    /**
     * Returns false, so onFileClick also follows the long press.
     */
    private boolean onFileLongClick(PreviewViewHolder holder, View view) {
        ViewUtils.preventDoubleClick(view, 600);
        listener.onItemLongClick(holder.getAdapterPosition(), holder.binding.imageMessage);
        return false;
    }

    public void setListener(PreviewActionListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect only when rows are next bound.
     */
    public void setBubbleStyle(int bubbleStyle) {
        this.bubbleStyle = bubbleStyle;
    }

    /**
     * Stops and redraws the playing row, and has no effect when nothing is playing.
     */
    public void stopCurrent() {
        stopPlayback(playingPosition);
    }

    /**
     * Positions come from getAdapterPosition and can be -1 for a holder that is no longer bound.
     */
    public interface PreviewActionListener {
        void onImageClick(int position, ImageView image);

        void onRootClick();

        void onAudioClick();

        void onItemLongClick(int position, ImageView image);

        void onTextClick(String s);
    }
}
