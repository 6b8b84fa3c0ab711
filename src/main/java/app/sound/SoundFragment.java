/*
 * Shows the notification-sound settings screen: an on/off switch, a list of sounds to preview and
 * choose, deletion of a sound after a confirm dialog, and import of an audio file for editing. The
 * hooks share state, so initViews must create the adapter before bindListeners wires it, and
 * initPresenter must create the SoundManager before initData uses it to load sounds. Loaded lists
 * arrive through LiveData in showSounds. The chosen sound is stored in PreferenceStore as a
 * KEY_SOUND_PATH / KEY_SOUND_RESOURCE pair, and the switch as STATE_SOUND. EventBus messages
 * trigger a delete or a reload.
 */
package app.sound;

import android.app.Activity;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.sound2.SoundPickerAdapter;
import app.base.BaseFragment;
import app.binding.SettingsLayoutBinding;
import app.data.ContactHelper;
import app.dialog.ConfirmDeleteDialog;
import app.event.MessageState;
import prefs.PreferenceStore;
import app.settings.AppConstants;
import app.sms.ThemeManager;
import app.contacts3.ImageUtils;
import app.contacts3.ScreenUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.model_os13.SoundModelOS13;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class SoundFragment extends BaseFragment<SettingsLayoutBinding> {

    /**
     * Default notification ringtone fetched in initData. It is played for the sSelectionMode row
     * and stopped in release, and it stays null if fetching failed.
     */
    private Ringtone ringtone;

    /**
     * Mirrors the STATE_SOUND preference, which defaults to true when nothing is stored.
     */
    private boolean soundEnabled;

    /**
     * Preview player created in initData. It is released on pause, on each toggle, and by
     * SoundManager.playSound before every preview.
     */
    private AudioPlayer soundPlayer;

    /**
     * Created once in initPresenter and kept across later attach/detach cycles.
     */
    private SoundManager viewModel;

    /**
     * Held so that repeated taps reuse one dialog instance.
     */
    private ConfirmDeleteDialog soundDialog;

    private ActivityResultLauncher<Intent> pickAudioLauncher;

    private SoundPickerAdapter soundAdapter;

    /**
     * The fragment's own copy of the rows. onEvent indexes it by position, so its order must match
     * what the adapter shows.
     */
    private final ArrayList<SoundModelOS13> sounds = new ArrayList<>();

    private void showSounds(ArrayList<SoundModelOS13> models) {

        // The list is refilled in place because the field is final and is also the list handed to
        // the adapter after a delete.
        sounds.clear();

        sounds.addAll(models);

        soundAdapter.setSounds(requireContext(), models);
    }

    private void onSoundToggleClick(View view) {

        if (soundPlayer != null) {

            soundPlayer.release();
        }

        // The preview is stopped before flipping, so switching off never leaves a sound playing.
        soundEnabled = !soundEnabled;

        if (!soundEnabled) {

            binding.imageTwo.setImageResource(R.drawable.switch_off);
            binding.recyclerView.setVisibility(View.GONE);
            binding.textFour.setVisibility(View.GONE);

        } else {
            binding.imageTwo.setImageResource(R.drawable.switch_on);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.textFour.setVisibility(View.VISIBLE);
        }

        // Saved on every click so initViews can restore the switch after recreation.
        PreferenceStore.getInstance(requireActivity()).putBoolean("STATE_SOUND", soundEnabled);
    }

    /**
     * Wired to layoutThree; it only pops MainActivity's back stack.
     */
    private void onAddClick(View view) {

        ((MainActivity) requireActivity()).popFragmentBackStack();
    }

    private void onAudioPicked(ActivityResult result) {

        // A cancelled picker or a null result Intent opens nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {

            Intent data = result.getData();

            if (data != null) {

                // The picked content URI is handed to RingtoneEditFragment, which is added under
                // its class name as the tag.
                Uri uri = data.getData();

                ((MainActivity) requireActivity()).showOrAddFragment(RingtoneEditFragment.newInstance(uri), RingtoneEditFragment.class.getName());
            }
        }
    }

    private void onAppBarOffsetChanged(AppBarLayout layout, int verticalOffset) {

        // verticalOffset runs from 0 when the bar is expanded down to minus the scroll range when
        // it is fully collapsed. With a range of 300, an offset of -300 shows textTwo and -299
        // hides it. INVISIBLE keeps its layout space.
        if (verticalOffset == -layout.getTotalScrollRange()) {

            binding.textTwo.setVisibility(View.VISIBLE);

        } else {

            binding.textTwo.setVisibility(View.INVISIBLE);
        }
    }

    private void pickAudioFile() {

        try {

            Intent intent = new Intent();

            intent.setType("audio/*");

            intent.setAction(Intent.ACTION_GET_CONTENT);

            pickAudioLauncher.launch(intent);

        } catch (Exception e) {

            e.printStackTrace();

            showToastResource(R.string.error_pick_file_audio);
        }
    }

    private void showSoundDialog(int position) {

        if (soundDialog == null) {

            // After recreation the child fragment manager may still hold a dialog under this tag,
            // so that one is reused instead of adding a second.
            if (getChildFragmentManager().findFragmentByTag(ConfirmDeleteDialog.class.getName()) != null) {

                soundDialog = (ConfirmDeleteDialog) getChildFragmentManager().findFragmentByTag(ConfirmDeleteDialog.class.getName());

            } else {
                soundDialog = new ConfirmDeleteDialog();
            }
        }

        if (soundDialog != null) {

            // The position is set before show so the dialog holds the tapped row's index.
            soundDialog.setPosition(position);
            soundDialog.show(getChildFragmentManager(), ConfirmDeleteDialog.class.getName());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sound;
    }

    @Override
    public void initViews() {

        if (!PreferenceStore.getInstance(getActivity()).getBoolean("key_remove_ads_app", false)) {

            binding.cardView.setVisibility(View.VISIBLE);

            // This passes the resource's entry name, not the array's contents.
            loadNativeAd(binding.templateView, getResources().getResourceEntryName(R.array.admob_native_id_contact));

        } else {

            binding.cardView.setVisibility(View.GONE);
        }

        soundAdapter = new SoundPickerAdapter();

        binding.recyclerView.setAdapter(soundAdapter);

        // Only the off state is applied below; nothing in this method sets switch_on.
        soundEnabled = PreferenceStore.getInstance(requireActivity()).getBoolean("STATE_SOUND", true);

        // The cast picks the OnOffsetChangedListener overload, because addOnOffsetChangedListener
        // also accepts BaseOnOffsetChangedListener and the bare method reference would be
        // ambiguous.
        binding.appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::onAppBarOffsetChanged);

        if (!soundEnabled) {

            binding.imageTwo.setImageResource(R.drawable.switch_off);
            binding.recyclerView.setVisibility(View.GONE);
            binding.textFour.setVisibility(View.GONE);
        }

        binding.layoutOne.setPadding(0, ScreenUtils.getStatusBarHeight(requireActivity()), 0, 0);
    }

    @Override
    public void initPresenter() {

        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().register(this);
        }

        if (viewModel == null) {

            viewModel = new SoundManager(AppController.getInstance().getSmsThreadManager());
        }

        // attachView runs on every call, even when the existing presenter is reused.
        viewModel.attachView(this);
    }

    @Override
    public void release() {

        // This undoes initPresenter in reverse, and also silences the ringtone if it is sounding.
        if (EventBus.getDefault().isRegistered(this)) {

            EventBus.getDefault().unregister(this);
        }

        if (viewModel != null) {

            viewModel.detachView();
        }

        if (ringtone != null) {

            ringtone.stop();
        }
    }

    @Override
    public void initData() {

        // Needs viewModel from initPresenter. Observing after loading loses nothing, since
        // LiveData hands the latest value to an observer once it becomes active.
        viewModel.loadSounds(requireContext());

        viewModel.sounds.observe(getViewLifecycleOwner(), this::showSounds);

        soundPlayer = new AudioPlayer();

        try {

            // getRingtone may return null; playSound's try block then absorbs the failure when the
            // default row is tapped.
            ringtone = RingtoneManager.getRingtone(requireContext(), RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * MAIN delivery lets the adapter and views be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageState state) {

        switch (state.getKind()) {

            // a user sound was deleted
            case 14:

                // getCount is used as an index into sounds, and an out-of-range value throws
                // IndexOutOfBoundsException. Every read happens before the remove below, so all of
                // them refer to the deleted row.
                ContactHelper.getDb().deleteSound(sounds.get(state.getCount()).getNameSound());
                // The deleted tone was the chosen one: store what the "Default" row stores.
                if (sounds.get(state.getCount()).getPath().equals(PreferenceStore.getInstance(requireContext()).getString("KEY_SOUND_PATH", ""))
                        && sounds.get(state.getCount()).getIdResource() == PreferenceStore.getInstance(requireContext()).getInt("KEY_SOUND_RESOURCE", 0)) {
                    PreferenceStore.getInstance(requireContext()).putString("KEY_SOUND_PATH", "");
                    PreferenceStore.getInstance(requireContext()).putInt("KEY_SOUND_RESOURCE", 0);
                }

                // Removing shifts later rows up by one. Selection then moves to position 1
                // whatever was chosen before.
                sounds.remove(state.getCount());
                soundAdapter.setSelectedPosition(1);
                soundAdapter.setSounds(requireContext(), sounds);

                break;

            // the stored sounds changed
            case 16:

                // The new list reaches the adapter through showSounds. Any other kind is ignored.
                viewModel.loadSounds(requireContext());

                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unlike onSoundToggleClick there is no null check, so initData must have created the
        // player before the first pause.
        soundPlayer.release();
    }

    @Override
    public void bindListeners() {

        binding.layoutThree.setOnClickListener(this::onAddClick);

        binding.imageTwo.setOnClickListener(this::onSoundToggleClick);

        // AndroidX rejects this registration once the fragment has reached STARTED, so
        // bindListeners must run early in the lifecycle.
        pickAudioLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAudioPicked);

        soundAdapter.setListener(new SoundPickerAdapter.SoundListener() {

            @Override
            public void onChoose(SoundModelOS13 soundModel, int position) {

                showSoundDialog(position);
            }

            @Override
            public void onPreview(SoundModelOS13 soundModel, int position) {

                // The sIndex row opens the picker without changing the selection or the stored
                // preferences.
                if (position == SoundPickerAdapter.sIndex) {

                    pickAudioFile();

                } else {

                    soundAdapter.setSelectedPosition(position);

                    if (position != SoundPickerAdapter.sSelectionMode) {

                        // Exactly one of the pair is stored. A row with a non-empty path stores
                        // that path and resource 0; a row with an empty path stores its resource
                        // id and an empty path.
                        if (!soundModel.getPath().isEmpty()) {

                            PreferenceStore.getInstance(requireContext()).putString("KEY_SOUND_PATH", soundModel.getPath());

                            PreferenceStore.getInstance(requireContext()).putInt("KEY_SOUND_RESOURCE", 0);

                        } else {

                            PreferenceStore.getInstance(requireContext()).putInt("KEY_SOUND_RESOURCE", soundModel.getIdResource());

                            PreferenceStore.getInstance(requireContext()).putString("KEY_SOUND_PATH", "");
                        }
                    }else {
                        // The sSelectionMode row stores an empty path and 0, the same pair that
                        // onEvent writes after deleting the chosen sound.
                        PreferenceStore.getInstance(requireContext()).putString("KEY_SOUND_PATH", "");
                        PreferenceStore.getInstance(requireContext()).putInt("KEY_SOUND_RESOURCE", 0);
                    }

                    // Playback runs after the preferences are written, so the choice is saved even
                    // if the preview fails.
                    viewModel.playSound(soundModel, position, ringtone, requireActivity(), soundPlayer);
                }
            }
        });
    }

    @Override
    public void applyTheme() {

        if (ThemeManager.getInstance().getCategory().equals(AppConstants.optionOne)) {

            // The null check comes first so the isEmpty and equals calls never run on null.
            if (ThemeManager.getInstance().getBackgroundUrl() != null && !ThemeManager.getInstance().getBackgroundUrl().isEmpty() && !ThemeManager.getInstance().getBackgroundUrl().equals("true")) {

                ThemeManager.getInstance().applyThemeBackground(binding.imageThree, requireActivity());

            } else if ("true".equals(ThemeManager.getInstance().getBackgroundUrl())) {

                // The background size holds two ints joined by "/", so "100/200" yields 100 and
                // 200 for the gradient. A non-numeric part throws NumberFormatException, and a
                // missing second part throws ArrayIndexOutOfBoundsException.
                String[] colors = ThemeManager.getInstance().getBackgroundSize().split("/");

                binding.imageThree.setBackground(ImageUtils.createGradientDrawable(new int[]{Integer.parseInt(colors[0]), Integer.parseInt(colors[1])}, binding.imageThree));

            } else {

                binding.imageThree.setBackgroundColor(ThemeManager.getInstance().getBackgroundColor());
                ThemeManager.getInstance().setRoundedBackground(ThemeManager.getInstance().getBackgroundColor(), binding.tableRow, binding.recyclerView);
            }
        }else {

            ThemeManager.getInstance().applyThemeBackground(binding.imageThree, requireActivity());
        }

        // The icon and title colours are applied whichever background branch ran.
        binding.imageOne.setColorFilter(ThemeManager.getInstance().getIconColor());

        binding.textOne.setTextColor(ThemeManager.getInstance().getIconColor());

        ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getTitleColor(), binding.textFour, binding.textThree, binding.textTwo, binding.textFive);
    }
}
