/*
 * connect must come first: it keeps the application context and listener and builds the client
 * with this object as purchase listener. A successful connection triggers a product query and a
 * silent purchase restore. Store answers from onPurchasesUpdated and restorePurchases both end in
 * handlePurchases. handlePurchases keeps only this app's products, acknowledges new purchases,
 * saves the ads-removed flag in the given preferences and reports to the listener. release drops
 * the listener and ends the connection, after which results still update the flag but are reported
 * to no one.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.zalrarex.text.ios.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Play Billing for the remove-ads products: the subscriptions of R.array.subscription_list and the
 * one-time R.string.purchase_pro_id_permanently. Ads are removed only while the store reports a
 * purchased one of these products.
 */
public class BillingManager implements PurchasesUpdatedListener {

    public interface BillingListener {
        /** A pending purchase asks to show the waiting state. */
        void onLockStateChanged(boolean removed, boolean showLock);

        /** The subscription products. */
        void onProductsLoaded(List<ProductDetails> products);

        /** The one-time products. */
        void onProductsUpdated(List<ProductDetails> products);

        /** Only called with purchased products of this app. */
        void onPurchasesRestored(List<Purchase> purchases);

        /**
         * Gets every onPurchasesUpdated result other than OK with a list and ITEM_ALREADY_OWNED,
         * including a user cancel and OK with a null list.
         */
        void onPurchaseError(BillingResult billingResult, List<Purchase> purchases);

        /**
         * removed: a purchase removes the ads; isPurchaseInitiated: this answers a purchase the user
         * started; showMessage: the state differs from the last one reported.
         */
        void onPurchaseStateChanged(boolean removed, boolean isPurchaseInitiated, boolean showMessage);
    }

    /**
     * Holds the last computed removed state, so handlePurchases can tell whether it changed.
     */
    private static final String KEY_PURCHASED = "KEY_BILLING_PURCHASED";

    private final SharedPreferences prefs;
    private Context context;
    private BillingClient billingClient;
    private BillingListener listener;

    public BillingManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public void connect(Context context, BillingListener listener) {
        // The application context is kept rather than the one passed in, so an Activity is not
        // held.
        this.context = context.getApplicationContext();
        this.listener = listener;
        // Pending purchases are enabled so that the PENDING state handled in handlePurchases can
        // be reported.
        billingClient = BillingClient.newBuilder(this.context).setListener(this).enablePendingPurchases().build();
        startConnection();
    }

    private void startConnection() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Only a successful setup queries; a failed setup or a disconnect does nothing,
                // and a later queryProducts reconnects.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryProducts();
                    restorePurchases(false);
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public boolean isReady() {
        return billingClient != null && billingClient.isReady();
    }

    private List<String> subscriptionIds() {
        // Read from resources on every call, including once per product checked in isOwnProduct.
        return Arrays.asList(context.getResources().getStringArray(R.array.subscription_list));
    }

    private String inAppId() {
        return context.getString(R.string.purchase_pro_id_permanently);
    }

    /** Reconnects first when the client is not ready; the products arrive after the connection. */
    public void queryProducts() {
        if (billingClient == null) return;
        if (!billingClient.isReady()) {
            startConnection();
            return;
        }
        // All subscription ids go into one query of type SUBS.
        List<QueryProductDetailsParams.Product> subs = new ArrayList<>();
        for (String id : subscriptionIds()) {
            subs.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id)
                    .setProductType(BillingClient.ProductType.SUBS).build());
        }
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(subs).build(),
                (billingResult, products) -> {
                    // A failed response is dropped; the listener is not told.
                    if (listener != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        listener.onProductsLoaded(products);
                    }
                });
        // The one-time product gets its own query of type INAPP, so its answer arrives through its
        // own callback, independent of the subscription answer.
        QueryProductDetailsParams.Product inApp = QueryProductDetailsParams.Product.newBuilder().setProductId(inAppId())
                .setProductType(BillingClient.ProductType.INAPP).build();
        billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                        .setProductList(Collections.singletonList(inApp)).build(),
                (billingResult, products) -> {
                    if (listener != null && billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        listener.onProductsUpdated(products);
                    }
                });
    }

    /**
     * A subscription without an offer token buys its first offer. The product's own type decides:
     * MainActivity.purchaseProduct passes "inapp" for every product, monthly and yearly included.
     */
    public void launchPurchase(Activity activity, String productType, ProductDetails product, String offerToken) {
        // Unlike queryProducts, this does not reconnect; a call while not ready is simply ignored.
        if (!isReady() || product == null) return;
        BillingFlowParams.ProductDetailsParams.Builder params =
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product);
        if (BillingClient.ProductType.SUBS.equals(product.getProductType())) {
            String token = offerToken;
            // Example: offerToken empty with offers [A, B] uses A's token; with no offers the
            // token stays as given.
            if (TextUtils.isEmpty(token) && product.getSubscriptionOfferDetails() != null
                    && !product.getSubscriptionOfferDetails().isEmpty()) {
                token = product.getSubscriptionOfferDetails().get(0).getOfferToken();
            }
            params.setOfferToken(token);
        }
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params.build())).build());
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        int code = billingResult.getResponseCode();
        if (code == BillingClient.BillingResponseCode.OK && purchases != null) {
            handlePurchases(purchases, true);
        } else if (code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The store already holds this product, so ownership is re-read from the store and
            // reported as a purchase the user started.
            restorePurchases(true);
        } else if (listener != null) {
            listener.onPurchaseError(billingResult, purchases);
        }
    }

    /** Subscriptions, then one-time products; the two lists are judged together. */
    private void restorePurchases(boolean isPurchaseInitiated) {
        // The INAPP query starts only after the SUBS answer arrives, so both results are available
        // together in the inner callback.
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS).build(), (subsResult, subsPurchases) ->
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP).build(), (inAppResult, inAppPurchases) -> {
                    if (subsResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                            || inAppResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        // If either query fails, nothing is recorded or reported, so the saved
                        // flag keeps its old value.
                        return;
                    }
                    List<Purchase> all = new ArrayList<>();
                    // Purchases are merged without duplicates, as judged by Purchase.equals.
                    for (Purchase purchase : subsPurchases) {
                        if (!all.contains(purchase)) all.add(purchase);
                    }
                    for (Purchase purchase : inAppPurchases) {
                        if (!all.contains(purchase)) all.add(purchase);
                    }
                    handlePurchases(all, isPurchaseInitiated);
                }));
    }

    private boolean isOwnProduct(Purchase purchase) {
        // A purchase can hold several products; any one of them being this app's counts.
        for (String product : purchase.getProducts()) {
            if (subscriptionIds().contains(product) || inAppId().equals(product)) return true;
        }
        return false;
    }

    private void handlePurchases(List<Purchase> purchases, boolean isPurchaseInitiated) {
        List<Purchase> owned = new ArrayList<>();
        boolean pending = false;
        for (Purchase purchase : purchases) {
            // Other products are ignored and count as neither owned nor pending.
            if (!isOwnProduct(purchase)) continue;
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                owned.add(purchase);
                // Play refunds purchases left unacknowledged, so each new one is acknowledged; the
                // result of the acknowledgement is ignored.
                if (!purchase.isAcknowledged()) {
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), billingResult -> {
                    });
                }
            } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                // A pending purchase does not remove ads; it only asks for the waiting state.
                pending = true;
            }
        }
        boolean removed = !owned.isEmpty();
        // Example: saved false with one purchased subscription gives removed true and changed
        // true; the next restore with the same purchase gives changed false.
        boolean changed = removed != prefs.getBoolean(KEY_PURCHASED, false);
        // The flag is saved even when no listener is set.
        prefs.edit().putBoolean(KEY_PURCHASED, removed).apply();
        if (listener == null) return;
        // Calls come in a fixed order: the waiting state, then restored purchases (only when the
        // user did not start this), then the state change, which is always sent.
        if (pending) listener.onLockStateChanged(removed, true);
        if (removed && !isPurchaseInitiated) listener.onPurchasesRestored(owned);
        listener.onPurchaseStateChanged(removed, isPurchaseInitiated, changed);
    }

    public void release() {
        // The listener is cleared first, so answers that arrive after release reach no listener.
        listener = null;
        if (billingClient != null) billingClient.endConnection();
    }
}
