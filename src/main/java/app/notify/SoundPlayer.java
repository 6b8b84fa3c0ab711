/*
 * Plays notification feedback chosen from saved preferences. playNotificationSound picks a raw
 * resource, a file path or the system default notification tone, then may vibrate. Resource and
 * path sounds each build a fresh SoundPool and start only from its load-complete listener, which
 * first stops the earlier sound and then records the new pool and stream id. stopSound releases
 * only that recorded pool, so ringtone playback is not tracked.
 */
package app.notify;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Vibrator;

import app.settings.AppConstants;

import prefs.PreferenceStore;

public class SoundPlayer {

    private SoundPool soundPool;

    /**
     * Static, so the id is shared by all instances while soundPool belongs to each instance; -1
     * means nothing is playing.
     */
    private static int playingStreamId = -1;

    private void playResourceSound(Context context, int rawRes) {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        SoundPool.Builder builder = new SoundPool.Builder();

        builder.setAudioAttributes(audioAttributes)
                .setMaxStreams(10);

        SoundPool sp = builder.build();

        // SoundPool loads in the background, so playback waits for the load-complete listener
        // instead of starting here.
        sp.load(context, rawRes, 1);

        sp.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            stopSound();
            // Plays at full volume on both channels, with priority 1, no loop and normal rate.
            // play returns 0 on failure, and that 0 is stored as the id.
            playingStreamId = soundPool.play(sampleId, 1.0f, 1.0f, 1, 0, 1.0f);
            this.soundPool = soundPool;
        });
    }

    private void playPathSound(String path){
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        SoundPool.Builder builder = new SoundPool.Builder();

        builder.setAudioAttributes(audioAttributes)
                .setMaxStreams(10);

        SoundPool sp = builder.build();

        sp.load(path, 1);

        sp.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            stopSound();
            playingStreamId = soundPool.play(sampleId, 1.0f, 1.0f, 1, 0, 1.0f);
            this.soundPool = soundPool;
        });
    }

    private void playDefaultRingtone(Context context){
        try {
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context, uri);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as the resource sound, but tagged with assistance-sonification usage instead of
     * notification usage.
     */
    public void playAlarmSound(Context context, int rawRes) {
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        SoundPool.Builder builder = new SoundPool.Builder();

        builder.setAudioAttributes(audioAttributes)
                .setMaxStreams(10);
        SoundPool sp = builder.build();

        sp.load(context, rawRes, 1);

        sp.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            stopSound();
            playingStreamId = soundPool.play(sampleId, 1.0f, 1.0f, 1, 0, 1.0f);
            this.soundPool = soundPool;
        });
    }

    public void playNotificationSound(Context context) {
        int soundRes = PreferenceStore.getInstance(context).getInt("KEY_SOUND_RESOURCE", 0);
        String soundPath = PreferenceStore.getInstance(context).getString("KEY_SOUND_PATH", "");
        boolean isPlaySound = PreferenceStore.getInstance(context).getBoolean("STATE_SOUND", true);
        boolean vibrate = PreferenceStore.getInstance(context).getBoolean(AppConstants.stateVibrate, true);

        // A non-zero resource id wins, then a non-empty path, then the default tone; for example,
        // resource 0 with a stored path plays the file.
        if(isPlaySound){
            if(soundRes != 0) playResourceSound(context, soundRes);
            else if(!soundPath.isEmpty()) playPathSound(soundPath);
            else playDefaultRingtone(context);
        }

        if(vibrate){
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

            // One vibration pulse of 400 milliseconds.
            v.vibrate(400);
        }
    }

    public void stopSound() {
        // Both checks are needed because the static id may come from another instance while this
        // one holds no pool.
        if (playingStreamId != -1 && soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
            soundPool = null;
            playingStreamId = -1;
        }
    }
}
