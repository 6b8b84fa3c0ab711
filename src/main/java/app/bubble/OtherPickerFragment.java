/*
 * Shows the gradient choices from a string-array resource in a RecyclerView through ColorAdapter.
 * initViews builds the list, marks the entry that matches the stored gradient string, and only
 * then registers the listener. Each later tap posts the chosen colors to the host MainActivity
 * presenter's colorEvent.
 */
package app.bubble;

import android.content.Context;
import android.graphics.Color;

import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;

import java.util.ArrayList;

import app.base.BaseFragment;
import app.binding.BubbleGradientBinding;
import app.colorpicker.ColorAdapter;
import app.sms.ThemeManager;

public class OtherPickerFragment extends BaseFragment<BubbleGradientBinding> {
    private ColorAdapter colorAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bubble_gradient;
    }

    @Override
    public void initViews() {
        colorAdapter = new ColorAdapter();
        binding.recyclerView.setAdapter(colorAdapter);
        // Each entry holds three parsed colors, grouped in resource order.
        ArrayList<Integer[]> colorList = buildGradientColors(requireContext());
        colorAdapter.setItems(colorList);
        // The stored gradient is kept as "startColor/endColor".
        for (int index = 0; index < colorList.size(); index++) {
            // Only the first two colors of an entry take part in the match, joined as decimal
            // ints: entries "#FF0000" and "#0000FF" parse to -65536 and -16776961, so they match
            // the stored string "-65536/-16776961". The loop stops at the first match, and if
            // nothing matches no entry is marked.
            if ((colorList.get(index)[0] + "/" + colorList.get(index)[1]).equals(ThemeManager.getInstance().getStringExtra())) {
                colorAdapter.setSelected(index);
                break;
            }
        }
        colorAdapter.setOnColorSelectListener(this::saveGradient);
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindListeners() {

    }

    /**
     * Reads the array three strings at a time, so array items 0..2 form entry 0, items 3..5 form
     * entry 1, and so on.
     */
    ArrayList<Integer[]> buildGradientColors(Context context) {
        String[] colorList = context.getResources().getStringArray(R.array.list_color_gradient_bubble);
        ArrayList<Integer[]> categoryList = new ArrayList<>();
        for (int index = 0; index < colorList.length; index = index + 3) {
            categoryList.add(new Integer[]{
                    Color.parseColor(colorList[index]),
                    Color.parseColor(colorList[index + 1]),
                    Color.parseColor(colorList[index + 2])
            });
        }
        return categoryList;
    }

    /**
     * The index argument plays no part; only the colors array is posted, and postValue hands it to
     * observers on the main thread.
     */
    private void saveGradient(int[] colors, int index) {
        ((MainActivity) requireActivity()).getPresenter().colorEvent.postValue(colors);
    }

    @Override
    public void applyTheme() {
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void release() {

    }
}
