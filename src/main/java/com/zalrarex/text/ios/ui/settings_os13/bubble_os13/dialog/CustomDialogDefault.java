/*
 * Dialog that lets the user pick bubble background and text colors for received and sent messages
 * from two carousels, shows them on two sample bubbles, and saves them when asked. The constructor
 * binds the views, then initValues reads the current colors from ThemeManager, builds the tabs and
 * wires both carousels. Each carousel pick goes through applyColor, which chooses the received or
 * sent color from the selected tab and the carousel's type. The save button writes the four colors
 * to PrefsManager and ThemeManager, notifies the listener and closes the dialog.
 */
package com.zalrarex.text.ios.ui.settings_os13.bubble_os13.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrarex.text.ios.AppConstants;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.prefs.PrefsManager;
import com.zalrarex.text.ios.theme.ThemeManager;
import com.zalrarex.text.ios.ui.settings_os13.adapter_os13.BubbleColorAdapterOS13;
import com.zalrarex.text.ios.widget.AppleTextView;
import com.zalrarex.text.ios.widget.carousel.CarouselHelper;
import com.zalrarex.text.ios.widget.carousel.CarouselLayoutManager;
import com.zalrarex.text.ios.widget.carousel.CarouselScrollListener;

import java.util.ArrayList;
import java.util.Arrays;

public class CustomDialogDefault extends Dialog implements View.OnClickListener, TabLayout.BaseOnTabSelectedListener {
    /**
     * Receives the saved colors in the order sent text, received text, sent background, received
     * background.
     */
    public interface ColorsChangeListener {
        void onColorsChanged(int i1, int i2, int i3, int i4);
    }

    TextView txtSaveBubble;
    LinearLayout layout1;
    TextView txtSent;
    RecyclerView recyclerViewBackground;
    RecyclerView recyclerViewText;
    TextView txtInbox;
    TabLayout tabLayout;
    TextView txtSentView;
    TextView txtInboxView;

    /**
     * Set to -1 in initValues and not changed anywhere else in this class; -1 selects the
     * tab-driven branch in applyColor and setupRecycler and the redraw in applyBackgrounds.
     */
    private int bubbleId;
    private ArrayList<String> colorNames;
    private Context context;
    private int inboxBackgroundColor, sentBackgroundColor;
    private int inboxColor, sentColor;
    private ColorsChangeListener listener;
    /**
     * 0 for the received tab and 1 for sent; applyColor uses it to decide which bubble's colors it
     * updates.
     */
    private int tabIndex;
    private Animation tabAnimation;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.tabIndex = tab.getPosition();
        TextView target;
        switch (tabIndex) {
            case 0:
                target = txtInbox;
                break;
            case 1:
                target = txtSent;
                break;
            // Only tabs 0 and 1 have a bubble to animate; any other position just records
            // tabIndex.
            default:
                return;
        }
        target.startAnimation(this.tabAnimation);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    public void setListener(ColorsChangeListener listener) {
        this.listener = listener;
    }

    public CustomDialogDefault(@NonNull Context context) {
        super(context);
        this.context = context;
        // The title feature must be requested before setContentView. bind must come after
        // setContentView because it finds the fields in the inflated layout, and initValues needs
        // those fields.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_bubble_default);
        ButterKnife.bind(this);
        initValues();
        setClickListeners();
        applyThemeColors();
    }

    private void setClickListeners() {
        txtSent.setOnClickListener(this);
        txtInbox.setOnClickListener(this);
        this.txtSaveBubble.setOnClickListener(this);
    }

    /**
     * Turns a carousel position into a color and stores it. With bubbleId -1, type 1 sets the
     * background color of the selected tab's bubble and redraws both bubbles. Any other type sets
     * that bubble's text color on txtInbox or txtSent, and the passed view is ignored. Example:
     * with tab 1 and type 2, position 3 parses colorNames[3] into sentColor and tints txtSent's
     * text. Position -1 means no item and is ignored, and a name that cannot be parsed makes
     * Color.parseColor throw IllegalArgumentException.
     */
    private void applyColor(int position, TextView textView, int type) {
        if (position != -1) {
            int parseColor = Color.parseColor(this.colorNames.get(position));
            if (bubbleId == -1) {
                if (tabIndex == 0) {
                    if (type == 1) {
                        inboxBackgroundColor = parseColor;
                        applyBackgrounds(-1);
                        return;
                    }
                    inboxColor = parseColor;
                    textView = this.txtInbox;
                } else {
                    if (type == 1) {
                        sentBackgroundColor = parseColor;
                        applyBackgrounds(-1);
                        return;
                    }
                    sentColor = parseColor;
                    textView = txtSent;
                }
            } else if (type == 1) {
                if (inboxColor != parseColor) {
                    inboxColor = parseColor;
                }
            } else if (sentColor != parseColor) {
                sentColor = parseColor;
            }
            textView.setTextColor(parseColor);
        }
    }

    /**
     * Fills a carousel with the color list and scrolls it to the current color. With bubbleId -1
     * the starting color comes from the received bubble (its background for type 1, its text
     * otherwise), so the color argument is used only for other ids. Both the center-item callback
     * and the selection callback call applyColor with this carousel's view and type.
     */
    private void setupRecycler(RecyclerView recyclerView, TextView textView, int type, int color) {
        // Rebuilt on every call, but both calls load the same resource, so the shared list still
        // lines up with the positions of either carousel.
        this.colorNames = new ArrayList<String>();

        String[] array = this.context.getResources().getStringArray(R.array.list_color);
        ArrayList<String> arrayList = this.colorNames;
        arrayList.addAll(Arrays.asList(array));
        BubbleColorAdapterOS13 bubbleColorAdapterOS13 = new BubbleColorAdapterOS13(this.context, arrayList);
        CarouselLayoutManager carouselLayoutManager = new CarouselLayoutManager(0, true);
        carouselLayoutManager.setMaxVisibleItems(4);
        recyclerView.setLayoutManager(carouselLayoutManager);
        recyclerView.setHasFixedSize(true);
        int selectedColor = color;
        if (bubbleId == -1) {
            if (type == 1) {
                selectedColor = inboxBackgroundColor;
            } else {
                selectedColor = inboxColor;
            }
        }
        scrollToColor(selectedColor, recyclerView);
        recyclerView.setAdapter(bubbleColorAdapterOS13);
        recyclerView.addOnScrollListener(new CarouselScrollListener());
        CarouselHelper.initCenterItemListener((rv, lm, view) -> applyColor(rv.getChildLayoutPosition(view), textView, type), recyclerView, carouselLayoutManager);
        carouselLayoutManager.addOnItemSelectionListener(position -> applyColor(position, textView, type));
    }

    private void applyThemeColors() {
        ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getAccentColor(), new TextView[]{this.txtSaveBubble});
    }

    private void initValues() {
        this.tabIndex = 0;
        this.tabAnimation = AnimationUtils.loadAnimation(this.context, R.anim.custom_animation_bubble);
        this.bubbleId = -1;
        this.inboxColor = ThemeManager.getInstance().getInboxColor();
        this.sentColor = ThemeManager.getInstance().getSentColor();
        this.inboxBackgroundColor = ThemeManager.getInstance().getInboxBackground();
        this.sentBackgroundColor = ThemeManager.getInstance().getSentBackground();
        this.setupTabs();
        this.txtSent.setTextColor(this.sentColor);
        this.txtInbox.setTextColor(this.inboxColor);
        // Draws both bubble backgrounds from the colors just loaded, before either carousel can
        // change them.
        this.applyBackgrounds(this.bubbleId);
        // The text carousel gets type 1 and the background carousel gets type 2, so in applyColor
        // the first one edits background colors and the second edits text colors.
        setupRecycler(this.recyclerViewText, this.txtInbox, 1, this.inboxColor);
        setupRecycler(this.recyclerViewBackground, this.txtSent, 2, this.sentColor);
    }

    private void setupTabs() {
        // Inflated with no parent so that each view can become a tab's custom view.
        AppleTextView appleTextView1 = (AppleTextView) LayoutInflater.from(this.context).inflate(R.layout.item_apple_textview, null);
        AppleTextView appleTextView2 = (AppleTextView) LayoutInflater.from(this.context).inflate(R.layout.item_apple_textview, null);
        appleTextView1.setText(this.context.getResources().getString(R.string.received));
        appleTextView1.setTextColor(ThemeManager.getInstance().getAccentColor());
        appleTextView2.setText(this.context.getResources().getString(R.string.sent));
        appleTextView2.setTextColor(ThemeManager.getInstance().getAccentColor());
        this.tabLayout.addTab(this.tabLayout.newTab().setCustomView(appleTextView1));
        this.tabLayout.addTab(this.tabLayout.newTab().setCustomView(appleTextView2));
        this.tabLayout.setSelectedTabIndicatorColor(ThemeManager.getInstance().getAccentColor());
        this.tabLayout.addOnTabSelectedListener(this);
        // -16777216 is the ARGB int 0xFF000000, opaque black, used for the two section labels.
        ThemeManager.getInstance().setTextColors(-16777216, new TextView[]{this.txtInboxView, this.txtSentView});
        layout1.setBackgroundResource(R.drawable.custom_background_white_os13);
    }

    /**
     * Acts only when i is -1. It sets the section labels, then gives txtInbox and txtSent bubble
     * drawables tinted with the current received and sent background colors, using a throwaway
     * ImageView to carry the color filter.
     */
    public void applyBackgrounds(int i) {
        ImageView imageView = new ImageView(this.context);
        if (i == -1) {
            this.txtInboxView.setText(R.string.bubble_colors);
            this.txtSentView.setText(R.string.text_color);
            imageView.setImageResource(R.drawable.bubble_you);
            imageView.setColorFilter(this.inboxBackgroundColor);
            this.txtInbox.setBackground(imageView.getDrawable());
            imageView.setImageResource(R.drawable.bubble_me);
            imageView.setColorFilter(this.sentBackgroundColor);
            this.txtSent.setBackground(imageView.getDrawable());
        }
    }

    /**
     * Scans the list in order for the first entry that parses to exactly this ARGB value; with no
     * match the carousel stays where it is. Example: if entry 5 matches, it smooth-scrolls to
     * position 5.
     */
    public void scrollToColor(int i, RecyclerView recyclerView) {
        for (int i2 = 0; i2 < this.colorNames.size(); i2++) {
            if (i == Color.parseColor(this.colorNames.get(i2))) {
                recyclerView.smoothScrollToPosition(i2);
                return;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // txtSent and txtInbox also send their clicks here, but only the save button does
        // anything.
        if (view.getId() == R.id.txt_save_bubble) {
            PrefsManager instance = PrefsManager.getInstance(this.context);
            int i = this.bubbleId;
            // Each value is both stored and pushed to ThemeManager, so the saved theme and the
            // theme in memory agree.
            instance.putInt("ID_BUBBLE", i);
            PrefsManager.getInstance(this.context).putInt(AppConstants.KEY_COLOR_SENT, this.sentColor);
            ThemeManager.getInstance().setSentColor(this.sentColor);
            PrefsManager.getInstance(this.context).putInt(AppConstants.KEY_COLOR_INBOX, this.inboxColor);
            ThemeManager.getInstance().setInboxColor(this.inboxColor);
            PrefsManager.getInstance(this.context).putInt("COLOR_BACKGROUND_INBOX", this.inboxBackgroundColor);
            ThemeManager.getInstance().setInboxBackground(this.inboxBackgroundColor);
            PrefsManager.getInstance(this.context).putInt("COLOR_BACKGROUND_SENT", this.sentBackgroundColor);
            ThemeManager.getInstance().setSentBackground(this.sentBackgroundColor);
            // setListener must have been called before saving, because listener is used without a
            // null check.
            this.listener.onColorsChanged(this.sentColor, this.inboxColor, this.sentBackgroundColor, this.inboxBackgroundColor);
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows. -1 and
        // -2 are MATCH_PARENT width and WRAP_CONTENT height.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(-1, -2);
    }
}
