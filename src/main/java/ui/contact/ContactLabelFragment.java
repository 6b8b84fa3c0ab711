/*
 * Screen for picking the label of a contact field (number, address, date or email). It lists
 * preset labels and also takes a typed custom label. It reports the choice by posting a StringPair
 * of label and custom label on the default EventBus, then pops itself off MainActivity's back
 * stack. newInstance sets type before initViews switches on it, and type survives recreation
 * through the saved state bundle. A list tap, Done, and back with a pending change each post a
 * result.
 */
package ui.contact;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.ContextCompat;


import com.bumptech.glide.Glide;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import java.util.ArrayList;

import app.base.BaseFragment;
import app.binding.ScrollEditBinding;
import app.contacts3.ImageUtils;
import app.contacts3.ViewUtils;
import app.event.FlagHolder;
import app.event.MessageState;
import app.event.StringPair;
import app.settings.AppConstants;
import app.sms.ThemeManager;

import org.greenrobot.eventbus.ThreadMode;

import ui.bubble.colors.ColorListAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class ContactLabelFragment extends BaseFragment<ScrollEditBinding> implements View.OnClickListener {
    /**
     * Chooses the preset list in initViews. Only "type_number", "type_address", "type_date" and
     * "type_email" fill the list; any other value leaves it empty.
     */
    public String type;
    public String label = "";
    public String customLabel = "";
    /**
     * Set by Done and cleared by Cancel and by the back callback. While true, a back press posts
     * the current label pair.
     */
    public boolean labelChanged = false;
    public ColorListAdapter labelAdapter;

    /**
     * Registered in initData against the view lifecycle owner, so it is removed together with the
     * view. It starts enabled and intercepts back presses while this screen is shown.
     */
    private final OnBackPressedCallback backCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            if(labelChanged) {
                EventBus.getDefault().post(new StringPair(label, customLabel));
                labelChanged = false;
            }
            backCallback.setEnabled(false);
            ((MainActivity)requireActivity()).popFragmentBackStack();
        }
    };

    /**
     * Shows the presets. When the current label equals none of them (case-sensitive), it also
     * displays that label in secondText next to imageTop; for example, a label "Gym" on the number
     * screen.
     */
    private void setupLabelOptions(ArrayList<String> labels) {
        labelAdapter.setColors(labels);
        boolean foundLabelInList = false;
        for (int i = 0; i < labels.size(); i++) {
            if (labels.get(i).equals(label)) {
                foundLabelInList = true;
                break;
            }
        }
        if (!foundLabelInList) {
            binding.secondText.setText(label);
            binding.secondText.setVisibility(View.VISIBLE);
            binding.imageTop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on a list tap. It stores the tapped label, keeps the existing customLabel in the posted
     * pair, and pauses touch events with 600 before popping the screen.
     */
    private void onLabelPicked(String s) {
        ((MainActivity) requireActivity()).pauseTouchEvents(600);
        label = s;
        EventBus.getDefault().post(new StringPair(label, customLabel));
        ((MainActivity) requireActivity()).popFragmentBackStack();
    }


    /**
     * Posted so getHeight is measured, and guarded by isAdded in case the fragment detached before
     * the post ran. Padding is the height minus sqrt(0.9) times it, truncated, plus dpToPx(10).
     * For a 1000 px container that is 1000 - 948.7 = 51.3, cast to 51, then 10 dp added.
     */
    private void adjustTopPadding() {
        if (isAdded()) {
            binding.container.setPadding(0,
                    (int) ((binding.container.getHeight() - Math.sqrt(0.9) * binding.container.getHeight())) + ViewUtils.dpToPx(10),
                    0, 0);
        }
    }

    private ArrayList<String> getAddressLabels() {
        ArrayList<String> labels = new ArrayList<>();
        labels.add(requireContext().getString(R.string.home));
        labels.add(requireContext().getString(R.string.work));
        labels.add(requireContext().getString(R.string.other));
        return labels;
    }

    private ArrayList<String> getDateLabels() {
        ArrayList<String> labels = new ArrayList<>();
        labels.add(requireContext().getString(R.string.birthday));
        labels.add(requireContext().getString(R.string.anniversary));
        labels.add(requireContext().getString(R.string.other));
        return labels;
    }

    private ArrayList<String> getEmailLabels() {
        ArrayList<String> labels = new ArrayList<>();
        labels.add(requireContext().getString(R.string.home));
        labels.add(requireContext().getString(R.string.work));
        labels.add(requireContext().getString(R.string.other));
        return labels;
    }

    /**
     * Labels come from string resources, so they follow the device locale, and setupLabelOptions
     * compares label against these localized values.
     */
    private ArrayList<String> getNumberLabels() {
        ArrayList<String> labels = new ArrayList<>();
        labels.add(requireContext().getString(R.string.home));
        labels.add(requireContext().getString(R.string.mobile));
        labels.add(requireContext().getString(R.string.work));
        labels.add(requireContext().getString(R.string.work_fax));
        labels.add(requireContext().getString(R.string.home_fax));
        labels.add(requireContext().getString(R.string.pager));
        labels.add(requireContext().getString(R.string.callback));
        labels.add(requireContext().getString(R.string.other));
        return labels;
    }


    /**
     * Type and label are plain fields, not arguments. onSaveInstanceState keeps only type, so
     * after recreation label holds its "" default.
     */
    public static ContactLabelFragment newInstance(String type, String label) {
        ContactLabelFragment labelFragment = new ContactLabelFragment();
        labelFragment.setType(type);
        labelFragment.setLabel(label);
        return labelFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_label_contact;
    }

    /**
     * Besides disabling the back callback, it posts FlagHolder(true) for other EventBus
     * subscribers.
     */
    @Override
    public void release() {
        if (backCallback != null) {
            backCallback.setEnabled(false);
        }
        EventBus.getDefault().post(new FlagHolder(true));
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initViews() {
        binding.recyclerView.setNestedScrollingEnabled(false);
        labelAdapter = new ColorListAdapter();
        switch (type) {
            case "type_number": {
                ArrayList<String> labels = getNumberLabels();
                labelAdapter.setColors(labels);
                setupLabelOptions(labels);
                break;
            }
            case "type_address": {
                ArrayList<String> labels = getAddressLabels();
                labelAdapter.setColors(labels);
                setupLabelOptions(labels);
                break;
            }
            case "type_date": {
                ArrayList<String> labels = getDateLabels();
                labelAdapter.setColors(labels);
                setupLabelOptions(labels);
                break;
            }
            case "type_email": {
                ArrayList<String> labels = getEmailLabels();
                labelAdapter.setColors(labels);
                setupLabelOptions(labels);
                break;
            }
        }
        binding.recyclerView.setAdapter(labelAdapter);
        labelAdapter.setSelectedColor(label);
        // A tap on any entry goes straight to onLabelPicked, which posts and closes without Done.
        labelAdapter.setOnColorSelectListener(this::onLabelPicked);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void bindListeners() {
        binding.firstText.setOnClickListener(this);
        binding.thirdText.setOnClickListener(this);

    }

    @Override
    public void applyTheme() {
        // With theme category optionOne and a missing, empty or "true" background URL, the
        // background is drawn locally. "true" means backgroundSize holds two integers separated by
        // "/" that feed a gradient. Otherwise the solid backgroundColor is used, with -1 falling
        // back to the F2F2F7 resource color. Any other URL is loaded by Glide, and other
        // categories defer to ThemeManager.
        if (ThemeManager.getInstance().getCategory().equals(AppConstants.optionOne)) {
            if (ThemeManager.getInstance().getBackgroundUrl() == null || ThemeManager.getInstance().getBackgroundUrl().isEmpty() || ThemeManager.getInstance().getBackgroundUrl().equals("true")) {
                if ("true".equals(ThemeManager.getInstance().getBackgroundUrl())) {
                    String[] splitSize = ThemeManager.getInstance().getBackgroundSize().split("/");
                    binding.imageBottom.setBackground(ImageUtils.createGradientDrawable(new int[]{Integer.parseInt(splitSize[0]), Integer.parseInt(splitSize[1])}, binding.imageBottom));
                } else {
                    binding.imageBottom.setBackgroundColor(ThemeManager.getInstance().getBackgroundColor() == -1 ? ContextCompat.getColor(requireContext(), R.color.F2F2F7) : ThemeManager.getInstance().getBackgroundColor());
                }
            } else {
                Glide.with(requireContext()).load(ThemeManager.getInstance().getBackgroundUrl()).into(binding.imageBottom);
            }
        } else {
            ThemeManager.getInstance().applyThemeBackground(binding.imageBottom, requireActivity());
        }
        ThemeManager.getInstance().setTextColors(ThemeManager.getInstance().getTitleColor(), binding.fourthText);
    }

    @Override
    public void initData() {
        binding.scrollView.setScrollingEnabled(false);
        // Bound to the view lifecycle, so the callback is dropped when the view is destroyed and
        // added again on the next initData.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backCallback);
        try {
            binding.container.post(this::adjustTopPadding);
            binding.editText.setOnFocusChangeListener(this::onFocusChanged);
            binding.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Any edit, even a deletion, makes thirdText visible; nothing here hides it
                    // again.
                    binding.thirdText.setVisibility(View.VISIBLE);
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Fires only when the length equals exactly 50, so the toast appears once each
                    // time the text reaches that length.
                    if (charSequence.length() == 50) {
                        showToast(getString(R.string.limit_item));
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
            // Cancel leaves label and customLabel untouched and posts nothing.
            if (viewId == R.id.tv_cancel) { {
                labelChanged = false;
                ViewUtils.hideKeyboard(requireActivity());
                ((MainActivity) requireActivity()).popFragmentBackStack();
            }
            } else if (viewId == R.id.tv_done) { {
                ViewUtils.hideKeyboard(requireActivity());
                labelChanged = true;
                // Non-empty text replaces label with "0" and sets customLabel to the text. With
                // empty text the existing label is posted unchanged; for example, Done on an empty
                // field re-sends the label given to newInstance.
                if (binding.editText.getText() != null && !binding.editText.getText().toString().isEmpty()) {
                    label = "0";
                    customLabel = binding.editText.getText().toString();
                }
                EventBus.getDefault().post(new StringPair(label, customLabel));
                ((MainActivity) requireActivity()).popFragmentBackStack();
            }


        }
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if a subscriber registers twice, so registration is guarded here and
        // onDestroy mirrors the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (savedInstanceState != null) {
            // Restores type before initViews runs; if the key is missing, the current field value
            // is kept.
            type = savedInstanceState.getString("TYPE_ADD_LABEL", type);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageState event) {
        switch (event.getKind()) {
            case 29: {
                // Kind 29 toggles scrolling: a count of 0 disables it and any other count enables
                // it. Other kinds are ignored.
                binding.scrollView.setScrollingEnabled(event.getCount() != 0);
                break;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("TYPE_ADD_LABEL", type);
    }

    private void onFocusChanged(View view, boolean b) {
        // Clears the hint while the field has focus and restores it when focus leaves.
        binding.editText.setHint(b ? "" : "Add Custom Label");
    }
}
