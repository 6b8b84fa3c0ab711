/*
 * Purchase screen with three price buttons: a monthly subscription, a yearly subscription and a
 * one-time permanent product. loadPrices fills the buttons from the product lists held in the
 * MainActivity presenter's LiveData, and runs again whenever either list changes. Tapping a button
 * highlights it and stores the matching product in selectedProduct. The purchase button hands
 * selectedProduct to MainActivity.purchaseProduct. The back button and the system back both pop
 * the fragment back stack.
 */
package app.purchase;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.android.billingclient.api.ProductDetails;
import com.zalrarex.text.ios.AppController;
import com.zalrarex.text.ios.R;
import com.zalrarex.text.ios.ui.main_os13.MainActivity;
import com.renmerel.trueads.admob.open.AppOpenAdAdmob;

import java.util.List;

import app.base.BaseFragment;
import app.binding.BaseSwipeBackBinding;
import app.contacts3.ScreenUtils;

public class SubscriptionFragment extends BaseFragment<BaseSwipeBackBinding> {

    private ProductDetails selectedProduct;
    private String[] productIds;

    /**
     * Searches the subscription list unless the type is "inapp", then the one-time product list.
     * It returns null when that list has not been loaded yet or when no product has the id.
     */
    private ProductDetails findProduct(String productId, String productType) {
        List<ProductDetails> list = ((MainActivity) requireActivity()).getPresenter().subscriptionListLive.getValue();
        if (productType.equals("inapp"))
            list = ((MainActivity) requireActivity()).getPresenter().productListLive.getValue();
        if (list != null) {
            for (ProductDetails productDetail : list) {
                if (productDetail.getProductId().equals(productId)) {
                    return productDetail;
                }
            }
        }
        return null;
    }

    /**
     * Returns an empty string when the product has no offer details of its type.
     */
    private String getPriceText(ProductDetails productDetails) {
        String priceText = "";
        if ("subs".equals(productDetails.getProductType())) {
            if (productDetails.getSubscriptionOfferDetails() != null) {
                for (ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails : productDetails.getSubscriptionOfferDetails()) {
                    // Every pricing phase of every offer overwrites priceText, so the result is
                    // the last phase of the last offer. A trial phase followed by a regular phase
                    // yields the regular price.
                    for (ProductDetails.PricingPhase pricingPhase : subscriptionOfferDetails.getPricingPhases().getPricingPhaseList()) {
                        priceText = pricingPhase.getFormattedPrice();
                    }
                }
            }
        } else if ("inapp".equals(productDetails.getProductType())) {
            if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                priceText = productDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
            }
        }
        return priceText;
    }

    private void bindPriceButton(TextView view, int index, String format) {
        // Index 2 is the one-time purchase, the other indexes are subscriptions.
        String productType = index == 2 ? "inapp" : "subs";
        // productIds needs at least two entries, since indexes 0 and 1 are read from it.
        String productId = index == 2 ? getString(R.string.purchase_pro_id_permanently) : productIds[index];
        ProductDetails productDetails = findProduct(productId, productType);
        String priceText;
        if (productDetails != null) {
            String price = getPriceText(productDetails);
            try {
                priceText = String.format(format, price);
            } catch (Exception e) {
                priceText = format.replace("%s", price);
            }
            // An empty price leaves a blank line, so line breaks are dropped.
            if (TextUtils.isEmpty(price)) {
                priceText = priceText.replace("\n", "");
            }
        } else {
            // With no product found, the slot is emptied and slashes are removed, so a format like
            // "%s/month" shows just "month".
            priceText = String.format(format, "").replace("/", "");
        }
        view.setText(priceText);
        // productId and productType are captured at bind time; each loadPrices call rebinds and
        // replaces this listener.
        view.setOnClickListener(v -> {
            selectPeriod(productId, productType, v);
        });
    }

    /**
     * textLabelA, textLabelB and textSound are the monthly, yearly and permanent buttons, as bound
     * in loadPrices. The tapped one gets the selected background and the other two get the plain
     * one.
     */
    private void selectPeriod(String productId, String productType, View view) {
        if (view.getId() == binding.textSound.getId()) {
            binding.textSound.setBackgroundResource(R.drawable.custom_background_12_month_selected);
            binding.textLabelB.setBackgroundResource(R.drawable.custom_background_12_month);
            binding.textLabelA.setBackgroundResource(R.drawable.custom_background_12_month);
        } else if (view.getId() == binding.textLabelB.getId()) {
            binding.textSound.setBackgroundResource(R.drawable.custom_background_12_month);
            binding.textLabelB.setBackgroundResource(R.drawable.custom_background_12_month_selected);
            binding.textLabelA.setBackgroundResource(R.drawable.custom_background_12_month);
        } else if (view.getId() == binding.textLabelA.getId()) {
            binding.textSound.setBackgroundResource(R.drawable.custom_background_12_month);
            binding.textLabelB.setBackgroundResource(R.drawable.custom_background_12_month);
            binding.textLabelA.setBackgroundResource(R.drawable.custom_background_12_month_selected);
        }
        // Looked up again at tap time, so this is null if the list still lacks the product.
        selectedProduct = findProduct(productId, productType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_subcription;
    }

    @Override
    public void initData() {
        // Must be read before loadPrices, which indexes into productIds.
        productIds = getResources().getStringArray(R.array.subscription_list);
        // The observers below also receive the current list values once the view lifecycle is
        // active, so loadPrices usually runs again right after this call.
        loadPrices();
        ((MainActivity) requireActivity()).getPresenter().subscriptionListLive.observe(getViewLifecycleOwner(), this::onProductsChanged);
        ((MainActivity) requireActivity()).getPresenter().productListLive.observe(getViewLifecycleOwner(), this::onInAppChanged);
    }

    @Override
    public void bindListeners() {
        binding.imgRingtone.setOnClickListener(this::onBackClicked);
        binding.textMessage.setOnClickListener(this::onPurchaseClicked);
        // Registered against the view lifecycle, so the callback is removed when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public void initViews() {
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.layoutMain.setPadding(0, ScreenUtils.getStatusBarHeight(requireActivity()), 0, 0);
    }

    public void loadPrices() {
        // Observers can fire when there is no view, so this returns early.
        if (binding == null) return;
        // Both calls run on every reload, including each product list update, not just when the
        // screen first opens.
        AppOpenAdAdmob.Companion.getInstance(AppController.getInstance()).setCanShowOnStart(false);
        AppController.getInstance().onPurchaseScreenShown();
        bindPriceButton(binding.textLabelA, 0, getContext().getString(R.string.month));
        // Every reload resets the selection to the yearly product, even after the user tapped
        // another button; the highlighted backgrounds are not changed here.
        selectedProduct = findProduct(productIds[1], "subs");
        bindPriceButton(binding.textLabelB, 1, getContext().getString(R.string.year));
        bindPriceButton(binding.textSound, 2, getContext().getString(R.string.uses_permanently));
    }

    private void onProductsChanged(List<ProductDetails> productList) {
        loadPrices();
    }

    private void onInAppChanged(List<ProductDetails> productList) {
        loadPrices();
    }

    private void onBackClicked(View v) {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * selectedProduct can be null when the product lists have no matching entry, and it is passed
     * on as is.
     */
    private void onPurchaseClicked(View v) {
        ((MainActivity) requireActivity()).purchaseProduct(selectedProduct);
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
