/*
 * Records microphone audio to a 3GPP file and returns its path through RecordCallback. The output
 * path is fixed when the dialog is built. Tapping the mic image starts recording; tapping it again
 * stops, reports the path if stopping succeeded, and closes the dialog. The cancel button and
 * detaching from the window stop a running recording without reporting. The recording flag and
 * recorder field track whether a MediaRecorder is live, and both are cleared on every stop and
 * failed start.
 */
package dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.widget.view.RippleBackground;

import java.io.File;
import java.io.IOException;

public class RecorderDialog extends Dialog implements View.OnClickListener {

    /**
     * recording is true only between a successful start() and the next stop attempt.
     */
    private boolean recording;
    private MediaRecorder recorder;
    private RippleBackground rippleView;
    private ImageView micImage;
    private final RecordCallback listener;
    private String outputPath;
    /**
     * stopFailed is reset at each stop and set when stop() throws.
     */
    private boolean stopFailed;

    public interface RecordCallback {
        void onRecorded(String path);
    }

    public RecorderDialog(Context context, RecordCallback listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_recorder);


        this.listener = listener;
        prepareOutputPath();
    }

    /**
     * Each dialog gets one path: the audio folder under the public Documents directory plus the
     * current time in milliseconds, so a time of 12345 gives audio/12345.3gp. Recording twice in
     * the same dialog writes to the same file.
     */
    private void prepareOutputPath() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "audio");
        if (!dir.exists()) dir.mkdirs();

        outputPath = dir.getPath() + File.separator + System.currentTimeMillis() + ".3gp";
    }

    /**
     * The setters run in the order MediaRecorder requires: source, then output format, then
     * encoder and output file. A failure here is only printed; startRecording still calls
     * prepare() and handles whatever it throws.
     */
    private void setupRecorder() {
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(outputPath);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called from onCreate; micImage and rippleView must be bound before start or stop touch them.
     */
    private void bindViews() {
        rippleView = findViewById(R.id.content);
        micImage = findViewById(R.id.centerImage);
        micImage.setOnClickListener(this);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
    }

    /**
     * recording is cleared before stop(), so it stays false even if stop() throws. The finally
     * block releases any non-null recorder and restores the mic icon and ripple, so the next start
     * builds a fresh recorder.
     */
    private void stopRecording() {
        stopFailed = false;
        try {
            recording = false;
            if (recorder != null) {
                recorder.stop();
            }
        } catch (Exception ex) {
            stopFailed = true;
            ex.printStackTrace();
        } finally {
            if (recorder != null) {
                recorder.reset();
                recorder.release();
                recorder = null;
                micImage.setImageResource(R.drawable.ic_voice);
                rippleView.stopRippleAnimation();
            }
        }
    }

    private void startRecording() {
        // A recorder is built only on the first start or after the previous one was released.
        if (recorder == null) setupRecorder();
        // An IOException from prepare(), or a runtime failure (including a null recorder after a
        // failed setup), leaves recording false and discards the recorder, so the next tap starts
        // over.
        try {
            recorder.prepare();
            recorder.start();
            recording = true;
            micImage.setImageResource(R.drawable.ic_stop);
            rippleView.startRippleAnimation();
        } catch (IOException | RuntimeException ex) {
            recording = false;
            ex.printStackTrace();
            if (recorder != null) {
                recorder.reset();
                recorder.release();
                recorder = null;
            }
        }
    }

    /**
     * The callback fires only when stopRecording() did not hit an exception.
     */
    private void finishRecording() {
        stopRecording();
        if (!stopFailed) listener.onRecorded(outputPath);
    }

    /**
     * Stops only while a recording is live, and never reports a path.
     */
    public void cancelRecording() {
        if (recording) stopRecording();
        cancel();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.centerImage) {
                // On the second tap, finishRecording reports the file first, then cancel() closes
                // the dialog.
                if (!recording) {
                    startRecording();
                } else {
                    finishRecording();
                    cancel();
                }
        } else if (id == R.id.tv_dialog_cancel) {
                cancelRecording();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bindViews();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ensure recording is stopped if the dialog is dismissed
        if (recording) {
            stopRecording();
        }
    }
}
