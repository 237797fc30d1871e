// Stand-in for Google Play Billing (com.android.billingclient:billing) BillingClient: answers UNPAID; only a test's own addTestPurchase gives a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class BillingClient {
    private static final String TAG = "BillingClient";

    public interface ProductType {
        String INAPP = "inapp";
    }

    public interface BillingResponseCode {
        int OK = 0;
        int ERROR = 6;
    }

    public interface ProductDetailsResponseListener {
        void onProductDetailsResponse(BillingResult result, List<ProductDetails> list);
    }

    public interface PurchasesResponseListener {
        void onQueryPurchasesResponse(BillingResult result, List<Purchase> list);
    }

    public interface AcknowledgePurchaseResponseListener {
        void onAcknowledgePurchaseResponse(BillingResult result);
    }

    // The store of the running application: owned purchases, launched products, connected clients.
    private static Context storeApp;
    private static final List<Purchase> owned = new ArrayList<>();
    private static final List<String> launched = new ArrayList<>();
    private static final List<BillingClient> clients = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** A new application starts with an empty store. */
    private static void useStore(Context context) {
        Context app = context.getApplicationContext();
        if (app != storeApp) {
            storeApp = app;
            owned.clear();
            launched.clear();
            clients.clear();
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /** Nothing is ever pending here. */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            synchronized (BillingClient.class) {
                useStore(context);
            }
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(boolean ok, String error) {
        return ok ? new BillingResult(BillingResponseCode.OK, "")
                : new BillingResult(BillingResponseCode.ERROR, error);
    }

    /**
     * This always succeeds on the next main-looper turn, so isReady stays false until the test
     * runs the looper. Play Billing binds to the Play Store service and can report failure,
     * whereas this stub never calls onBillingServiceDisconnected.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        synchronized (BillingClient.class) {
            clients.add(this);
        }
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(true, null));
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Any INAPP id gets details whether or not such a product exists, unlike Play Billing, which
     * returns only products set up for the app.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        main.post(() -> {
            List<ProductDetails> list = new ArrayList<>();
            for (QueryProductDetailsParams.Product p : params.products) {
                // This store sells one-time products only
                if (ready && ProductType.INAPP.equals(p.productType)) {
                    list.add(new ProductDetails(p.productId));
                }
            }
            // A client that is not connected gets ERROR (6) here, where Play Billing answers
            // SERVICE_DISCONNECTED.
            l.onProductDetailsResponse(result(ready, "Service not connected."), list);
        });
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        main.post(() -> {
            List<Purchase> list = new ArrayList<>();
            synchronized (BillingClient.class) {
                for (Purchase p : owned) {
                    if (ready && p.productType.equals(params.productType)) {
                        list.add(p);
                    }
                }
            }
            l.onQueryPurchasesResponse(result(ready, "Service not connected."), list);
        });
    }

    /** Records the launched products and buys nothing. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Play Billing opens its purchase screen and later reports through onPurchasesUpdated;
        // here that report comes only from addTestPurchase.
        if (!ready) {
            return result(false, "Service not connected.");
        }
        synchronized (BillingClient.class) {
            for (BillingFlowParams.ProductDetailsParams p : params.productDetailsParamsList) {
                launched.add(p.productDetails.getProductId());
                Log.i(TAG, "billing flow launched for " + p.productDetails.getProductId());
            }
        }
        return result(true, null);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        main.post(() -> {
            Purchase found = null;
            synchronized (BillingClient.class) {
                for (Purchase p : owned) {
                    if (p.getPurchaseToken().equals(params.purchaseToken)) {
                        found = p;
                    }
                }
            }
            if (found != null) {
                found.acknowledged = true;
            }
            l.onAcknowledgePurchaseResponse(result(found != null, "Unknown purchase token."));
        });
    }

    /** Test hook: the user buys productId; connected clients of this application are told. */
    public static Purchase addTestPurchase(Context context, String productId) {
        Purchase purchase = new Purchase(productId, ProductType.INAPP, UUID.randomUUID().toString());
        List<BillingClient> told;
        synchronized (BillingClient.class) {
            useStore(context);
            owned.add(purchase);
            told = new ArrayList<>(clients);
        }
        for (BillingClient c : told) {
            List<Purchase> list = new ArrayList<>();
            list.add(purchase);
            c.main.post(() -> c.listener.onPurchasesUpdated(result(true, null), list));
        }
        return purchase;
    }

    /** Test hook: the product ids whose billing flow was launched in this application. */
    public static synchronized List<String> getLaunchedProducts(Context context) {
        useStore(context);
        return new ArrayList<>(launched);
    }
}
