/*
 * Wraps one MediaPlayer to play either a bundled raw resource or a content Uri, optionally only a
 * slice of it, and frees the player when playback finishes or a slice runs out. Each play method
 * either tears down the single player field or reuses it. A main-looper Handler holds at most one
 * pending release, which ends a slice early. release is the shared teardown used by the completion
 * listeners, the timed stop and outside callers.
 */
package app.sound;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

public class AudioPlayer {
    private MediaPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted by playRange to stop a slice; play and playRange remove it first so an older timer
     * cannot cut a newer slice short.
     */
    private final Runnable progressRunnable = this::release;

    public boolean isPlaying() {
        return player == null ? false: player.isPlaying();
    }

    private void onResourceCompleted(MediaPlayer mp) {
        release();
    }

    public void playResource(Context context, int resId) {
        release();
        player = MediaPlayer.create(context, resId);
        player.setOnCompletionListener(this::onResourceCompleted);
        player.start();
    }

    public void play(Context context, Uri uri) {
        // An existing player is only resumed here, so a paused stream continues where it stopped
        // instead of reopening the Uri.
        handler.removeCallbacks(progressRunnable);
        try {
            if (player == null) {
                player = new MediaPlayer();
                player.reset();
                player.setDataSource(context, uri);
                player.prepare();
                player.setOnCompletionListener(this::onUriCompleted);
            }
            player.start();
        } catch (IOException e) {
            release();
            throw new RuntimeException(e);
        }
    }

    private void onUriCompleted(MediaPlayer mp) {
        release();
    }

    public void playRange(Context context, Uri uri, int startMs, int endMs) {
        handler.removeCallbacks(progressRunnable);
        try {
            if (player == null) {
                player = new MediaPlayer();
                player.reset();
                player.setDataSource(context, uri);
                player.prepare();
                player.setOnCompletionListener(this::onRangeCompleted);
                player.seekTo(startMs);
            }
            player.seekTo(startMs);
            player.start();
            // The delay is a length, not a position: startMs 1000 and endMs 4000 release the
            // player after 3000 ms.
            handler.postDelayed(progressRunnable, endMs - startMs);
        } catch (IOException e) {
            release();
            e.printStackTrace();
        }
    }

    private void onRangeCompleted(MediaPlayer mp) {
        release();
    }

    public void release() {
        // Cancelling the timer before freeing the player keeps a delayed release from hitting a
        // player created later.
        handler.removeCallbacks(progressRunnable);
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
