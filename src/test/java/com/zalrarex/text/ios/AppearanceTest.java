/*
 * Drives the appearance screens from the settings list and checks two things: the stored
 * preferences, and what ThemeManager or the redrawn views report afterwards. Each test opens
 * settings through SettingsTest and taps a row, then works in the fragment that row shows. The
 * theme, background and font tests end with confirmAndRestart, which accepts the apply dialog and
 * builds a new MainActivity from the intent the finishing one started. The bubble test saves
 * without a restart and then checks the swatch in the settings row. clickRow and findRecycler find
 * lists inside pager pages and fragments by walking the view tree.
 */
package com.zalrarex.text.ios;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.widget.TextView;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;


import app.background.BackgroundFragment;
import app.chats.ConversationsFragment;
import app.viewholder.SettingItemViewHolder;
import app.binding.ConversationLayoutBinding;
import app.font.FontFragment;
import app.setting.SettingFragment;
import app.settings.AppConstants;
import app.sms.ThemeManager;
import dialog.ConfirmDialog;
import prefs.PreferenceStore;
import themes.ThemeFragment;
import ui.bubble.settings.BubbleSettingsFragment;

/** Appearance settings: theme, background, font and bubble colours, from the settings list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppearanceTest {
    @After
    public void finishActivities() {
        AppTestSupport.finish();
    }

    @Before
    public void setUp() {
        AppTestSupport.host();
        // host resets the singletons and registers the providers, so it has to run before offline
        // and before any activity starts.
        SettingsTest.offline();
    }

    /** The bundled themes are listed; confirming one stores it and the restarted app draws with it. */
    @Test
    public void themeChoiceRestartsWithThatTheme() throws Exception {
        SettingFragment settings = SettingsTest.openSettings();
        SettingsTest.tap(settings, "theme_id");
        ThemeFragment themes = SettingsTest.shown(settings.requireActivity(), ThemeFragment.class);
        RecyclerView list = AppTestSupport.onScreen(themes.binding.recyclerView);
        assertEquals(18, list.getAdapter().getItemCount());

        // The stored-value assertions below expect the theme of adapter position 1.
        RecyclerView.ViewHolder dark = list.findViewHolderForAdapterPosition(1);
        AppTestSupport.tap(dark.itemView);
        AppTestSupport.idle();
        // The tap only opens the apply dialog; the stored preference is checked after the restart.
        MainActivity restarted = confirmAndRestart(settings.requireActivity());

        assertEquals("002$dark", PreferenceStore.getInstance(restarted).getString("KEY_THEME_MESSAGE_OS_12", ""));
        // ThemeManager is read after the restart, so these checks see the values loaded from the
        // stored theme rather than state left over from the theme before.
        assertEquals("002$dark", ThemeManager.getInstance().getThemeFolder());
        assertEquals(Color.BLACK, ThemeManager.getInstance().getBackgroundColor());
        assertEquals(Color.WHITE, ThemeManager.getInstance().getTitleColor());
        // the theme's own text colours (color_text_receive/sent #FFFFFF), not the ones of the theme before
        assertEquals(Color.WHITE, ThemeManager.getInstance().getInboxTextColor());
        assertEquals(Color.WHITE, ThemeManager.getInstance().getSentTextColor());
    }

    /** A gradient chosen and saved becomes the background the restarted screens draw. */
    @Test
    public void backgroundGradientIsSavedAndDrawn() throws Exception {
        SettingFragment settings = SettingsTest.openSettings();
        SettingsTest.tap(settings, "background_id");
        BackgroundFragment background = SettingsTest.shown(settings.requireActivity(), BackgroundFragment.class);
        ConversationLayoutBinding b = background.binding;
        AppTestSupport.onScreen(b.colorList);
        // Adapter position 1 of colorList is tapped, while the expected value is built from
        // entries 2 and 3 of list_color_gradient.
        AppTestSupport.tap(b.colorList.findViewHolderForAdapterPosition(1).itemView);
        AppTestSupport.idle();
        // The save text only appears after a colour is picked; tap would also fail on a hidden
        // view.
        assertEquals(View.VISIBLE, b.saveText.getVisibility());
        AppTestSupport.tap(b.saveText);
        AppTestSupport.idle();
        MainActivity restarted = confirmAndRestart(settings.requireActivity());

        String[] gradient = restarted.getResources().getStringArray(R.array.list_color_gradient);
        // The two parsed colour ints are joined with "/". For example, entries "#FF0000" and
        // "#0000FF" give "-65536/-16776961".
        String expected = Color.parseColor(gradient[2]) + "/" + Color.parseColor(gradient[3]);
        assertEquals("true", PreferenceStore.getInstance(restarted).getString(AppConstants.uriBackground, ""));
        assertEquals(expected, PreferenceStore.getInstance(restarted).getString("KEY_LIST_COLOR_GRADIENT", ""));
        assertEquals("true", ThemeManager.getInstance().getBackgroundUrl());
        assertEquals(expected, ThemeManager.getInstance().getBackgroundSize());
    }

    /** Family, size and colour picked on the three pages show in the preview, and Save stores them. */
    @Test
    public void fontFamilySizeAndColourAreSaved() throws Exception {
        SettingFragment settings = SettingsTest.openSettings();
        SettingsTest.tap(settings, "font_id");
        FontFragment font = SettingsTest.shown(settings.requireActivity(), FontFragment.class);
        // The three pages are family, size and colour, as the clickRow calls below use them.
        assertEquals(3, font.binding.pager.getAdapter().getItemCount());

        TextView sample = AppTestSupport.onScreen(font.binding.customPreviewFont.findViewById(R.id.tvContentMess));
        // The typeface before the change is kept so that assertNotSame can check that the preview
        // got a new Typeface object.
        Typeface before = sample.getTypeface();
        clickRow(font.binding.pager, 0, 1);                   // family page: "Lato"
        // Polls at most 100 times with 50 ms sleeps (about 5 s) while the progress bar shows. Each
        // pass idles the main looper so the result posted from the fonts thread gets delivered.
        for (int i = 0; i < 100 && font.binding.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);                                 // the font provider answers on the "fonts" thread
            AppTestSupport.idle();
        }
        assertNotSame(before, AppTestSupport.onScreen(sample).getTypeface());
        // Switching tabs makes the pager bind page 1; otherwise clickRow finds no holder and fails
        // with "page 1".
        AppTestSupport.tap(font.binding.tabLayout.getTabAt(1).view);
        AppTestSupport.idle();
        clickRow(font.binding.pager, 1, 0);                   // size page: first name = size 5
        AppTestSupport.tap(font.binding.tabLayout.getTabAt(2).view);
        AppTestSupport.idle();
        clickRow(font.binding.pager, 2, 11);                  // colour page: palette #000000 .. pick index 11
        AppTestSupport.idle();

        AppTestSupport.tap(font.binding.textTwo);
        AppTestSupport.idle();
        MainActivity restarted = confirmAndRestart(settings.requireActivity());

        assertEquals("Lato", PreferenceStore.getInstance(restarted).getString("FONT_STYLE", ""));
        assertEquals(5, PreferenceStore.getInstance(restarted).getInt("FONT_SIZE", 0));
        // Color.parseColor("#000000") is 0xFF000000, that is -16777216, so the default of 0 cannot
        // pass by accident.
        assertEquals(Color.parseColor("#000000"), PreferenceStore.getInstance(restarted).getInt("COLOR_TITLE_SMS", 0));
        // the restarted list draws its words in the chosen family
        ConversationsFragment list = SettingsTest.shown(restarted, ConversationsFragment.class);
        Typeface title = AppTestSupport.onScreen(list.binding.tvTitle).getTypeface();
        // ShadowLegacyTypeface keeps the font description, and the family name ends with the
        // loaded file's name.
        assertTrue(((ShadowLegacyTypeface) Shadow.extract(title)).getFontDescription().getFamilyName().endsWith("Lato.ttf"));
    }

    // ---- helpers ----

    /** Confirms the apply dialog; the activity finishes and starts itself again, as on a phone. */
    static MainActivity confirmAndRestart(Activity main) {
        // The latest dialog Robolectric has recorded is the apply dialog opened by the screen's
        // save action.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ConfirmDialog);
        AppTestSupport.tap(dialog.findViewById(R.id.txt_yes));
        AppTestSupport.idle();
        // Confirming should finish the activity and start MainActivity again. That intent is taken
        // and built with track, so finish() destroys the new activity too.
        assertTrue(main.isFinishing());
        Intent again = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        MainActivity restarted = AppTestSupport.track(Robolectric.buildActivity(MainActivity.class, again).setup()).get();
        AppTestSupport.idle();
        return restarted;
    }

    /** Taps a row of the list shown on a pager page. */
    /** A received-bubble colour picked and saved is stored, and the settings row shows it (event 126). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void bubbleColourIsSavedAndRowFollows() throws Exception {
        SettingFragment settings = SettingsTest.openSettings();
        SettingsTest.tap(settings, "bubble_id");
        BubbleSettingsFragment bubble = SettingsTest.shown(settings.requireActivity(), BubbleSettingsFragment.class);
        assertNotNull(bubble);

        // The item count of 120 picks out the palette from the other RecyclerViews inside the
        // fragment.
        RecyclerView palette = findRecycler(bubble.requireView(), 120);
        assertNotNull(palette);
        AppTestSupport.onScreen(palette);
        AppTestSupport.tap(palette.findViewHolderForAdapterPosition(60).itemView);   // "#00A1D8"
        AppTestSupport.idle();
        AppTestSupport.tap(bubble.binding.saveText);
        AppTestSupport.idle();

        int chosen = Color.parseColor("#00A1D8");
        assertEquals(chosen, PreferenceStore.getInstance(bubble.requireContext()).getInt("COLOR_BACKGROUND_INBOX", 0));
        // ThemeManager is asked for the bubble colour without a restart, so the save must reach it
        // directly.
        assertEquals(chosen, ThemeManager.getInstance().getReceiveBubbleColor(bubble.requireContext()));
        // Going back makes the settings list bind its row again, and the row's ColorDrawable
        // swatch should then carry the chosen colour.
        AppTestSupport.tap(bubble.binding.backLayout);                          // back to the settings list
        AppTestSupport.idle();
        View swatch = AppTestSupport.onScreen(SettingsTest.row(settings, "bubble_id").binding.imageFirst);
        assertEquals(chosen, ((ColorDrawable) swatch.getBackground()).getColor());
    }

    static void clickRow(androidx.viewpager2.widget.ViewPager2 pager, int page, int row) {
        AppTestSupport.onScreen(pager);
        // The first child of ViewPager2 is its inner RecyclerView, and each page is one of its
        // view holders.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(page);
        assertNotNull("page " + page, holder);
        // A count of -1 accepts the first RecyclerView found in the page.
        RecyclerView list = findRecycler(holder.itemView, -1);
        AppTestSupport.onScreen(list);
        AppTestSupport.tap(list.findViewHolderForAdapterPosition(row).itemView);
        AppTestSupport.idle();
    }

    /** The first RecyclerView under v (with that many items, unless -1). */
    static RecyclerView findRecycler(View v, int items) {
        // The search is depth-first with the parent checked first. A RecyclerView whose count
        // differs is still searched through, and the count test needs an adapter that is not null.
        if (v instanceof RecyclerView && (items < 0 || ((RecyclerView) v).getAdapter() != null && ((RecyclerView) v).getAdapter().getItemCount() == items)) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findRecycler(((ViewGroup) v).getChildAt(i), items);
                if (r != null) return r;
            }
        }
        // Null means no matching RecyclerView was found under v, and the callers then fail on it
        // through assertNotNull or a later call.
        return null;
    }

}
