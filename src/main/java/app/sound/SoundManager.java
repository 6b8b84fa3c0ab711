/*
 * Presenter for the sound screen. It loads the sound list from the inherited repository into the
 * sounds LiveData, and it plays a preview either through the given Ringtone for the sSelectionMode
 * row or through AudioPlayer for the others.
 */
package app.sound;

import android.content.Context;
import android.media.Ringtone;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;

import app.sound2.SoundPickerAdapter;
import app.base.BasePresenter;
import logging.AppLogger;
import app.sms.SmsThreadManager;

import com.zalrarex.text.ios.model_os13.SoundModelOS13;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;


public class SoundManager extends BasePresenter<Object> {

    /**
     * Written with postValue, so Single callbacks on any thread can update it.
     */
    public final MutableLiveData<ArrayList<SoundModelOS13>> sounds = new MutableLiveData<>();

    /**
     * Package-private, so only classes in app.sound can construct it.
     */
    SoundManager(SmsThreadManager smsThreadManager) {
        super(smsThreadManager);
    }

    public void playSound(SoundModelOS13 soundModel, int position, Ringtone ringtone, Context context, AudioPlayer player) {

        // Any earlier preview is stopped first, so only one sound plays at a time.
        player.release();

        if (position == SoundPickerAdapter.sSelectionMode) {

            try {

                // The ringtone is not restarted if it is already sounding; a null ringtone's
                // exception is printed and swallowed.
                if (!ringtone.isPlaying()) {

                    ringtone.play();
                }

            } catch (Exception e) {

                e.printStackTrace();
            }

        } else {

            // A resource id of 0 marks a file-based row, whose path is parsed as a URI.
            if (soundModel.getIdResource() == 0) {

                player.play(context, Uri.parse(soundModel.getPath()));

            } else {

                player.playResource(context, soundModel.getIdResource());
            }
        }
    }

    public void loadSounds(Context context) {

        repository.observeSounds(context).subscribe(new SingleObserver<ArrayList<SoundModelOS13>>() {

            @Override
            public void onSubscribe(Disposable disposable) {

                // The disposable goes into the inherited collection, tying the subscription to the
                // presenter's lifetime.
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(ArrayList<SoundModelOS13> value) {

                // Rapid successive posts can collapse so that observers see only the last list.
                sounds.postValue(value);
            }

            @Override
            public void onError(Throwable e) {

                // On error the previous list stays in place.
                AppLogger.logError(e);
            }
        });
    }
}
