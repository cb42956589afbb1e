package com.oblatra.waktusolattv;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.e_2;
import com.google.android.gms.internal.play_billing.y0_2;
import com.oblatra.waktusolattv.retrofit.RegisterAPI;
import com.oblatra.waktusolattv.retrofit.ResultMenu;
import com.oblatra.waktusolattv.retrofit.Value;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import q0.f_2;
import q0.j_2;
import q0.k_2;
import q0.m_2;
import q0.n_2;
import q0.o_2;
import q0.p_2;
import q0.r_2;
import q0.s_2;
import q0.w_2;
import q0.y_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Screen for the three subscription plans. It shows prices, starts purchases and mirrors the
 * subscription state into "MyPref" as one boolean per product id. It also serves as the purchase
 * listener through onPurchasesUpdated.
 */
public class UpgradeActivity extends d.i_2 implements o_2 {

    //region Global Variables

    static {
        // The native library must be loaded before statusLed() is first called, or that call fails
        // with UnsatisfiedLinkError.
        System.loadLibrary("native-lib");
    }
    /**
     * Holds one boolean per subscription id. "PaparPref" is a separate file that holds only the
     * trial timestamp.
     */
    public static final String PREF_FILE = "MyPref";
    public native String statusLed();
    Button btnSave, btnSave12Bulan, btnSave3Bulan;
    String harga6Bulan, harga12Bulan,harga3Bulan;
    TextView subscribeItem2Text,subscribeItem1Text;
    static String base64Key = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    static String subscribeItem1ID = "langgan_3_bulan";
    static String subscribeItem1SubcribeValue = "Langganan /Subscription : <font size=\"6\" color=\"#056312\"><b>ya / subscribed</b></font>";
    static String subscribeItem1UnSubcribeValue = "Langganan /Subscription : <font size=\"6\" color=\"#D51D0B\"><b>tidak / unsubscribed</b></font>";
    static String subscribeItem2ID = "langgan_6_bulan";
    static String subscribeItem3ID = "langgan_12_bulan";
    /**
     * The list index is used as an identity. It is captured as finalJ, stored in
     * purchasedItemList, and looked up with indexOf, so keep the order stable. Purchases are
     * matched with contains, so no id may be a substring of another, or a single purchase would
     * match two ids.
     */
    public static ArrayList<String> subcribeItemIDs = new ArrayList<String>() {{
        add(subscribeItem1ID);

        add(subscribeItem2ID);
        add(subscribeItem3ID);
    }};
    /**
     * Replaced in onSubscribeClick when not ready, so onDestroy acts only on the latest instance.
     */
    private q0.c_2 billingClient;
    String paparCuba;
    private CheckBox paparYa;
    TextView txt_info,txt_infob,txt_info_harga,txt_infoServer,txt_infoServera;
    TextView benefitText3Bulan, benefitText6Bulan, benefitText12Bulan;
    private List<ResultMenu> resultsMenu = new ArrayList<>();
//endregion

    private void hargaSub(String sub, String subs) {
        ArrayList productList = new ArrayList();
        A0.d_2 paramsBuilder = new A0.d_2();
        paramsBuilder.g = sub;
        paramsBuilder.h = subs;
        productList.add(paramsBuilder.j());

        p_2 queryBuilder = new p_2();
        queryBuilder.a(productList);
        p_2 queryParams = new p_2(queryBuilder);
        billingClient.e(queryParams, new m_2() {
            @Override
            public void onProductDetailsResponse(q0.h_2 billingResult, List<q0.l_2> productDetailsList) {
                if (subs.equals("subs")) {
                    productDetailsList.size();
                    for (q0.l_2 item : productDetailsList) {
                        String product = item.f;
                        // For example, a price string "RM10.00" shows as "RM10.00 / 6 Bulan".
                        String price = ((j_2) ((k_2) item.i.get(0)).b.a.get(0)).a;
                        String productId = item.c;

                        harga6Bulan = price;
                        btnSave.setText(harga6Bulan+" / 6 Bulan");

                    }

                }

            }
        });}
    /**
     * Same as hargaSub, but writes to harga12Bulan and btnSave12Bulan.
     */
    private void hargaSub12bulan(String sub, String subs) {
        ArrayList productList = new ArrayList();
        A0.d_2 paramsBuilder = new A0.d_2();
        paramsBuilder.g = sub;
        paramsBuilder.h = subs;
        productList.add(paramsBuilder.j());
        p_2 queryBuilder = new p_2();
        queryBuilder.a(productList);
        p_2 queryParams = new p_2(queryBuilder);
        billingClient.e(queryParams, new m_2() {
            @Override
            public void onProductDetailsResponse(q0.h_2 billingResult, List<q0.l_2> productDetailsList) {
                if (subs.equals("subs")) {
                    productDetailsList.size();
                    for (q0.l_2 item : productDetailsList) {
                        String product = item.f;
                        String price = ((j_2) ((k_2) item.i.get(0)).b.a.get(0)).a;
                        String productId = item.c;

                        harga12Bulan = price;
                        btnSave12Bulan.setText(harga12Bulan+" / 12 Bulan");

                    }

                }

            }
        });}
    /**
     * Same as hargaSub, but writes to harga3Bulan and btnSave3Bulan.
     */
    private void hargaSub3bulan(String sub, String subs) {
        ArrayList productList = new ArrayList();
        A0.d_2 paramsBuilder = new A0.d_2();
        paramsBuilder.g = sub;
        paramsBuilder.h = subs;
        productList.add(paramsBuilder.j());
        p_2 queryBuilder = new p_2();
        queryBuilder.a(productList);
        p_2 queryParams = new p_2(queryBuilder);
        billingClient.e(queryParams, new m_2() {
            @Override
            public void onProductDetailsResponse(q0.h_2 billingResult, List<q0.l_2> productDetailsList) {
                if (subs.equals("subs")) {
                    productDetailsList.size();
                    for (q0.l_2 item : productDetailsList) {
                        String product = item.f;
                        String price = ((j_2) ((k_2) item.i.get(0)).b.a.get(0)).a;
                        String productId = item.c;

                        harga3Bulan = price;
                        btnSave3Bulan.setText(harga3Bulan+" / 3 Bulan");

                    }

                }

            }
        });}

    private void initiatePurchase(String PRODUCT_ID, String subs) {
        ArrayList productList = new ArrayList();
        A0.d_2 paramsBuilder = new A0.d_2();
        paramsBuilder.g = PRODUCT_ID;
        paramsBuilder.h = subs;
        productList.add(paramsBuilder.j());

        p_2 queryBuilder = new p_2();
        queryBuilder.a(productList);
        p_2 queryParams = new p_2(queryBuilder);
        billingClient.e(queryParams, new m_2() {
            @Override
            public void onProductDetailsResponse(q0.h_2 billingResult, List<q0.l_2> productDetailsList) {
                // Only result code 0 with at least one product proceeds, and only the first
                // returned product is purchased.
                if (billingResult.a == 0) {
                    if (productDetailsList.size() > 0) {
                        ArrayList productDetailsParamsList = new ArrayList();
                        f_2 productDetailsParams;
                        if (subs.equals("subs")) {
                            // The token comes from the first entry of item.i. Because it is
                            // assigned at 211, after the default-offer lookup, it always replaces
                            // any default token set at 205.
                            String offerToken = ((k_2) productDetailsList.get(0).i.get(0)).a;
                            A0.d_2 detailsBuilder = new A0.d_2();
                            q0.l_2 productDetails = productDetailsList.get(0);
                            detailsBuilder.g = productDetails;
                            if (productDetails.a() != null) {
                                String defaultOfferToken = productDetails.a().a;
                                if (defaultOfferToken != null) {
                                    detailsBuilder.h = defaultOfferToken;
                                }
                            }
                            // An empty token throws from inside the billing callback, so no toast
                            // is shown for this case.
                            if (TextUtils.isEmpty(offerToken)) {
                                throw new IllegalArgumentException("offerToken can not be empty");
                            }
                            detailsBuilder.h = offerToken;
                            q0.l_2 selectedDetails = (q0.l_2) detailsBuilder.g;
                            if (selectedDetails == null) {
                                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                            }
                            if (selectedDetails.i != null && offerToken == null) {
                                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                            }
                            productDetailsParams = new f_2(detailsBuilder);
                        } else {
                            A0.d_2 detailsBuilder = new A0.d_2();
                            q0.l_2 productDetails = productDetailsList.get(0);
                            detailsBuilder.g = productDetails;
                            if (productDetails.a() != null) {
                                String defaultOfferToken = productDetails.a().a;
                                if (defaultOfferToken != null) {
                                    detailsBuilder.h = defaultOfferToken;
                                }
                            }
                            q0.l_2 selectedDetails = (q0.l_2) detailsBuilder.g;
                            if (selectedDetails == null) {
                                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                            }
                            if (selectedDetails.i != null && (String) detailsBuilder.h == null) {
                                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                            }
                            productDetailsParams = new f_2(detailsBuilder);
                        }
                        productDetailsParamsList.add(productDetailsParams);

                        // Validate the product parameters and build the billing flow parameters
                        ArrayList paramsCopy = new ArrayList(productDetailsParamsList);
                        boolean hasProducts = !paramsCopy.isEmpty();
                        if (!hasProducts) {
                            throw new IllegalArgumentException("Details of the products must be provided.");
                        }
                        f_2 firstParams = (f_2) paramsCopy.get(0);
                        for (int i = 0; i < paramsCopy.size(); i++) {
                            f_2 params = (f_2) paramsCopy.get(i);
                            if (params == null) {
                                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                            }
                            if (i != 0) {
                                q0.l_2 details = params.a;
                                if (!details.d.equals(firstParams.a.d) && !details.d.equals("play_pass_subs")) {
                                    throw new IllegalArgumentException("All products should have same ProductType.");
                                }
                            }
                        }
                        String packageName = firstParams.a.b.optString("packageName");
                        for (f_2 params : (ArrayList<f_2>) paramsCopy) {
                            if (!firstParams.a.d.equals("play_pass_subs") && !params.a.d.equals("play_pass_subs")
                                    && !packageName.equals(params.a.b.optString("packageName"))) {
                                throw new IllegalArgumentException("All products must have the same package name.");
                            }
                        }
                        q0.g_2 billingFlowParams = new q0.g_2();
                        // The flag is true only when the first product has a non-empty
                        // "packageName". For example, optString returns "" when the key is
                        // missing, which gives false.
                        billingFlowParams.a = hasProducts && !((f_2) paramsCopy.get(0)).a.b.optString("packageName").isEmpty();
                        billingFlowParams.b = null;
                        billingFlowParams.c = null;
                        // Both arguments are the null literal, so hasOldPurchase is always 0 and
                        // the check below never throws.
                        int hasOldPurchase = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                        boolean hasExternalTransactionId = !TextUtils.isEmpty(null);
                        if (hasOldPurchase != 0 && hasExternalTransactionId) {
                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        // The update parameters are left at null and 0. With these values, the
                        // bundle steps further down that are keyed on d never add prorationMode,
                        // oldSkuPurchaseToken or originalExternalTransactionId.
                        S.k_2 updateParams = new S.k_2();
                        updateParams.b = null;
                        updateParams.a = 0;
                        updateParams.c = null;
                        billingFlowParams.d = updateParams;
                        // f is always an empty list here. So the sku-details iterators below see
                        // no elements, and the path that builds the bundle from product params is
                        // the one that runs.
                        billingFlowParams.f = new ArrayList<>();
                        billingFlowParams.g = false;
                        billingFlowParams.e = e_2.l(paramsCopy);

                        // Launch the purchase screen, reporting any failure to the billing client
                        q0.c_2 client = UpgradeActivity.this.billingClient;
                        Activity activity = UpgradeActivity.this;
                        q0.d_2 clientImpl = (q0.d_2) client;
                        // If clientImpl.d or its i_3 is null, only code 12 is passed to m, and i
                        // is never called. No toast or other feedback follows on that path.
                        if (clientImpl.d != null && clientImpl.d.i_3 != null) {
                            q0.h_2 failureResult;
                            y0_2 failureLog;
                            // The two labelled blocks act as exits. "break reportError" jumps to
                            // the shared error exit after it, which records errorCode and
                            // errorResult. "break reportFailure" jumps to the exit at its end,
                            // which records failureLog and failureResult. Moving a statement
                            // across a label boundary changes which values get reported.
                            reportFailure: {
                                if (clientImpl.c()) {
                                    ArrayList skuDetailsList = new ArrayList();
                                    skuDetailsList.addAll(billingFlowParams.f);
                                    e_2 productParamsList = billingFlowParams.e;
                                    Iterator skuDetailsIterator = skuDetailsList.iterator();
                                    // With f empty, the iterator has no next element, so t
                                    // receives null.
                                    D1.c_2.t(skuDetailsIterator.hasNext() ? skuDetailsIterator.next() : null);
                                    Iterator productParamsIterator = productParamsList.iterator();
                                    // e is built from paramsCopy, which holds exactly one element.
                                    // That makes firstProductParams non-null at this point.
                                    f_2 firstProductParams = (f_2) (productParamsIterator.hasNext() ? productParamsIterator.next() : null);
                                    q0.l_2 firstProduct = firstProductParams.a;
                                    String productId = firstProduct.c;
                                    String productType = firstProduct.d;
                                    // A "subs" product is refused when clientImpl.i is false. The
                                    // refusal is recorded with code 9 before returning.
                                    if (productType.equals("subs") && !clientImpl.i) {
                                        int billingHelperValue = com.google.android.gms.internal.play_billing.o_2.a;
                                        Log.isLoggable("BillingClient", 5);
                                        q0.h_2 unsupportedResult = y_2.l;
                                        clientImpl.m(w_2.a(9, 2, unsupportedResult));
                                        clientImpl.i(unsupportedResult);
                                        return;
                                    }
                                    q0.h_2 errorResult;
                                    int errorCode;
                                    y0_2 errorLog;
                                    // With the values set above, b, c and d.c are null, d.a is 0
                                    // and g is false. So only the package-name flag a can make
                                    // this condition true when clientImpl.k is false.
                                    if ((billingFlowParams.b != null || billingFlowParams.c != null || billingFlowParams.d.c != null
                                            || billingFlowParams.d.a != 0 || billingFlowParams.a || billingFlowParams.g) && !clientImpl.k) {
                                        int billingHelperValue = com.google.android.gms.internal.play_billing.o_2.a;
                                        Log.isLoggable("BillingClient", 5);
                                        errorResult = y_2.f;
                                        errorCode = 18;
                                    } else {
                                        reportError: {
                                            int failureCode;
                                            // skuDetailsList is a copy of f, which is empty, so
                                            // this size check is never true here.
                                            if (skuDetailsList.size() > 1 && !clientImpl.o) {
                                                int billingHelperValue = com.google.android.gms.internal.play_billing.o_2.a;
                                                Log.isLoggable("BillingClient", 5);
                                                failureResult = y_2.m;
                                                failureCode = 19;
                                            } else {
                                                // The launch goes ahead only when there are no
                                                // product params or clientImpl.p is set. Otherwise
                                                // code 20 is recorded through reportFailure.
                                                if (productParamsList.isEmpty() || clientImpl.p) {
                                                    Future future;
                                                    int launchErrorCode;
                                                    // clientImpl.k selects the s_2 request, which
                                                    // carries the full bundle, and uses 78 as the
                                                    // fallback error code. Otherwise the r_2 request
                                                    // runs with fallback code 80.
                                                    if (clientImpl.k) {
                                                        boolean pendingPurchasesEnabled = clientImpl.l;
                                                        boolean alternativeBillingEnabled = clientImpl.u;
                                                        String libraryVersion = clientImpl.b;
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("playBillingLibraryVersion", libraryVersion);
                                                        int prorationMode = billingFlowParams.d.a;
                                                        if (prorationMode != 0) {
                                                            bundle.putInt("prorationMode", prorationMode);
                                                        }
                                                        if (!TextUtils.isEmpty(billingFlowParams.b)) {
                                                            bundle.putString("accountId", billingFlowParams.b);
                                                        }
                                                        if (!TextUtils.isEmpty(billingFlowParams.c)) {
                                                            bundle.putString("obfuscatedProfileId", billingFlowParams.c);
                                                        }
                                                        if (billingFlowParams.g) {
                                                            bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                                        }
                                                        if (!TextUtils.isEmpty(null)) {
                                                            bundle.putStringArrayList("skusToReplace",
                                                                    new ArrayList<>(Arrays.asList(new String[]{null})));
                                                        }
                                                        if (!TextUtils.isEmpty((String) billingFlowParams.d.b)) {
                                                            bundle.putString("oldSkuPurchaseToken", (String) billingFlowParams.d.b);
                                                        }
                                                        if (!TextUtils.isEmpty(null)) {
                                                            bundle.putString("oldSkuPurchaseId", null);
                                                        }
                                                        if (!TextUtils.isEmpty((String) billingFlowParams.d.c)) {
                                                            bundle.putString("originalExternalTransactionId",
                                                                    (String) billingFlowParams.d.c);
                                                        }
                                                        if (!TextUtils.isEmpty(null)) {
                                                            bundle.putString("paymentsPurchaseParams", null);
                                                        }
                                                        if (pendingPurchasesEnabled) {
                                                            bundle.putBoolean("enablePendingPurchases", true);
                                                        }
                                                        if (alternativeBillingEnabled) {
                                                            bundle.putBoolean("enableAlternativeBilling", true);
                                                        }
                                                        if (!skuDetailsList.isEmpty()) {
                                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                            new ArrayList<>();
                                                            new ArrayList<>();
                                                            new ArrayList<>();
                                                            new ArrayList<>();
                                                            Iterator skuIterator = skuDetailsList.iterator();
                                                            if (skuIterator.hasNext()) {
                                                                D1.c_2.t(skuIterator.next());
                                                                throw null;
                                                            }
                                                            if (!skuDetailsTokens.isEmpty()) {
                                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                            }
                                                            if (skuDetailsList.size() > 1) {
                                                                ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                                                if (1 < skuDetailsList.size()) {
                                                                    D1.c_2.t(skuDetailsList.get(1));
                                                                    throw null;
                                                                }
                                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                            }
                                                        } else {
                                                            // The capacity is size - 1, so this needs at least
                                                            // one product; an empty list would give -1, and
                                                            // ArrayList rejects that. With one product the
                                                            // capacity is 0, the loop adds one offer token, and
                                                            // no additional skus are added.
                                                            ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                                            ArrayList<String> offerIdTokens = new ArrayList<>();
                                                            ArrayList<String> serializedDocIds = new ArrayList<>();
                                                            for (int index = 0; index < productParamsList.size(); index++) {
                                                                f_2 params = (f_2) productParamsList.get(index);
                                                                q0.l_2 details = params.a;
                                                                if (!details.g.isEmpty()) {
                                                                    skuDetailsTokens.add(details.g);
                                                                }
                                                                // The offer token is added for every product, even
                                                                // when it is null. So "SKU_OFFER_ID_TOKEN_LIST" is
                                                                // always put on this path.
                                                                offerIdTokens.add(params.b);
                                                                if (!TextUtils.isEmpty(details.h)) {
                                                                    serializedDocIds.add(details.h);
                                                                }
                                                                if (index > 0) {
                                                                    additionalSkus.add(((f_2) productParamsList.get(index)).a.c);
                                                                    additionalSkuTypes.add(((f_2) productParamsList.get(index)).a.d);
                                                                }
                                                            }
                                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                                            if (!skuDetailsTokens.isEmpty()) {
                                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                                            }
                                                            if (!serializedDocIds.isEmpty()) {
                                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                                            }
                                                            if (!additionalSkus.isEmpty()) {
                                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                                            }
                                                        }
                                                        // Because that key is always present on the
                                                        // product-params path, a client without m set always
                                                        // ends in code 21 here.
                                                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !clientImpl.m) {
                                                            errorResult = y_2.n;
                                                            errorCode = 21;
                                                            break reportError;
                                                        }
                                                        int hasPackageName;
                                                        if (!TextUtils.isEmpty(firstProductParams.a.b.optString("packageName"))) {
                                                            bundle.putString("skuPackageName",
                                                                    firstProductParams.a.b.optString("packageName"));
                                                            hasPackageName = 1;
                                                        } else {
                                                            hasPackageName = 0;
                                                        }
                                                        if (!TextUtils.isEmpty(null)) {
                                                            bundle.putString("accountName", null);
                                                        }
                                                        // A "PROXY_PACKAGE" extra in this activity's own
                                                        // intent is forwarded along with that package's
                                                        // version name. A package that is not installed is
                                                        // recorded as "package not found" instead of
                                                        // stopping the launch.
                                                        Intent intent = activity.getIntent();
                                                        if (intent == null) {
                                                            int billingHelperValue = com.google.android.gms.internal.play_billing.o_2.a;
                                                            Log.isLoggable("BillingClient", 5);
                                                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                                            String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                                            bundle.putString("proxyPackage", proxyPackage);
                                                            try {
                                                                bundle.putString("proxyPackageVersion",
                                                                        clientImpl.e.getPackageManager()
                                                                        .getPackageInfo(proxyPackage, 0).versionName);
                                                            } catch (PackageManager.NameNotFoundException e) {
                                                                bundle.putString("proxyPackageVersion",
                                                                        "package not found");
                                                            }
                                                        }
                                                        // Priority order: 17 if p is set and there are
                                                        // products; else 15 if n is set and a package name
                                                        // was put; else 9 if l is set; else 6. For example,
                                                        // p false, n true and a package name present gives
                                                        // 15.
                                                        int apiVersion = clientImpl.p && !productParamsList.isEmpty() ? 17
                                                                : clientImpl.n && hasPackageName != 0 ? 15 : clientImpl.l ? 9 : 6;
                                                        // The task gets a 5000 ms limit here, and future.get
                                                        // below waits the same 5000 ms. So a stalled launch
                                                        // fails after about 5 s.
                                                        future = clientImpl.l(new s_2(clientImpl, apiVersion, productId, productType, billingFlowParams, bundle), 5000L,
                                                                null, clientImpl.c);
                                                        launchErrorCode = 78;
                                                    } else {
                                                        future = clientImpl.l(new r_2(clientImpl, productId, productType, 2), 5000L, null, clientImpl.c);
                                                        launchErrorCode = 80;
                                                    }
                                                    try {
                                                        q0.h_2 serviceResult;
                                                        // A null future means the task could not be
                                                        // scheduled. It is recorded as code 25.
                                                        if (future == null) {
                                                            serviceResult = y_2.j;
                                                            clientImpl.m(w_2.a(25, 2, serviceResult));
                                                            clientImpl.i(serviceResult);
                                                            return;
                                                        }
                                                        Bundle buyIntentBundle = (Bundle) future.get(5000L,
                                                                TimeUnit.MILLISECONDS);
                                                        int responseCode = com.google.android.gms.internal.play_billing.o_2.a(buyIntentBundle,
                                                                "BillingClient");
                                                        String debugMessage = com.google.android.gms.internal.play_billing.o_2.c(buyIntentBundle,
                                                                "BillingClient");
                                                        if (responseCode != 0) {
                                                            Log.isLoggable("BillingClient", 5);
                                                            serviceResult = y_2.a(responseCode, debugMessage);
                                                            // A non-zero response code is recorded as 23 when a
                                                            // bundle came back. Otherwise the path-specific
                                                            // launchErrorCode (78 or 80) is used.
                                                            clientImpl.m(w_2.a(buyIntentBundle != null ? 23 : launchErrorCode, 2, serviceResult));
                                                            clientImpl.i(serviceResult);
                                                            return;
                                                        }
                                                        // On success the pending BUY_INTENT is handed to
                                                        // ProxyBillingActivity. This method returns right
                                                        // after starting it and does not look at the
                                                        // outcome.
                                                        Intent intent = new Intent(activity,
                                                                ProxyBillingActivity.class);
                                                        intent.putExtra("BUY_INTENT",
                                                                (PendingIntent) buyIntentBundle.getParcelable("BUY_INTENT"));
                                                        activity.startActivity(intent);
                                                    } catch (TimeoutException | CancellationException e) {
                                                        int billingHelperValue = com.google.android.gms.internal.play_billing.o_2.a;
                                                        Log.isLoggable("BillingClient", 5);
                                                        errorResult = y_2.k;
                                                        errorCode = 4;
                                                        break reportError;
                                                    } catch (Exception e) {
                                                        int billingHelperValue = com.google.android.gms.internal.play_billing.o_2.a;
                                                        Log.isLoggable("BillingClient", 5);
                                                        errorResult = y_2.j;
                                                        errorLog = w_2.a(5, 2, errorResult);
                                                        clientImpl.m(errorLog);
                                                        clientImpl.i(errorResult);
                                                        return;
                                                    }
                                                    q0.h_2 okResult = y_2.a;
                                                    return;
                                                }
                                                int billingHelperValue = com.google.android.gms.internal.play_billing.o_2.a;
                                                Log.isLoggable("BillingClient", 5);
                                                failureResult = y_2.o;
                                                failureCode = 20;
                                            }
                                            failureLog = w_2.a(failureCode, 2, failureResult);
                                            break reportFailure;
                                        }
                                    }
                                    errorLog = w_2.a(errorCode, 2, errorResult);
                                    clientImpl.m(errorLog);
                                    clientImpl.i(errorResult);
                                    return;
                                }
                                // Reached only when clientImpl.c() is false. That failure is
                                // recorded with code 2.
                                failureResult = y_2.j;
                                failureLog = w_2.a(2, 2, failureResult);
                            }
                            clientImpl.m(failureLog);
                            clientImpl.i(failureResult);
                        } else {
                            clientImpl.m(w_2.a(12, 2, y_2.q));
                        }
                    } else {
                        // Toasts are posted with runOnUiThread because billing callbacks are not
                        // assumed to run on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "Purchase Item " + PRODUCT_ID + " not Found", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), " Error " + billingResult.b, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * A stored true value for the id blocks a new purchase. If the client is not ready according
     * to c(), a new client replaces billingClient and the purchase is retried only after setup
     * returns code 0.
     */
    private void onSubscribeClick(final String subscribeItemId) {
        if (getSubscribeItemValueFromPref(subscribeItemId) == true) {
            Toast.makeText(getApplicationContext(), "Subscribe Item " + subscribeItemId + " is Already Subscribed", Toast.LENGTH_SHORT).show();
        } else {
            if (billingClient.c())
                initiatePurchase(subscribeItemId, "subs");
            else {
                X1.e_2 factory = new X1.e_2(16);
                q0.d_2 clientImpl = new q0.d_2(factory, this, this);
                billingClient = clientImpl;
                clientImpl.g(new q0.e_2() {
                    @Override
                    public void onBillingSetupFinished(q0.h_2 billingResult) {
                        if (billingResult.a == 0) {
                            initiatePurchase(subscribeItemId, "subs");
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), "Error " + billingResult.b, Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "Service Disconnected ", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
            }
        }
    }

    //region Other Methods
    public void handleSusbcriptionPurchases(List<Purchase> purchases) {
        for (int i = 0; i < purchases.size(); i++) {
            for (int j = 0; j < subcribeItemIDs.size(); j++)
                if (purchases.get(i).a().contains(subcribeItemIDs.get(j))) {
                    Runnable runnableTask;
                    if (purchases.get(i).b() == 1) {
                        if (!verifyValidSignature(purchases.get(i).a, purchases.get(i).b)) {
                            runnableTask = new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                                }
                            };
                        } else {
                            // optBoolean defaults to true, so a purchase without an "acknowledged"
                            // field is treated as already acknowledged and is not sent to a().
                            if (!purchases.get(i).c.optBoolean("acknowledged", true)) {
                                String purchaseToken = purchases.get(i).c();
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                // j keeps changing after this point, so the callback needs its own
                                // final copy of the index.
                                final int finalJ = j;
                                V.a_2 acknowledgePurchaseParams = new V.a_2(2);
                                acknowledgePurchaseParams.h = purchaseToken;
                                V.a_2 acknowledgePurchaseParams1 = acknowledgePurchaseParams;

                                billingClient.a(acknowledgePurchaseParams1, new q0.a_2() {
                                    @Override
                                    public void onAcknowledgePurchaseResponse(q0.h_2 billingResult) {
                                        if (billingResult.a == 0) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    saveSubscribeItemValueToPref(subcribeItemIDs.get(finalJ), true);
                                                    Toast.makeText(getApplicationContext(), "Subscribe Item " + subcribeItemIDs.get(finalJ) + " is Subscribed", Toast.LENGTH_SHORT).show();
                                                    updateTextViews();
                                                }
                                            });
                                        }
                                    }
                                });
                                // The preference is written only inside the acknowledgement
                                // callback, and only on code 0. Any other result leaves it
                                // unchanged and shows nothing.
                                continue;
                            }
                            else {
                                // Nothing is posted when this id is already stored as true, which
                                // avoids repeating the toast on every query.
                                if (getSubscribeItemValueFromPref(subcribeItemIDs.get(j)))
                                    continue;
                                final int finalJ3 = j;
                                runnableTask = new Runnable() {
                                    @Override
                                    public void run() {
                                        saveSubscribeItemValueToPref(subcribeItemIDs.get(finalJ3), true);
                                        Toast.makeText(getApplicationContext(), "Subscribe Item " + subcribeItemIDs.get(finalJ3) + " is Subscribed.", Toast.LENGTH_SHORT).show();
                                        updateTextViews();
                                    }
                                };
                            }
                        }
                    } else if (purchases.get(i).b() == 2) {
                        final int finalJ1 = j;
                        runnableTask = new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "Subscribe Item " + subcribeItemIDs.get(finalJ1) + " Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
                            }
                        };
                    } else {
                        // Only state 0 clears the preference. Any other unhandled state leaves it
                        // untouched.
                        if (purchases.get(i).b() != 0)
                            continue;
                        final int finalJ2 = j;
                        runnableTask = new Runnable() {
                            @Override
                            public void run() {
                                saveSubscribeItemValueToPref(subcribeItemIDs.get(finalJ2), false);

                                Toast.makeText(getApplicationContext(), "Subscribe Item " + subcribeItemIDs.get(finalJ2) + " Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                                updateTextViews();
                            }
                        };
                    }
                    runOnUiThread(runnableTask);
                }
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_upgrade);
        getSupportActionBar().m(true);
        getSupportActionBar().o("Upgrade");
        subscribeItem1Text = (TextView) findViewById(AppResources.id.s1);
        btnSave =findViewById(AppResources.id.newBtn);
        btnSave3Bulan =findViewById(AppResources.id.newBtn3Bulan);
        btnSave12Bulan =findViewById(AppResources.id.newBtn12Bulan);

        txt_info= findViewById(AppResources.id.txt_info);
        txt_infob= findViewById(AppResources.id.txt_infob);
        txt_info_harga= findViewById(AppResources.id.txt_info_harga);
        txt_infoServer= findViewById(AppResources.id.txtInfoBanner);
        benefitText3Bulan = (TextView) findViewById(AppResources.id.benefitText3Bulan);
        benefitText6Bulan = (TextView) findViewById(AppResources.id.benefitText6Bulan);
        benefitText12Bulan = (TextView) findViewById(AppResources.id.benefitText12Bulan);
        // prepareLed and prepareInfo each send the same wsmLed request to the URL from
        // statusLed(). They fill different text views.
        prepareLed(this);
        benefitText3Bulan.setText(Html.fromHtml("" +
                "Butiran Langganan<br>" +
                "    *Buka waktu solat Zohor, Asar, Maghrib, dan Isyak dengan langganan ini.<br>" +
                "    *<strong>Kitar Bil:</strong> Prabayar<br>" +
                "    *<strong>Jangka Masa Langganan:</strong> 3 bulan<br>" +
                "    *<strong>Keperluan Pembaharuan:</strong> Pengguna perlu melanggan semula setiap 3 bulan"));
        benefitText6Bulan.setText(Html.fromHtml("" +
                "Butiran Langganan<br>" +
                "    *Buka waktu solat Zohor, Asar, Maghrib, dan Isyak dengan langganan ini.<br>" +
                "    *<strong>Kitar Bil:</strong> Prabayar<br>" +
                "    *<strong>Jangka Masa Langganan:</strong> 6 bulan<br>" +
                "    *<strong>Keperluan Pembaharuan:</strong> Pengguna perlu melanggan semula setiap 6 bulan"));
        benefitText12Bulan.setText(Html.fromHtml("" +
                "Butiran Langganan<br>" +
                "    *Buka waktu solat Zohor, Asar, Maghrib, dan Isyak dengan langganan ini.<br>" +
                "    *<strong>Kitar Bil:</strong> Prabayar<br>" +
                "    *<strong>Jangka Masa Langganan:</strong> 12 bulan<br>" +
                "    *<strong>Keperluan Pembaharuan:</strong> Pengguna perlu melanggan semula setiap 12 bulan"));
        txt_infob.setText(Html.fromHtml("<font size=\"6\" color=\"#D51D0B\"><b>PERHATIAN</b> </font> : Sekiranya sukar membuat langganan melalui android box, anda boleh melanggan melalui telefon(pastikan emel yang digunakan sama dengan android box). 1. Buka aplikasi ini melalui phone. 2. Muatturun aplikasi ini dan masuk ke dalam laman UPGRADE. 3. Langgan. 4. Restart semula aplikasi ini di Android Box anda. 5. Uninstall aplikasi di phone."));
        txt_info_harga .setText(Html.fromHtml("Pilih tempoh langganan anda samada 3 bulan, 6 bulan atau 12 bulan."));
        txt_info.setText(Html.fromHtml("1. Pastikan anda telah mencuba semua fungsi yang ada sebelum melakukan pembayaran.<br>2. Langanan anda tidak akan diperbaharui secara automatik, anda perlu melanggan semula apabila tamat tempoh.<br>3. Tempoh langganan adalah selama 3 bulan.<br>4. Status langganan dan tarikh tamat tempoh boleh dilihat di google play pada telefon yang sama emel dengan android tv ini.<br>5. Antara fungsi yang perlu diberi perhatian<br>  <tb>     * Penukaran tarikh hijri apabila masuk waktu maghrib.<br>     <tb>  * Warna waktu solat bertukar apabila waktu solat masuk.<br>     <tb>  * Tarikh bertukar apabila tengah malam.<br>      <tb> * Banner dan video boleh di muat naik.<br>       <tb>* dan lain-lain.<br>"));

        // The key must already exist, because the default here is null. The value "00-00-0000
        // 00:00" means unchecked, and any other stored value checks the box.
        paparCuba = getSharedPreferences("PaparPref", MODE_PRIVATE).getString("key_cuba", null);
        paparYa = (CheckBox)findViewById(AppResources.id.cb_start_muted);
        if (!(paparCuba.equals("00-00-0000 00:00"))) {
            paparYa.setChecked(true);

        }else {
            paparYa.setChecked(false);

        }
        prepareInfo(this);
        X1.e_2 factory2 = new X1.e_2(16);
        q0.d_2 clientImpl2 = new q0.d_2(factory2, this, this);
        billingClient = clientImpl2;

        clientImpl2.g(new q0.e_2() {
            @Override
            public void onBillingSetupFinished(q0.h_2 billingResult) {
                if (billingResult.a == 0) {
                    q0.c_2 billingClient2 = billingClient;

                    V.a_2 vararg = new V.a_2(3);
                    vararg.h = "subs";
                    // This reconciles "MyPref" with what Play reports. A matched purchase in state
                    // 1 with a valid signature is stored true, any other matched purchase is
                    // stored false, and ids with no purchase are set false. An empty list clears
                    // all three.
                    billingClient2.f(vararg.a(), new n_2() {
                        @Override
                        public void onQueryPurchasesResponse(q0.h_2 queryResult, List<Purchase> list) {
                            if (queryResult.a == 0) {
                                if (list.size() > 0)
                                    handleSusbcriptionPurchases(list);

                                // These writes happen directly in the callback, while
                                // handleSusbcriptionPurchases writes from posted runnables. The
                                // two can both touch the same key.
                                ArrayList purchasedItemList = new ArrayList();
                                if (list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        // If no id matches, sku stays "" and indexOf gives -1, so
                                        // the purchase is ignored. If several ids match, the last
                                        // one in list order wins.
                                        String sku = "";
                                        for (int j = 0; j < subcribeItemIDs.size(); j++)
                                            if (list.get(i).a().contains(subcribeItemIDs.get(j)))
                                                sku = subcribeItemIDs.get(j);

                                        int location = subcribeItemIDs.indexOf(sku);
                                        if (location > -1) {
                                            // The index is autoboxed, and indexOf(i) at 769 boxes
                                            // the same way, so Integer.equals finds it.
                                            purchasedItemList.add((location));
                                            if (list.get(i).b() == 1 && verifyValidSignature(list.get(i).a, list.get(i).b))
                                                saveSubscribeItemValueToPref(subcribeItemIDs.get(location), true);
                                            else
                                                saveSubscribeItemValueToPref(subcribeItemIDs.get(location), false);
                                        }
                                    }
                                    // For example, if only index 1 was seen, indices 0 and 2 are
                                    // set to false.
                                    for (int i = 0; i < subcribeItemIDs.size(); i++) {
                                        if (purchasedItemList.indexOf((i)) == -1) {
                                            saveSubscribeItemValueToPref(subcribeItemIDs.get(i), false);
                                        }
                                    }
                                } else {
                                    for (int i = 0; i < subcribeItemIDs.size(); i++) {
                                        saveSubscribeItemValueToPref(subcribeItemIDs.get(i), false);
                                    }
                                }
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getApplicationContext(), " Error " + billingResult.b, Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }

                        }
                    });
                    // Prices are requested only after setup returns code 0, alongside the purchase
                    // query. Each request fills one button label.
                    hargaSub3bulan(subscribeItem1ID, "subs");
                    hargaSub(subscribeItem2ID, "subs");
                    hargaSub12bulan(subscribeItem3ID, "subs");

                }}

            @Override
            public void onBillingServiceDisconnected() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "Service Disconnected ", Toast.LENGTH_SHORT).show();
                    }
                });
            }

        });
        // This first refresh uses only the stored flags. Later refreshes come from the
        // handleSusbcriptionPurchases runnables; the reconciliation at 744 does not refresh the
        // text.
        updateTextViews();

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any one of the three stored subscriptions blocks buying any plan; the
                // already-subscribed dialog is shown instead.
                if(getSubscribeItemValueFromPref(subscribeItem1ID) == true || getSubscribeItemValueFromPref(subscribeItem2ID) == true || getSubscribeItemValueFromPref(subscribeItem3ID) == true){
                    telahMelangganButton();
                }else {
                    // btnSave is the 6-month button, so it buys subscribeItem2ID.
                    onSubscribeClick(subscribeItem2ID);
                }
            }
        });
        btnSave3Bulan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getSubscribeItemValueFromPref(subscribeItem1ID) == true || getSubscribeItemValueFromPref(subscribeItem2ID) == true || getSubscribeItemValueFromPref(subscribeItem3ID) == true){
                    telahMelangganButton();
                }else {
                    // The 3-month button buys subscribeItem1ID.
                    onSubscribeClick(subscribeItem1ID);
                }
            }
        });

        btnSave12Bulan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getSubscribeItemValueFromPref(subscribeItem1ID) == true || getSubscribeItemValueFromPref(subscribeItem2ID) == true || getSubscribeItemValueFromPref(subscribeItem3ID) == true){
                    telahMelangganButton();
                }else {
                    // The 12-month button buys subscribeItem3ID.
                    onSubscribeClick(subscribeItem3ID);
                }
            }
        });
    }

    /**
     * Code 0 with a list is handled directly. Code 7, the library's already-owned result, re-reads
     * the purchases so the stored flags catch up. Code 1 is shown as a cancellation. Anything else
     * shows the debug message.
     */
    @Override
    public void onPurchasesUpdated(q0.h_2 billingResult,List <Purchase> purchases) {
        if(billingResult.a == 0 && purchases != null)
            handleSusbcriptionPurchases(purchases);
        else if(billingResult.a == 7){
            q0.c_2 billingClient2 = billingClient;

            V.a_2 vararg = new V.a_2(3);
            vararg.h = "subs";
            billingClient2.f(vararg.a(), new n_2() {
                @Override
                public void onQueryPurchasesResponse(q0.h_2 queryResult, List<Purchase> list) {
                    if(queryResult.a == 0) {
                        if (list.size() > 0)
                            handleSusbcriptionPurchases(list);
                    }
                    else{
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), " Error " + billingResult.b, Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                }
            });
        }else if(billingResult.a == 1){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
                }
            });
        }else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "Error " + billingResult.b, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * Each call opens a fresh editor, so every save commits on its own.
     */
    private SharedPreferences.Editor getPreferenceEditObject(){
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE,MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        return editor;
    }

    private SharedPreferences getPreferenceObject(){
        SharedPreferences pref = getApplicationContext().getSharedPreferences(PREF_FILE,MODE_PRIVATE);
        return pref;
    }

    /**
     * Retrofit on Android delivers enqueue callbacks on the main thread, which allows the direct
     * setText here. A flag_info_id of "0" replaces the notice in txt_infob with info_id. Failures
     * leave the built-in text.
     */
    private void prepareInfo(Context context) {

        final Retrofit retrofitd = new Retrofit.Builder()
                .baseUrl(statusLed())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RegisterAPI apid = retrofitd.create(RegisterAPI.class);

        String tarik = "2023-10-24";
        String mac = "PRK06";
        Call<Value> calld = apid.wsmLed(tarik,mac);
        calld.enqueue(new Callback<Value>() {
            @Override
            public void onResponse(Call<Value> call, Response<Value> response) {
                if(response.isSuccessful()){
                    Value status = response.body();
                    if (status != null) {

                        resultsMenu = status.getResultMenu();
                    }
                    String tarikhServer = response.body().getValue();
                    resultsMenu = response.body().getResultMenu();

                    for (int i = 0; i < resultsMenu.size(); i++) {
                        ResultMenu infoService = resultsMenu.get(i);


                        String flag_iklaneka_my = infoService.getFlag_iklaneka_my();
                        String flag_community_id = infoService.getFlag_community_id();
                        String flag_overlay = infoService.getFlag_overlay();
                        String flag_info_id = infoService.getFlag_info_id();


                        if ("0".equals(flag_info_id)) {
                            txt_infob.setText(Html.fromHtml(infoService.getInfo_id()));

                        }



                    }



                }
            }

            @Override
            public void onFailure(Call<Value> call, Throwable t) {

            }
        });
    }


    /**
     * Same request as prepareInfo, but it reads flag_info_my and info_my into txt_infoServer. Both
     * methods overwrite resultsMenu with their own response.
     */
    private void prepareLed(Context context) {


        final Retrofit retrofitd = new Retrofit.Builder()
                .baseUrl(statusLed())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        RegisterAPI apid = retrofitd.create(RegisterAPI.class);

        String tarik = "2023-10-24";
        String mac = "PRK06";
        Call<Value> calld = apid.wsmLed(tarik,mac);
        calld.enqueue(new Callback<Value>() {
            @Override
            public void onResponse(Call<Value> call, Response<Value> response) {
                if(response.isSuccessful()){
                    Value status = response.body();
                    if (status != null) {
                        resultsMenu = status.getResultMenu();
                    }
                    String tarikhServer = response.body().getValue();
                    resultsMenu = response.body().getResultMenu();

                    for (int i = 0; i < resultsMenu.size(); i++) {
                        ResultMenu infoService = resultsMenu.get(i);


                        String flag_iklaneka_my = infoService.getFlag_iklaneka_my();
                        String flag_community_id = infoService.getFlag_community_id();
                        String flag_overlay = infoService.getFlag_overlay();
                        // The local name is shared with prepareInfo, but it holds flag_info_my.
                        String flag_info_id = infoService.getFlag_info_my();


                        if ("0".equals(flag_info_id)) {

                            txt_infoServer.setText(Html.fromHtml(infoService.getInfo_my()));

                        }



                    }


                }
            }

            @Override
            public void onFailure(Call<Value> call, Throwable t) {

            }
        });

    }



    private void saveConsumableItemCountValueToPref(String consumableItemName, int itemCount){
        getPreferenceEditObject().putInt(consumableItemName,itemCount).commit();
    }

    private void saveNonConsumableItemValueToPref(String item, boolean status){
        getPreferenceEditObject().putBoolean(item,status).commit();
    }

    /**
     * commit writes synchronously, so a read right after sees the new value. Its boolean result is
     * ignored.
     */
    private void saveSubscribeItemValueToPref(String subscribeItem, boolean status){
        getPreferenceEditObject().putBoolean(subscribeItem,status).commit();
    }

    private void updateTextViews(){

        // The subscribed text is shown when any one of the three ids is stored true.
        if(getSubscribeItemValueFromPref(subscribeItem1ID) == true || getSubscribeItemValueFromPref(subscribeItem2ID) == true || getSubscribeItemValueFromPref(subscribeItem3ID) == true)
            subscribeItem1Text.setText(Html.fromHtml(subscribeItem1SubcribeValue));
        else
            subscribeItem1Text.setText(Html.fromHtml(subscribeItem1UnSubcribeValue));

    }

    /**
     * An IOException counts as an invalid signature, so that purchase is stored false or rejected.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            return Security.verifyPurchase(base64Key, signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

    public int getConsumableItemCountValueFromPref(String item){
        return getPreferenceObject().getInt(item,0);
    }

    public boolean getNonConsumableItemValueFromPref(String ite){
        return getPreferenceObject().getBoolean(ite,false);
    }

    /**
     * A missing key reads as not subscribed.
     */
    public boolean getSubscribeItemValueFromPref(String subscribeItem){
        return getPreferenceObject().getBoolean(subscribeItem,false);
    }

    /**
     * A check is refused while any subscription is stored, and the box is cleared again. Otherwise
     * the current time, in the same 16-character "dd-MM-yyyy HH:mm" form as the sentinel, is
     * stored. Unchecking stores the sentinel that onCreate reads as off.
     */
    public void itemClicked(View view) {
        CheckBox checkBox = (CheckBox) view;
        if (checkBox.isChecked()) {
            if(getSubscribeItemValueFromPref(subscribeItem1ID) == true || getSubscribeItemValueFromPref(subscribeItem2ID) == true || getSubscribeItemValueFromPref(subscribeItem3ID) == true){
                checkBox.setChecked(false);
                telahMelanggan();
            }else{
                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("PaparPref",MODE_PRIVATE).edit();

                String saveCurrentTimeCuba = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault()).format(new Date());
                Toast.makeText(getApplicationContext(), saveCurrentTimeCuba, Toast.LENGTH_SHORT).show();

                editor.putString("key_cuba", saveCurrentTimeCuba);
                editor.commit();
            }
        } else {
            SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("PaparPref",MODE_PRIVATE).edit();



                editor.putString("key_cuba", "00-00-0000 00:00");
                editor.commit();


        }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();

        // billingClient is set in onCreate, so it is null here only if onCreate stopped before
        // 734.
        if(billingClient != null)
            billingClient.b();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //finish the activity when the back button tapped
            case android.R.id.home:
                // The action-bar home arrow, enabled in onCreate, behaves like the back key.
                this.onBackPressed();

                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Shown when the trial checkbox is tapped while subscribed. Only the message differs from
     * telahMelangganButton.
     */
    public void telahMelanggan() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Harap Maaf");
        builder.setMessage(Html.fromHtml("Status langganan anda : <font size=\"6\" color=\"#FF0000\"><b>AKTIF</b> </font> . <br><br>Aplikasi yang anda gunakan adalah versi berbayar, fungsi ini hanya tersedia untuk mencuba keseluruhan fungsi sebelum melanggan."));

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // User clicked OK button
            }
        });

        AlertDialog alertDialog = builder.show();

    }
    /**
     * Shown when a plan button is tapped while any subscription is stored.
     */
    public void telahMelangganButton() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Harap Maaf");
        builder.setMessage(Html.fromHtml("Status langganan anda : <font size=\"6\" color=\"#FF0000\"><b>AKTIF</b> </font> . <br><br>Aplikasi yang anda gunakan adalah versi berbayar, Anda tidak perlu membayar sekali lagi untuk menggunakan aplikasi ini."));

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // User clicked OK button
            }
        });

        AlertDialog alertDialog = builder.show();

    }
    //endregion
}
