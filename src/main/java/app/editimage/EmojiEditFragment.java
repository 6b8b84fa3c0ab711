/*
 * A fragment that lets the user build a contact picture from one emoji or one character of text
 * over a colored background. editType picks the mode, which is either "type_emoji" or "type_text".
 * That mode decides the color palette, which panels show, the text size and the input limit. The
 * mode is kept across recreation through the saved-state bundle. Chosen emojis are moved to the
 * front of a recent list stored in Hawk. On Done, the preview layout is captured as a bitmap, and
 * release posts it on the EventBus when the fragment is torn down.
 */
package app.editimage;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;


import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.zalrarex.text.ios.widget.emoji.Emojicon;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.base.BaseFragment;
import app.binding.MessageBindingBase;
import app.contacts3.ImageUtils;
import app.contacts3.ViewUtils;
import app.emoji.CategoryAdapter;
import app.emoji.ColorAdapter;
import app.emoji.EmojiAdapter;
import app.event.BitmapHolder;
import app.settings.AppConstants;
import app.sms.ThemeManager;

import org.greenrobot.eventbus.EventBus;

public class EmojiEditFragment extends BaseFragment<MessageBindingBase> implements View.OnClickListener {

    private CategoryAdapter categoryAdapter;
    /**
     * Set only when Done is tapped. If the user leaves any other way, release posts a BitmapHolder
     * with null.
     */
    private Bitmap capturedBitmap;
    private ColorAdapter colorAdapter;
    /**
     * Most-recent-first emoji list, kept in memory and written back to Hawk after each pick.
     */
    private List<Emojicon> recentEmojis;
    private EmojiAdapter emojiAdapter;
    /**
     * Must be non-null before initViews, initData or onClick run, because each switch calls
     * hashCode() on it.
     */
    public String editType;

    /**
     * Delegates to ViewUtils.showKeyboard for edtEmoji. It runs 300 ms after initData through a
     * Handler. By then the fragment may be detached, and requireContext would throw
     * IllegalStateException, which the catch prints and drops.
     */
    private void hideKeyboard() {
        try {
            ViewUtils.showKeyboard(binding.edtEmoji, this.requireContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Eight single colors, which fill two rows of the 4-column color grid. Each entry parses to a
     * one-color background.
     */
    private ArrayList<String> getSolidColors() {
        ArrayList<String> colors = new ArrayList();
        colors.add("#D5D5D6");
        colors.add("#F6C9D4");
        colors.add("#F3B7B2");
        colors.add("#F8D9A8");
        colors.add("#FBE9A9");
        colors.add("#CAF0CC");
        colors.add("#CAE9FA");
        colors.add("#D7CEF8");
        return colors;
    }

    /**
     * Each entry holds two hex colors joined by a dot. onColorSelected splits on the dot to build
     * a two-stop gradient.
     */
    private ArrayList<String> getGradientColors() {
        ArrayList<String> colors = new ArrayList();
        colors.add("#888C94.#A8ABB2");
        colors.add("#ED7C97.#F19FB4");
        colors.add("#EB5F51.#EE887E");
        colors.add("#F1A542.#F4BE6C");
        colors.add("#F6CC4B.#F8DA71");
        colors.add("#82DA7F.#A1E4A3");
        colors.add("#85CBF6.#A5DAF8");
        colors.add("#A18CF1.#BAABF4");
        return colors;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_image_contact;
    }

    @Override
    public void applyTheme() {
        ThemeManager.getInstance().applyThemeBackground(binding.layoutRoot, this.requireActivity());
    }

    @Override
    public void bindListeners() {
        binding.tvCancel.setOnClickListener(this);
        binding.tvDone.setOnClickListener(this);
        binding.imDeleteEmoji.setOnClickListener(this);
        binding.cvType.setOnClickListener(this);
        binding.cvStyle.setOnClickListener(this);
    }

    /**
     * Sets up the color grid for both modes. Only the emoji mode also wires the emoji, category
     * and edit-text listeners.
     */
    @Override
    public void initViews() {
        this.colorAdapter = new ColorAdapter();
        binding.rvColor.setLayoutManager(new GridLayoutManager(this.requireContext(), 4, 1, false));

    // For "type_emoji" the flow breaks out of label60 into the emoji setup. For "type_text" it
    // loads the gradient palette, then breaks out of label56, skipping that setup. Any other value
    // also breaks out of label56, with no palette set.
    label56: {
        label60: {
            byte typeIndex = -1;
            // The switch on hashCode narrows the candidates, and equals confirms the match. A
            // different string with the same hash therefore stays at -1.
            switch(this.editType.hashCode()) {
                case -1093165311:
                    if (this.editType.equals("type_emoji")) {
                        typeIndex = 0;
                    }
                    break;
                case 519365394:
                    if (this.editType.equals("type_text")) {
                        typeIndex = 1;
                    }
            }

            switch(typeIndex) {
                case 0:
                    break label60;
                case 1:
                    this.colorAdapter.setColors(this.getGradientColors());
                default:
                    break label56;
            }
        }

        // Emoji mode only: the solid palette, the touch and focus handlers that keep the keyboard
        // hidden, the 8-column emoji grid and the category strip.
        this.colorAdapter.setColors(this.getSolidColors());
        binding.edtEmoji.setOnFocusChangeListener((view, hasFocus) -> {
            onFocusChanged(view, hasFocus);
        });
        binding.edtEmoji.setOnTouchListener((view, event) -> {
            return onEditTouch(view, event);
        });
        binding.tvCategory.setText("SMILEYS & PEOPLE");
        this.emojiAdapter = new EmojiAdapter();
        binding.rvEmoji.setLayoutManager(new GridLayoutManager(this.requireContext(), 8, 1, false));
        binding.rvEmoji.setAdapter(this.emojiAdapter);
        // Starts on the "SMILEYS & PEOPLE" group, matching the category label set just above.
        this.emojiAdapter.setEmojis(Emojicon.getEmojiGroup3());
        this.emojiAdapter.setOnEmojiClickListener((emojicon) -> {
            insertEmoji(emojicon);
        });
        this.categoryAdapter = new CategoryAdapter();
        binding.rvCategory.setLayoutManager(new LinearLayoutManager(this.requireContext(), 0, false));
        binding.rvCategory.setAdapter(this.categoryAdapter);
        ArrayList<String> categories = new ArrayList();
        categories.add("Recent");
        categories.add("SMILEYS & PEOPLE");
        categories.add("NATURE");
        categories.add("OBJECTS");
        categories.add("PLACES");
        categories.add("SYMBOLS");
        // These names must match the case labels in onCategorySelected exactly. Any name not
        // listed there only changes the title text.
        this.categoryAdapter.setCategories(categories);
        this.categoryAdapter.setListener((category) -> {
            onCategorySelected(category);
        });
    }

        // Runs for every mode. The palette attached is whichever one was set above.
        binding.rvColor.setAdapter(this.colorAdapter);
        this.colorAdapter.setListener((color) -> {
            onColorSelected(color);
        });
        binding.edtEmoji.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // In text mode the typed character is also given to the color adapter as its
                // label.
                if (editType.equals("type_text")) {
                    colorAdapter.setLabel(binding.edtEmoji.getText().toString());
                }

                // Done looks enabled only while the field has text. Only its color changes, and
                // onClick does not check for empty text.
                if (binding.edtEmoji.getText().toString().isEmpty()) {
                    binding.tvDone.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_bcbcc0));
                } else {
                    binding.tvDone.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_007AFF));
                }

                // Applies only when the text is at least two characters. The caret then goes one
                // before the end, so "ab" puts it at 1. Shorter text leaves the selection alone.
                if (binding.edtEmoji.getText().toString().length() - 1 > 0) {
                    binding.edtEmoji.setSelection(binding.edtEmoji.getText().toString().length() - 1);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the mode after recreation. The current value is the fallback when the key
            // is absent.
            this.editType = savedInstanceState.getString("TYPE_FRAGMENT_EDITCONTACT", this.editType);
        }

        // Copies the stored list into a fresh ArrayList so insertEmoji can add and remove entries.
        // An empty list is the default when nothing is stored.
        this.recentEmojis = new ArrayList(Hawk.get("LIST_EMOJI_RECENT", new ArrayList()));
    }

    @Override
    public void initData() {
        try {
            // Posted so that updatePadding reads layoutContent's height after layout. Before
            // layout the height would be 0.
            binding.layoutContent.post(() -> {
                this.updatePadding();
            });
            binding.edtEmoji.requestFocus();
            String title = "";

            byte typeIndex = -1;
            switch(this.editType.hashCode()) {
                case -1093165311:
                    if (this.editType.equals("type_emoji")) {
                        typeIndex = 0;
                    }
                    break;
                case 519365394:
                    if (this.editType.equals("type_text")) {
                        typeIndex = 1;
                    }
            }

            switch(typeIndex) {
                case 0:
                    title = this.getString(R.string.emoji);
                    binding.layoutEmoji.setVisibility(View.VISIBLE);
                    binding.layoutStyle.setVisibility(View.GONE);
                    ViewUtils.hideKeyboard(this.requireActivity());
                    ViewUtils.setGradientBackground(new int[]{AppConstants.colorPaleYellow}, binding.layoutBackground);
                    // Emoji mode shows the single emoji very large, on a pale yellow background,
                    // with the keyboard hidden.
                    binding.edtEmoji.setTextSize(0, 250.0F);
                    break;
                case 1:
                    title = this.getString(R.string.text);
                    binding.layoutEmoji.setVisibility(View.GONE);
                    binding.layoutStyle.setVisibility(View.GONE);
                    // Text mode accepts one character at most. After a 300 ms delay it runs
                    // hideKeyboard on the Handler of the current thread's Looper.
                    binding.edtEmoji.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
                    (new Handler()).postDelayed(() -> {
                        this.hideKeyboard();
                    }, 300L);
                    ViewUtils.setGradientBackground(new int[]{AppConstants.colorGray, AppConstants.colorLightGray}, binding.layoutBackground);
            }

            binding.tvTitle.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides the keyboard whenever edtEmoji gains focus, so emoji mode relies on the emoji grid
     * instead of the system keyboard.
     */
    private void onFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            ViewUtils.hideKeyboard(this.requireActivity());
        }

    }

    /**
     * Returning true consumes every touch on edtEmoji. The view's own touch handling never runs,
     * so taps cannot move the caret.
     */
    private static boolean onEditTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Replaces the whole field text with the emoji, so the field holds one emoji at a time. It
     * then moves that emoji to the front of the recent list and saves the list.
     */
    private void insertEmoji(Emojicon emojicon) {
        binding.edtEmoji.setText(emojicon.getText());
        binding.edtEmoji.setSelection(emojicon.getText().length());
        Iterator<Emojicon> iterator = this.recentEmojis.iterator();

        while(iterator.hasNext()) {
            Emojicon recent = iterator.next();
            if (recent.getText().equals(emojicon.getText())) {
                // Removes at most the first entry with the same text, so a repeat pick moves the
                // emoji instead of duplicating it. The break stops the loop right after the
                // removal, so the iterator is not advanced again.
                this.recentEmojis.remove(recent);
                break;
            }
        }

        this.recentEmojis.add(0, emojicon);
        Hawk.put("LIST_EMOJI_RECENT", this.recentEmojis);
    }

    /**
     * Changes the grid contents, not the adapter. "Recent" shows the live recentEmojis list.
     */
    private void onCategorySelected(String category) {
        binding.tvCategory.setText(category);
        switch(category) {
            case "SMILEYS & PEOPLE":
                this.emojiAdapter.setEmojis(Emojicon.getEmojiGroup3());
                break;
            case "NATURE":
                this.emojiAdapter.setEmojis(Emojicon.getEmojiGroup1());
                break;
            case "PLACES":
                this.emojiAdapter.setEmojis(Emojicon.getEmojiGroup4());
                break;
            case "Recent":
                this.emojiAdapter.setEmojis(this.recentEmojis);
                break;
            case "SYMBOLS":
                this.emojiAdapter.setEmojis(Emojicon.getEmojiGroup5());
                break;
            case "OBJECTS":
                this.emojiAdapter.setEmojis(Emojicon.getEmojiGroup2());
                break;
            default:
                break;
        }

    }

    /**
     * Builds one color per dot-separated part. "#D5D5D6" gives one color, and "#888C94.#A8ABB2"
     * gives two. A malformed part makes Color.parseColor throw IllegalArgumentException.
     */
    private void onColorSelected(String color) {
        String[] parts = color.split("\\.");
        int[] colors = new int[parts.length];

        for(int i = 0; i < parts.length; ++i) {
            colors[i] = Color.parseColor(parts[i]);
        }

        ViewUtils.setGradientBackground(colors, binding.layoutBackground);
    }

    /**
     * Hands the Done capture, or null, to EventBus subscribers when BaseFragment calls release.
     */
    @Override
    public void release() {
        EventBus.getDefault().post(new BitmapHolder(this.capturedBitmap));
    }

    @Override
    public void initPresenter() {
    }

    /**
     * The cv_style and cv_type taps swap elevation and background between the two tab cards.
     * Delete clears the text. Cancel and Done both pop the back stack, and only Done captures
     * layoutPreview first.
     */
    @Override
    @SuppressLint({"NonConstantResourceId"})
    public void onClick(View view) {
        String type;
        int viewId = view.getId();
            if (viewId == R.id.cv_style) {
                ViewUtils.hideKeyboard(this.requireActivity());
                binding.cvStyle.setCardElevation(ViewUtils.dpToPx(2));
                binding.cvStyle.setCardBackgroundColor(-1);
                binding.cvType.setCardElevation(ViewUtils.dpToPx(0));
                binding.cvType.setCardBackgroundColor(0);
                type = this.editType;
                byte styleIndex = -1;
                switch(type.hashCode()) {
                    case -1093165311:
                        if (type.equals("type_emoji")) {
                            styleIndex = 0;
                        }
                        break;
                    case 519365394:
                        if (type.equals("type_text")) {
                            styleIndex = 1;
                        }
                }

                // Case 0 falls through into case 1, so both modes show the style panel and drop
                // focus. An unknown mode changes only the tabs.
                switch(styleIndex) {
                    case 0:
                    case 1:
                        binding.layoutEmoji.setVisibility(View.GONE);
                        binding.layoutStyle.setVisibility(View.VISIBLE);
                        binding.edtEmoji.clearFocus();
                    default:
                        break;
                }
                return;
            } else if (viewId == R.id.cv_type) {
            } else if (viewId == R.id.im_delete_emoji) {
                // Clearing the text fires afterTextChanged, which greys out Done again.
                binding.edtEmoji.getText().clear();
                return;
            } else if (viewId == R.id.tv_cancel) {
                ViewUtils.hideKeyboard(this.requireActivity());
                ((MainActivity)this.requireActivity()).popFragmentBackStack();
                return;
            } else if (viewId == R.id.tv_done) {
                binding.edtEmoji.clearFocus();
                // Focus is cleared before the capture, presumably so the bitmap does not include
                // the caret.
                this.capturedBitmap = ImageUtils.captureView(binding.layoutPreview);
                ViewUtils.hideKeyboard(this.requireActivity());
                ((MainActivity)this.requireActivity()).popFragmentBackStack();
                return;
            } else {
                return;
        }

        // Only the cv_type tab reaches this point
        binding.cvType.setCardElevation(ViewUtils.dpToPx(2));
        binding.cvType.setCardBackgroundColor(-1);
        binding.cvStyle.setCardElevation(ViewUtils.dpToPx(0));
        binding.cvStyle.setCardBackgroundColor(0);
        type = this.editType;
        byte typeIndex = -1;
        switch(type.hashCode()) {
            case -1093165311:
                if (type.equals("type_emoji")) {
                    typeIndex = 0;
                }
                break;
            case 519365394:
                if (type.equals("type_text")) {
                    typeIndex = 1;
                }
        }

        switch(typeIndex) {
            case 0:
                binding.layoutEmoji.setVisibility(View.VISIBLE);
                binding.layoutStyle.setVisibility(View.GONE);
                binding.edtEmoji.requestFocus();
                ViewUtils.hideKeyboard(this.requireActivity());
                break;
            case 1:
                binding.layoutEmoji.setVisibility(View.GONE);
                binding.layoutStyle.setVisibility(View.GONE);
                binding.edtEmoji.requestFocus();
                ViewUtils.showKeyboard(binding.edtEmoji, this.requireContext());
        }

    }

    /**
     * Sets the top padding to height × (1 − √0.9) plus 10 dp. For a height of 1000 px that gives
     * (int)(1000 − 948.68) = 51 px, plus 10 dp. The isAdded check skips the update if the posted
     * call arrives after the fragment is removed.
     */
    private void updatePadding() {
        if (this.isAdded()) {
            binding.layoutContent.setPadding(0, (int)(binding.layoutContent.getHeight() - Math.sqrt(0.9D) * binding.layoutContent.getHeight()) + ViewUtils.dpToPx(10), 0, 0);
        }

    }

    public void setEditType(String type) {
        this.editType = type;
    }

    public EmojiEditFragment() {
    }

    /**
     * The intended entry point, because it sets editType before the view callbacks need it.
     */
    public static EmojiEditFragment newInstance(String type) {
        EmojiEditFragment fragment = new EmojiEditFragment();
        fragment.setEditType(type);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the mode under the same key that onCreate reads back.
        outState.putString("TYPE_FRAGMENT_EDITCONTACT", this.editType);
    }
}
