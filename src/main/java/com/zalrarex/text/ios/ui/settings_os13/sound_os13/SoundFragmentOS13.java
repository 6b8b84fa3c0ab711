/*
 * Settings screen for message sounds. It lets the user switch sound on or off and pick a sound
 * from a list that the presenter loads. setupViews reads the saved switch state and selected
 * resource and builds the adapter. initViews asks the presenter for sounds and prepares a
 * notification ringtone, and setListeners wires the clicks. A tapped row goes back through
 * onSoundSelected to the presenter together with the ringtone, activity and ad helper. The switch
 * state is saved under STATE_SOUND, the same key setupViews reads on the next visit.
 */
package com.zalrarex.text.ios.ui.settings_os13.sound_os13;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalrarex.text.ios.AppConstants;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.manager.ThemeManager;
import com.zalrarex.text.ios.model.ItemSound;
import com.zalrarex.text.ios.prefs.PrefsHelper;
import com.zalrarex.text.ios.ui.BaseFragment;
import com.zalrarex.text.ios.ui.BasePresenter;
import com.zalrarex.text.ios.ui.settings_os13.sound_os13.adapter.SoundAdapter;
import com.zalrarex.text.ios.ui.settings_os13.theme_os13.ThemeFragmentOS13;

import java.util.ArrayList;

public class SoundFragmentOS13 extends BaseFragment implements View.OnClickListener, SoundView, SoundAdapter.OnSoundSelectedListener {
    private FragmentActivity activity;
    AppBarLayout appBarLayout;
    RecyclerView recyclerView;
    TextView txtTitleSound;
    TextView txtSound;
    TextView txtTitle;
    RelativeLayout layoutBack;
    TextView txtBack;
    ImageView imgBack;
    ImageView imageBg;
    RelativeLayout layoutMain;
    TableRow layoutEnableSound;
    ImageView imageEnableSound;
    private SoundAdapter adapter;
    private SoundPresenter presenter;
    private Ringtone ringtone;
    /**
     * Resource value of the chosen sound, first read from KEY_SOUND_RESOURCE with 0 as default.
     */
    private int soundResource;
    /**
     * Mirrors the switch, and is saved under STATE_SOUND each time it flips.
     */
    private boolean soundEnabled;
    private AdHelper adHelper;
    public static SoundFragmentOS13 newInstance() {
        return new SoundFragmentOS13();
    }

    @Override
    public Unbinder bind(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    public void attachPresenter() {
        if (presenter == null) {
            presenter = new SoundPresenter(AppController.getInstance().getDataManager());
        }
        presenter.attachView(this);
    }

    @Override
    public void onSoundSelected(ItemSound itemSound, int position) {
        // A tap on the first row does not change soundResource, while the adapter still stores
        // that row's resource under KEY_SOUND_RESOURCE.
        if (position != 0) this.soundResource = itemSound.getResource();
        presenter.selectSound(itemSound, position, ringtone, activity,adHelper);
    }

    @Override
    public void hideProgress() {
        // Only detaches the presenter, and does nothing if no presenter was ever attached.
        BasePresenter presenter = this.presenter;
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showSounds(ArrayList<ItemSound> sounds) {
        adapter.setSounds(sounds);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_sound;
    }

    /**
     * Relies on setupViews having run, because it reads this.activity, and on attachPresenter
     * having created the presenter.
     */
    @Override
    public void initViews() {
        this.presenter.loadSounds(this.activity);
        adHelper = new AdHelper();
        // Any exception from the ringtone lookup or from showing the ad is printed and swallowed,
        // so ringtone can stay null when it is later passed to the presenter.
        try {
            Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            ringtone = RingtoneManager.getRingtone(activity, notificationSound);
            // The interstitial is shown unless key_remove_ads_app has been stored as true, since
            // the default is false.
            if (!PrefsHelper.getInstance(getContext()).getBoolean("key_remove_ads_app", false)){
                ThemeFragmentOS13.newInstance().showInterstitialAd(getActivity(),getContext(), layoutMain,getString(R.string.unit_id_full));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the adapter built in setupViews, so setupViews must run first.
     */
    @Override
    public void setListeners() {
        layoutBack.setOnClickListener(this);
        imageEnableSound.setOnClickListener(this);
        adapter.setOnSoundSelectedListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_enable_sound:
                // Flips the state, then makes the switch image and the list's visibility match it.
                // When the list is GONE, no sound row can be tapped.
                soundEnabled = !soundEnabled;
                if (!soundEnabled) {
                    imageEnableSound.setImageResource(R.drawable.switch_off);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    imageEnableSound.setImageResource(R.drawable.switch_on);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                PrefsHelper.getInstance(activity).putBoolean("STATE_SOUND", soundEnabled);
                break;
            case R.id.llTabContentBack:
                activity.onBackPressed();
                break;
        }
    }

    @Override
    public void applyTheme() {
        // The color theme paints solid colors. Any other theme uses a transparent row background
        // over the theme's background image.
        if (ThemeManager.getInstance().getCurrentTheme().equals(AppConstants.THEME_COLOR)) {
            imageBg.setBackgroundColor(ThemeManager.getInstance().getBackgroundColor());
            ThemeManager.getInstance().setTintedBackground(R.drawable.custom_background_white_os13,ThemeManager.getInstance().getItemBackgroundColor(), new View[]{layoutEnableSound,recyclerView});
        } else {
            ThemeManager.getInstance().setBackground(R.drawable.custom_background_tranparent_os13,new View[]{layoutEnableSound,recyclerView});
            ThemeManager.getInstance().loadBackgroundImage(imageBg,activity);
        }
        imgBack.setColorFilter(ThemeManager.getInstance().getAccentColor());
        txtBack.setTextColor(ThemeManager.getInstance().getAccentColor());
        ThemeManager.getInstance().setTextColor(ThemeManager.getInstance().getTextColor(),new TextView[]{txtTitle,txtTitleSound,txtSound});
    }

    @Override
    public void setupViews() {
        this.activity = getActivity();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        this.soundResource = PrefsHelper.getInstance(activity).getInt("KEY_SOUND_RESOURCE", 0);
        this.adapter = new SoundAdapter(soundResource);
        this.recyclerView.setAdapter(adapter);
        // Show the toolbar title only once the app bar is fully collapsed.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // For example, with a total scroll range of 300 the title appears only at offset -300.
            // At -299 it stays invisible.
            if (verticalOffset == -appBarLayout.getTotalScrollRange()) {
                txtTitle.setVisibility(View.VISIBLE);
            } else {
                txtTitle.setVisibility(View.INVISIBLE);
            }
        });
        // Defaults to true. Only the off state is applied here, so the on state depends on how the
        // switch and list start out in the layout.
        this.soundEnabled = PrefsHelper.getInstance(activity).getBoolean("STATE_SOUND", true);
        if (!soundEnabled) {
            imageEnableSound.setImageResource(R.drawable.switch_off);
            recyclerView.setVisibility(View.GONE);
        }
    }

}
