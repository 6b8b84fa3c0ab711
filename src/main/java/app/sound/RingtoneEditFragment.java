/*
 * Lets the user choose a slice of an audio file given by Uri, preview it, and save it as a new
 * sound. initViews reads the title, file path and duration through the content resolver and sizes
 * the trim view. initData does nothing until a path is known; once one is, it wires the trim
 * view's callbacks, which keep startMs, currentMs and maxMs in step with an AudioPlayer. Saving
 * runs FFmpeg on the chosen range, stores the result in the sound database and posts an event
 * before leaving. The Uri survives recreation through the saved instance state.
 */
package app.sound;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;


import app.binding.VideoTrimBinding;
import app.contacts3.AddressFormatter;
import app.contacts3.FileUtils;
import app.contacts3.ImageUtils;
import app.contacts3.ScreenUtils;
import app.data.ContactHelper;
import app.dialog.ConfirmExistEditSoundDialog;
import app.event.MessageState;
import app.settings.AppConstants;
import app.sms.ThemeManager;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.SoundModelOS13;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import prefs.PreferenceStore;

import trim.OnTrimVideoListener;

import java.io.File;
import java.io.IOException;

import app.base.BaseFragment;

import logging.AppLogger;

import org.greenrobot.eventbus.EventBus;

public class RingtoneEditFragment extends BaseFragment<VideoTrimBinding> {
    private Uri uri;
    private String path;
    /**
     * startMs and maxMs are the selected slice's start and end positions in milliseconds, and
     * currentMs is the preview position; maxMs starts at 3000 until initViews clamps it to the
     * track length.
     */
    private long startMs = 0;
    private long currentMs = 0;
    private long maxMs = 3000;
    private AudioPlayer player;
    private OnBackPressedCallback backCallback;
    /**
     * Set by a pause or a seek so the next play resumes at currentMs; cleared by a range change so
     * the next play starts at startMs.
     */
    private boolean wasPlaying = false;
    private final String saveInstanceKey = "KEY_SAVE_INSTANCE_URI";
    ConfirmExistEditSoundDialog loadingDialog;
    /**
     * The Uri is only stored here; onSaveInstanceState keeps it so onCreateView can restore it
     * after recreation.
     */
    public static RingtoneEditFragment newInstance(Uri uri) {
        RingtoneEditFragment fragment = new RingtoneEditFragment();
        fragment.setUri(uri);
        return fragment;
    }

    private void onRestartClick(View view) {
        // Rewinds to the slice start; releasing first makes playRange build a new player rather
        // than resume the old one.
        currentMs = startMs;
        binding.videoTrimView.startProgress();
        binding.imageTwo.setImageResource(R.drawable.icon_pause);
        this.player.release();
        this.player.playRange(requireContext(), uri, (int) startMs, (int) maxMs);
    }

    private void onPlayPauseClick(View view) {
        // Pausing frees the player instead of pausing it, so the next play opens the Uri again and
        // seeks.
        if (this.player.isPlaying()) {
            this.wasPlaying = true;
            this.pausePlayback();
        } else {
            this.binding.imageTwo.setImageResource(R.drawable.icon_pause);
            this.binding.textFour.setText(AddressFormatter.formatDuration(currentMs));
            this.player.playRange(requireContext(), uri, (int) currentMs, (int) maxMs);
            // At the slice start the progress view starts over; anywhere else wasPlaying decides
            // between restarting from startMs and resuming at currentMs after a pause or seek.
            if (currentMs == startMs) {
                this.player.playRange(requireContext(), uri, (int) startMs, (int) maxMs);
                this.binding.videoTrimView.startProgress();
            } else {
                if (!wasPlaying) {
                    this.player.playRange(requireContext(), uri, (int) startMs, (int) maxMs);
                    this.binding.videoTrimView.restartProgress();
                } else {
                    this.player.playRange(requireContext(), uri, (int) currentMs, (int) maxMs);
                    this.binding.videoTrimView.resumeProgress();
                }
            }
            wasPlaying = false;
        }
    }

    private void onSaveClick(View view) {
        // Touch input is held off for 300 ms, and the frame container serves as a busy overlay
        // that also blocks back presses until the trim finishes.
        if (getActivity() instanceof MainActivity) ((MainActivity)getActivity()).pauseTouchEvents(300);
        binding.frameContainer.setVisibility(View.VISIBLE);
        trimAudio((int) startMs, (int) maxMs);
    }

    private void onTrimResult(File file, long id, int result) {
        // A return code of 0 means FFmpeg succeeded; the record takes the typed title, 0, the
        // output path and the current time.
        if (result == 0) {
            SoundModelOS13 sound = new SoundModelOS13(
                    binding.textTwo.getText().toString(),
                    0, file.getAbsolutePath(),
                    System.currentTimeMillis()
            );
            ContactHelper.getDb().insertSound(sound);
            // Event kind 16 is posted after the insert, so listeners can read the new sound.
            EventBus.getDefault().post(new MessageState(16));
            // The callback can arrive after the fragment has left its activity, so views and the
            // back stack are touched only while it is attached.
            if (getActivity()!=null) {
                binding.frameContainer.setVisibility(View.GONE);
                getActivity().getSupportFragmentManager().popBackStack();
            }
        } else {
            if (getActivity()!=null) binding.frameContainer.setVisibility(View.GONE);
            showToastResource(R.string.trim_audio_error);
        }
    }

    private void pausePlayback() {
        if (this.player!=null) this.player.release();
        this.binding.videoTrimView.pauseProgress();
        this.binding.imageTwo.setImageResource(R.drawable.icon_play);
    }

    private void setupBackCallback() {
        this.backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // While the overlay shows, back is swallowed; otherwise the callback disables
                // itself and re-dispatches, so the next handler runs instead of this one again.
                if (getActivity()!=null && binding.frameContainer.getVisibility()!=View.VISIBLE) {
                    this.setEnabled(false);
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            }
        };
        // Registered against the view lifecycle owner, so the callback is removed together with
        // the view.
        if (getActivity()!=null) getActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
    }
    private void showDialog() {
        if (loadingDialog == null) {
            // Reuses a dialog already attached under the class-name tag, as after recreation, so a
            // second copy is not added.
            if (getChildFragmentManager().findFragmentByTag(ConfirmExistEditSoundDialog.class.getName()) != null) {
                loadingDialog = (ConfirmExistEditSoundDialog) getChildFragmentManager().findFragmentByTag(ConfirmExistEditSoundDialog.class.getName());
            } else {
                loadingDialog = new ConfirmExistEditSoundDialog();
            }
        }
        if (loadingDialog!=null) loadingDialog.show(getChildFragmentManager(), ConfirmExistEditSoundDialog.class.getName());
    }

    @Override
    public void release() {
        if (this.player!=null) this.player.release();
    }

    void trimAudio(int start, int end) {
        if (getContext()==null) return;
        File appDir = new File(getContext().getFilesDir() + "/AiMessage16/");
        // mkdirs runs only when the folder is missing, and the log line marks a successful
        // creation.
        if (!appDir.exists() && appDir.mkdirs()) {
            AppLogger.log("");
        }
        // Appending the current time to the typed title gives repeated saves of one title
        // different file names.
        File outputFile = new File(appDir.getAbsolutePath() + File.separator + binding.textTwo.getText().toString() + System.currentTimeMillis() + ".mp3");
        // -ss and -to take the slice start and end positions, so FFmpeg writes only that range to
        // the output file.
        String[] cmd = new String[]{
                "-i", path,
                "-ss", AddressFormatter.formatFfmpegTime(start),
                "-to", AddressFormatter.formatFfmpegTime(end),
                outputFile.getAbsolutePath()
        };
        // The callback forwards its execution id and return code to onTrimResult, together with
        // the output file.
        FfmpegExecutor.getInstance().executeCommand(cmd, (executionId, returnCode) -> onTrimResult(outputFile, executionId, returnCode));
    }

    @Override
    public void initData() {
        // Without a resolved file path there is nothing to trim or play, so neither the player nor
        // the trim listener is set up.
        if (path==null || path.isEmpty()) return;
        this.player = new AudioPlayer();
        binding.videoTrimView.setOnTrimVideoListener(new OnTrimVideoListener() {
                    @Override
                    public void onProgress(int currentMs) {
                        RingtoneEditFragment.this.currentMs = currentMs;
                        binding.textFour.setText(AddressFormatter.formatDuration(RingtoneEditFragment.this.currentMs));
                        // When the preview reaches the slice end, it rewinds to startMs, frees the
                        // player and resets the progress bar, leaving the play icon showing.
                        if (RingtoneEditFragment.this.currentMs >= maxMs) {
                            RingtoneEditFragment.this.currentMs = startMs;
                            binding.imageTwo.setImageResource(R.drawable.icon_play);
                            player.release();
                            binding.videoTrimView.resetProgress();
                        }
                    }

                    @Override
                    public void onSeek(int startMs) {
                        // A seek pauses playback and sets wasPlaying, so the next play resumes at
                        // the seek position instead of the slice start.
                        wasPlaying = true;
                        RingtoneEditFragment.this.currentMs = startMs;
                        pausePlayback();
                        binding.textFour.setText(AddressFormatter.formatDuration(RingtoneEditFragment.this.currentMs));
                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onStartChanged(int startMs) {
                        RingtoneEditFragment.this.startMs = startMs;
                        RingtoneEditFragment.this.currentMs = startMs;
                        binding.textFour.setText(AddressFormatter.formatDuration(RingtoneEditFragment.this.currentMs));
                        // The total label shows the slice length: start 2000 and end 5000 show a
                        // formatted 3000 ms.
                        binding.textSix.setText(getString(R.string.total) + " " + AddressFormatter.formatDuration(maxMs - RingtoneEditFragment.this.startMs));
                        binding.imageTwo.setImageResource(R.drawable.icon_play);
                        player.release();
                    }

                    @Override
                    public void onTrimStarted() {

                    }

                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onEndChanged(int endMs) {
                        // Moving the end stops playback and rewinds currentMs to startMs, while
                        // the position label shows the new end.
                        maxMs = endMs;
                        binding.textFour.setText(AddressFormatter.formatDuration(RingtoneEditFragment.this.maxMs));
                        binding.textSix.setText(getString(R.string.total) + " " + AddressFormatter.formatDuration(maxMs - RingtoneEditFragment.this.startMs));
                        binding.imageTwo.setImageResource(R.drawable.icon_play);
                        player.release();
                        currentMs = startMs;
                    }

                    @Override
                    public void onRangeChanged(int startMs, int endMs) {
                        RingtoneEditFragment.this.startMs = startMs;
                        RingtoneEditFragment.this.maxMs = endMs;
                        // Clearing wasPlaying makes the next play start at the new startMs.
                        wasPlaying = false;
                    }
                });
    }

    @Override
    public void bindListeners() {
        binding.imageOne.setOnClickListener(v -> this.onOpenDialogClick(v));
        binding.imageThree.setOnClickListener(v -> this.onRestartClick(v));
        binding.imageTwo.setOnClickListener(v -> this.onPlayPauseClick(v));
        binding.textOne.setOnClickListener(v -> this.onSaveClick(v));
    }

    @Override
    public void applyTheme() {
        // With the optionOne category, a background URL other than "true" loads an image. "true"
        // selects a two-colour gradient whose colours are parsed from the slash-separated
        // background size. Anything else gives a solid colour with rounded backgrounds on the
        // title and trim view. Every other category uses the theme background.
        if (ThemeManager.getInstance().getCategory().equals(AppConstants.optionOne)) {
            if (ThemeManager.getInstance().getBackgroundUrl() != null && !ThemeManager.getInstance().getBackgroundUrl().isEmpty() && !ThemeManager.getInstance().getBackgroundUrl().equals("true")) {
                ThemeManager.getInstance().applyThemeBackground(binding.imageFour, requireActivity());
            } else {
                if ("true".equals(ThemeManager.getInstance().getBackgroundUrl())) {
                    String[] splits = ThemeManager.getInstance().getBackgroundSize().split("/");
                    binding.imageFour.setBackground(ImageUtils.createGradientDrawable(new int[]{Integer.parseInt(splits[0]), Integer.parseInt(splits[1])}, binding.imageFour));
                } else {
                    binding.imageFour.setBackgroundColor(ThemeManager.getInstance().getBackgroundColor());
                    ThemeManager.getInstance().setRoundedBackground(ThemeManager.getInstance().getBackgroundColor(), new View[]{binding.textTwo, binding.videoTrimView});
                }
            }
        } else ThemeManager.getInstance().applyThemeBackground(binding.imageFour, requireActivity());
        binding.imageOne.setColorFilter(ThemeManager.getInstance().getIconColor());
        ThemeManager.getInstance().setTextColors(
                ThemeManager.getInstance().getTitleColor(),
                new TextView[]{
                        binding.textOne,
                        binding.textFour,
                        binding.textSix,
                        binding.textFive,
                        binding.textTwo,
                        binding.textSeven,
                        binding.textThree});
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initViews() {
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.layoutRoot.setPadding(0, ScreenUtils.getStatusBarHeight(requireActivity()),0,0);
        long duration = 0;
        String[] projection = { MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.SIZE };

        ContentResolver resolver = requireContext().getContentResolver();
        Cursor cursor = resolver.query(uri, projection, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            // An empty file cannot be trimmed, so the screen reports an error and closes.
            long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE));
            if (size <= 0) {
                cursor.close();
                showToast(getString(R.string.error_file_please_try_again));
                requireActivity().getSupportFragmentManager().popBackStack();
                return;
            }
            duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
            // When the media store has no duration, the file's own metadata is read; if that fails
            // or also gives 0, the screen closes.
            if (duration <= 0) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(this.getContext(), uri);
                    String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    retriever.release();
                    duration = Long.parseLong(time);
                } catch (Exception e) {
                    try {
                        retriever.release();
                    } catch (IOException ex) {
                        e.printStackTrace();
                    }
                }
                if (duration <= 0) {
                    cursor.close();
                    showToast(getString(R.string.error_file_please_try_again));
                    requireActivity().getSupportFragmentManager().popBackStack();
                    return;
                }
            }
            String title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE));
            // The DATA column gives a direct file path for FFmpeg; FileUtils resolves one when
            // that column is null.
            this.path = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA));
            if (this.path==null) this.path = FileUtils.getPathFromUri(getContext(), this.uri);
            // Without a title, the file name is shown instead.
            if ((title==null||title.isEmpty()) && path!=null) title = new File(path).getName();
            if (title!=null&&!title.isEmpty()) this.binding.textTwo.setText(title);
            // The starting slice is the first 3000 ms, shortened to the track length: a 2000 ms
            // file gives an end of 2000.
            int end = 3000;
            if (end>duration) end = (int) duration;
            String time = getString(R.string.total) + " " + AddressFormatter.formatDuration((long)end);
            binding.textSix.setText(time);
            maxMs = end;
            binding.videoTrimView.setDuration(end, 1,(int) duration);
            cursor.close();
        } else {
            if (cursor != null) cursor.close();
            // With no media store row, the Uri's own path is used as the file path.
            path = this.uri.getPath();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState!=null) {
            // The Uri stored by onSaveInstanceState is read back before super.onCreateView runs.
            this.uri = Uri.parse(savedInstanceState.getString(saveInstanceKey, ""));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen frees the player and shows the play icon.
        this.pausePlayback();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (this.uri!=null)
            outState.putString(saveInstanceKey, this.uri.toString());
    }

    private void onOpenDialogClick(View view) {
        showDialog();
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_ringtone;
    }

    @Override
    public void initPresenter() {
        setupBackCallback();
    }

}
