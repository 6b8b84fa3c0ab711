package util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * Media players for audio files.
 */
public class MediaPlayerUtils {

    /** A started player for the audio file or uri at path; null when it cannot be played. */
    public static MediaPlayer createMediaPlayer(Context context, String path) {
        MediaPlayer player = MediaPlayer.create(context, Uri.parse(path));
        if (player != null) player.start();
        return player;
    }
}
