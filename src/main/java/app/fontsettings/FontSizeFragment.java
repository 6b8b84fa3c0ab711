/*
 * Shows a selectable list of font family names or font size names read from string arrays, with
 * the stored choice preselected, and posts the user's pick to the hosting MainActivity's
 * presenter. initViews reads the stored FONT_SIZE and FONT_STYLE values and the TYPE_FRAGMENT_FONT
 * argument. It loads the matching array and then calls setupList, which builds the adapter and
 * routes clicks to onFontSelected.
 */
package app.fontsettings;

import android.os.Bundle;

import app.listadapter.AvatarInfo;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base.BaseFragment;

import app.binding.BaseListBinding;

public class FontSizeFragment extends BaseFragment<BaseListBinding> {
    private AvatarInfo adapter;
    private String currentFont;
    private int fragmentType;
    private int savedSize = 0;
    private List<String> sizeNames = new ArrayList<>();
    private List<String> familyNames = new ArrayList<>();

    private void setupList() {
        AvatarInfo avatarInfo = new AvatarInfo();
        this.adapter = avatarInfo;

        if (this.fragmentType == 1) {
            avatarInfo.setItems(this.familyNames);
            for (int i = 0; i < this.familyNames.size(); i++) {
                // The first family name equal to the stored FONT_STYLE is selected; if none
                // matches, nothing is selected.
                if (this.familyNames.get(i).equals(this.currentFont)) {
                    this.adapter.setSelectedPosition(i);
                    break;
                }
            }
        } else {
            avatarInfo.setItems(this.sizeNames);
            // The stored font size counts back from the end of the list.
            for (int i = 0; i < this.sizeNames.size(); i++) {
                // With five size names and a stored size of 3, the match is at i = 2. A stored
                // size outside 1 to the list size selects nothing.
                if (this.savedSize == this.sizeNames.size() - i) {
                    this.adapter.setSelectedPosition(i);
                    break;
                }
            }
        }
        adapter.setOnItemClickListener(this::onFontSelected);
        ((BaseListBinding) binding).recyclerView.setAdapter(adapter);
    }

    private void onFontSelected(String item, int position) {
        if (this.fragmentType == 1) {
            ((MainActivity) requireActivity()).getPresenter().toastEvent.postValue(item);
        } else {
            ((MainActivity) requireActivity()).getPresenter().errorCodeEvent.postValue(this.sizeNames.size() - position);
        }
    }

    @Override
    public void initViews() {
        this.savedSize = PreferenceStore.getInstance(requireActivity()).getInt("FONT_SIZE", 3);
        this.currentFont = PreferenceStore.getInstance(getContext()).getString("FONT_STYLE", "");
        // Without arguments, no list is loaded, no adapter is set, and fragmentType stays 0.
        if (getArguments() != null) {
            this.fragmentType = getArguments().getInt("TYPE_FRAGMENT_FONT", 1);
            if (this.fragmentType == 2) {
                this.sizeNames = new ArrayList<>(new ArrayList(
                        Arrays.asList(getResources().getStringArray(R.array.font_size))));
            } else {
                this.familyNames = new ArrayList<>(
                        Arrays.asList(getResources().getStringArray(R.array.family_names)));
            }
            setupList();
        }
    }

    @Override
    public void initData() {
    }


    @Override
    public void bindListeners() {
    }


    @Override
    public void release() {
    }

    /**
     * Builds and returns a new fragment rather than configuring this one. The type travels in the
     * arguments bundle, which initViews reads back.
     */
    public FontSizeFragment createWithType(int fontFragmentType) {
        FontSizeFragment fontSizeFragment = new FontSizeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE_FRAGMENT_FONT", fontFragmentType);
        fontSizeFragment.setArguments(bundle);
        return fontSizeFragment;
    }


    @Override
    public void initPresenter() {
    }


    @Override
    public void applyTheme() {
    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_font_size;
    }
}
