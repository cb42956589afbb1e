/*
 * Sells and restores Google Play subscriptions for three product ids, keeping one boolean flag per
 * id in the "MyPref" shared preferences. onCreate finds the views and builds a BillingClient. Once
 * setup returns code 0, it queries owned subscriptions to rewrite the flags, and it requests each
 * plan's price to label the three buttons. A button tap passes through onSubscribeClick and
 * initiatePurchase to the Play purchase screen. The result comes back in onPurchasesUpdated, which
 * hands purchases to handleSusbcriptionPurchases for signature checks, acknowledgement and flag
 * updates. updateTextViews turns the same flags into one status line, and two Retrofit calls to a
 * base URL returned by the native statusLed() fill two info text views.
 */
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

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every BillingClient built here receives this activity through setListener(this), so purchase
 * results from either client arrive in onPurchasesUpdated.
 */
public class UpgradeActivity extends androidx.appcompat.app.AppCompatActivity implements PurchasesUpdatedListener {

    //region Global Variables

    static {
        // Runs once when the class is initialized, before any instance exists, so the native
        // statusLed() is callable by the time prepareLed and prepareInfo build their Retrofit
        // clients.
        System.loadLibrary("native-lib");
    }
    /**
     * Preferences file used by getPreferenceObject and getPreferenceEditObject, both opened
     * through the application context; subscription flags are stored in it with the product id
     * itself as the key.
     */
    public static final String PREF_FILE = "MyPref";
    /**
     * Implemented in the native library; its result is used as the Retrofit base URL, and Retrofit
     * rejects a base URL that does not end in '/', so the returned string must satisfy that.
     */
    public native String statusLed();
    Button btnSave, btnSave12Bulan, btnSave3Bulan;
    /**
     * Each price is written by its product-details callback just before it is put on its button,
     * so these stay null until Play answers.
     */
    String harga6Bulan, harga12Bulan,harga3Bulan;
    TextView subscribeItem2Text,subscribeItem1Text;
    /**
     * Passed to Security.verifyPurchase as the key for every purchase signature check in this
     * class.
     */
    static String base64Key = "YOUR_BASE64_ENCODED_PUBLIC_KEY";
    /**
     * subscribeItem1ID is bought by btnSave3Bulan, subscribeItem2ID by btnSave and
     * subscribeItem3ID by btnSave12Bulan, matching the price query each button gets in onCreate.
     */
    static String subscribeItem1ID = "langgan_3_bulan";
    /**
     * HTML strings rendered by updateTextViews; the subscribed version is shown when any one of
     * the three flags is true, not only the flag for item 1.
     */
    static String subscribeItem1SubcribeValue = "Langganan /Subscription : <font size=\"6\" color=\"#056312\"><b>ya / subscribed</b></font>";
    static String subscribeItem1UnSubcribeValue = "Langganan /Subscription : <font size=\"6\" color=\"#D51D0B\"><b>tidak / unsubscribed</b></font>";
    static String subscribeItem2ID = "langgan_6_bulan";
    static String subscribeItem3ID = "langgan_12_bulan";
    /**
     * The order matters: handleSusbcriptionPurchases and the restore loop in onCreate work with
     * indexes into this list, and the restore loop clears each index that no purchase matched.
     */
    public static ArrayList<String> subcribeItemIDs = new ArrayList<String>() {{
        add(subscribeItem1ID);

        add(subscribeItem2ID);
        add(subscribeItem3ID);
    }};
    private BillingClient billingClient;
    /**
     * Value read from "PaparPref" under "key_cuba"; itemClicked stores either a "dd-MM-yyyy HH:mm"
     * timestamp or the marker "00-00-0000 00:00".
     */
    String paparCuba;
    /**
     * Checkbox whose starting state onCreate derives from paparCuba; afterwards itemClicked keeps
     * "key_cuba" in step with it.
     */
    private CheckBox paparYa;
    TextView txt_info,txt_infob,txt_info_harga,txt_infoServer,txt_infoServera;
    TextView benefitText3Bulan, benefitText6Bulan, benefitText12Bulan;
    /**
     * Shared by prepareLed and prepareInfo, so it holds the list from whichever response arrived
     * last; each callback loops over the list it has just assigned.
     */
    private List<ResultMenu> resultsMenu = new ArrayList<>();
//endregion

    private void hargaSub(String sub, String subs) {
        // Queries the details of one product and shows the first pricing phase of its first offer
        // on btnSave as "<price> / 6 Bulan". The label changes only when the requested type is
        // "subs", and an empty result list leaves the button text unchanged.
        ArrayList productList = new ArrayList();
        QueryProductDetailsParams.Product.Builder paramsBuilder = QueryProductDetailsParams.Product.newBuilder();
        paramsBuilder.setProductId(sub);
        paramsBuilder.setProductType(subs);
        productList.add(paramsBuilder.build());

        QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
        queryBuilder.setProductList(productList);
        QueryProductDetailsParams queryParams = queryBuilder.build();
        billingClient.queryProductDetailsAsync(queryParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                if (subs.equals("subs")) {
                    productDetailsList.size();
                    for (ProductDetails item : productDetailsList) {
                        String product = item.getName();
                        // Reads the first pricing phase of the first offer, so a plan that starts
                        // with a trial or introductory phase shows that phase's price rather than
                        // the recurring one.
                        String price = item.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                        String productId = item.getProductId();

                        // Only one product is requested, so this loop normally runs once; if more
                        // came back, the last product's price would remain on the button.
                        harga6Bulan = price;
                        btnSave.setText(harga6Bulan+" / 6 Bulan");

                    }

                }

            }
        });}
    /**
     * Same query and label logic as hargaSub, but the price is stored in harga12Bulan and shown on
     * btnSave12Bulan with the suffix " / 12 Bulan".
     */
    private void hargaSub12bulan(String sub, String subs) {
        ArrayList productList = new ArrayList();
        QueryProductDetailsParams.Product.Builder paramsBuilder = QueryProductDetailsParams.Product.newBuilder();
        paramsBuilder.setProductId(sub);
        paramsBuilder.setProductType(subs);
        productList.add(paramsBuilder.build());
        QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
        queryBuilder.setProductList(productList);
        QueryProductDetailsParams queryParams = queryBuilder.build();
        billingClient.queryProductDetailsAsync(queryParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                if (subs.equals("subs")) {
                    productDetailsList.size();
                    for (ProductDetails item : productDetailsList) {
                        String product = item.getName();
                        String price = item.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                        String productId = item.getProductId();

                        harga12Bulan = price;
                        btnSave12Bulan.setText(harga12Bulan+" / 12 Bulan");

                    }

                }

            }
        });}
    /**
     * Same query and label logic as hargaSub, but the price is stored in harga3Bulan and shown on
     * btnSave3Bulan with the suffix " / 3 Bulan".
     */
    private void hargaSub3bulan(String sub, String subs) {
        ArrayList productList = new ArrayList();
        QueryProductDetailsParams.Product.Builder paramsBuilder = QueryProductDetailsParams.Product.newBuilder();
        paramsBuilder.setProductId(sub);
        paramsBuilder.setProductType(subs);
        productList.add(paramsBuilder.build());
        QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
        queryBuilder.setProductList(productList);
        QueryProductDetailsParams queryParams = queryBuilder.build();
        billingClient.queryProductDetailsAsync(queryParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                if (subs.equals("subs")) {
                    productDetailsList.size();
                    for (ProductDetails item : productDetailsList) {
                        String product = item.getName();
                        String price = item.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList().get(0).getFormattedPrice();
                        String productId = item.getProductId();

                        harga3Bulan = price;
                        btnSave3Bulan.setText(harga3Bulan+" / 3 Bulan");

                    }

                }

            }
        });}

    /**
     * Fetches the product details again before buying, because launchBillingFlow needs a
     * ProductDetails object and not just the id. On code 0 with at least one result, it builds the
     * flow from the first product; a subscription also needs an offer token. An empty list or any
     * other response code ends in a toast instead of a purchase screen.
     */
    private void initiatePurchase(String PRODUCT_ID, String subs) {
        ArrayList productList = new ArrayList();
        QueryProductDetailsParams.Product.Builder paramsBuilder = QueryProductDetailsParams.Product.newBuilder();
        paramsBuilder.setProductId(PRODUCT_ID);
        paramsBuilder.setProductType(subs);
        productList.add(paramsBuilder.build());

        QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
        queryBuilder.setProductList(productList);
        QueryProductDetailsParams queryParams = queryBuilder.build();
        billingClient.queryProductDetailsAsync(queryParams, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
                // Code 0 is BillingResponseCode.OK; any other code shows the debug message in a
                // toast.
                if (billingResult.getResponseCode() == 0) {
                    if (productDetailsList.size() > 0) {
                        ArrayList productDetailsParamsList = new ArrayList();
                        BillingFlowParams.ProductDetailsParams productDetailsParams;
                        if (subs.equals("subs")) {
                            // The token comes from the first offer of the first product.
                            String offerToken = productDetailsList.get(0).getSubscriptionOfferDetails().get(0).getOfferToken();
                            // An empty token stops the flow with an exception, so a subscription
                            // purchase never starts without an offer.
                            if (TextUtils.isEmpty(offerToken)) {
                                throw new IllegalArgumentException("offerToken can not be empty");
                            }
                            productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetailsList.get(0)).setOfferToken(offerToken).build();
                        } else {
                            // Products that are not subscriptions are bought without an offer
                            // token.
                            productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetailsList.get(0)).build();
                        }
                        productDetailsParamsList.add(productDetailsParams);

                        // Validate the product parameters and build the billing flow parameters
                        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList).build();

                        // Launch the purchase screen, reporting any failure to the billing client
                        billingClient.launchBillingFlow(UpgradeActivity.this, billingFlowParams);
                    } else {
                        // The details listener may run off the main thread, so each toast in this
                        // method is posted with runOnUiThread.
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
                            Toast.makeText(getApplicationContext(), " Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * A stored true value for the id blocks a new purchase. If the client is not ready according
     * to isReady(), a new client replaces billingClient and the purchase is retried only after setup
     * returns code 0.
     */
    private void onSubscribeClick(final String subscribeItemId) {
        // Only the requested id is checked here; the three buttons have already refused when any
        // of the three flags is set.
        if (getSubscribeItemValueFromPref(subscribeItemId) == true) {
            Toast.makeText(getApplicationContext(), "Subscribe Item " + subscribeItemId + " is Already Subscribed", Toast.LENGTH_SHORT).show();
        } else {
            if (billingClient.isReady())
                initiatePurchase(subscribeItemId, "subs");
            else {
                // The library requires enablePendingPurchases() before build(). setListener(this)
                // keeps purchase updates for this replacement client flowing into
                // onPurchasesUpdated.
                BillingClient.Builder factory = BillingClient.newBuilder(this).enablePendingPurchases();
                BillingClient clientImpl = factory.setListener(this).build();
                // Assigned before the connection finishes, so later isReady() checks,
                // acknowledgements and onDestroy's endConnection all use the new client.
                billingClient = clientImpl;
                clientImpl.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == 0) {
                            initiatePurchase(subscribeItemId, "subs");
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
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
        // Compares each purchase with every known id, so a purchase listing several known products
        // is handled once per match. For each match, one Runnable is chosen by purchase state and
        // posted to the UI thread at the bottom; branches that work asynchronously or have nothing
        // to do leave early with continue.
        for (int i = 0; i < purchases.size(); i++) {
            for (int j = 0; j < subcribeItemIDs.size(); j++)
                if (purchases.get(i).getProducts().contains(subcribeItemIDs.get(j))) {
                    Runnable runnableTask;
                    // State 1 is Purchase.PurchaseState.PURCHASED.
                    if (purchases.get(i).getPurchaseState() == 1) {
                        // The signature is checked against base64Key before anything is stored; a
                        // failed check only shows an error and leaves the stored flag as it was.
                        if (!verifyValidSignature(purchases.get(i).getOriginalJson(), purchases.get(i).getSignature())) {
                            runnableTask = new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                                }
                            };
                        } else {
                            // isAcknowledged defaults to true, so a purchase without an "acknowledged"
                            // field is treated as already acknowledged and is not acknowledged again.
                            if (!purchases.get(i).isAcknowledged()) {
                                String purchaseToken = purchases.get(i).getPurchaseToken();
                                if (purchaseToken == null) {
                                    throw new IllegalArgumentException("Purchase token must be set");
                                }
                                // The listener can capture only effectively final values, and j
                                // keeps changing in the loop, so the index is copied into a final
                                // local.
                                final int finalJ = j;
                                AcknowledgePurchaseParams.Builder acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder();
                                acknowledgePurchaseParams.setPurchaseToken(purchaseToken);
                                AcknowledgePurchaseParams acknowledgePurchaseParams1 = acknowledgePurchaseParams.build();

                                billingClient.acknowledgePurchase(acknowledgePurchaseParams1, new AcknowledgePurchaseResponseListener() {
                                    @Override
                                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                        // The flag is written only after Play confirms the
                                        // acknowledgement with code 0; on any other code nothing
                                        // is saved and no message appears.
                                        if (billingResult.getResponseCode() == 0) {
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
                                // Skips the shared runOnUiThread below, because the
                                // acknowledgement callback posts its own work.
                                continue;
                            }
                            else {
                                // The purchase is already acknowledged and the flag is already
                                // true, so nothing is saved or announced and repeated restores
                                // stay quiet.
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
                    } else if (purchases.get(i).getPurchaseState() == 2) {
                        // State 2 is PENDING: the flag is left untouched, and the user is only
                        // asked to complete the payment.
                        final int finalJ1 = j;
                        runnableTask = new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "Subscribe Item " + subcribeItemIDs.get(finalJ1) + " Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT).show();
                            }
                        };
                    } else {
                        // Only state 0 (UNSPECIFIED_STATE) reaches the reset below; any other
                        // state value is ignored.
                        if (purchases.get(i).getPurchaseState() != 0)
                            continue;
                        final int finalJ2 = j;
                        runnableTask = new Runnable() {
                            @Override
                            public void run() {
                                // An unspecified state clears the flag, so a true value saved
                                // earlier for this id becomes false.
                                saveSubscribeItemValueToPref(subcribeItemIDs.get(finalJ2), false);

                                Toast.makeText(getApplicationContext(), "Subscribe Item " + subcribeItemIDs.get(finalJ2) + " Purchase Status Unknown", Toast.LENGTH_SHORT).show();
                                updateTextViews();
                            }
                        };
                    }
                    // Every path that reaches this line has assigned runnableTask in one of the
                    // branches above, so there is always work to post.
                    runOnUiThread(runnableTask);
                }
        }
    }
    /**
     * Views are found before prepareLed and the setText calls so that both have targets. The
     * billing client is then connected, and updateTextViews runs right away with the saved flags.
     * The restore loop in the setup callback saves flags but does not call updateTextViews itself,
     * so the status line changes only when a posted purchase task or a later call refreshes it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_upgrade);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Upgrade");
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
        // The Retrofit callback is delivered on the main thread after onCreate returns, so any
        // matching server text lands in txt_infoServer after the fixed texts below are set.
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

        // Any stored value other than the marker "00-00-0000 00:00" counts as ticked, so a
        // timestamp saved by itemClicked restores a checked box.
        paparCuba = getSharedPreferences("PaparPref", MODE_PRIVATE).getString("key_cuba", null);
        paparYa = (CheckBox)findViewById(AppResources.id.cb_start_muted);
        if (!(paparCuba.equals("00-00-0000 00:00"))) {
            paparYa.setChecked(true);

        }else {
            paparYa.setChecked(false);

        }
        // Called after txt_infob gets its fixed text, so a server entry with flag "0" replaces
        // that text when the response arrives.
        prepareInfo(this);
        // Same builder steps as in onSubscribeClick; onSubscribeClick replaces this first client
        // only when isReady() returns false.
        BillingClient.Builder factory2 = BillingClient.newBuilder(this).enablePendingPurchases();
        BillingClient clientImpl2 = factory2.setListener(this).build();
        billingClient = clientImpl2;

        clientImpl2.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // Restore and price lookups run only when setup returns 0; any other setup code
                // shows no message, and the buttons keep their layout text.
                if (billingResult.getResponseCode() == 0) {
                    BillingClient billingClient2 = billingClient;

                    QueryPurchasesParams.Builder vararg = QueryPurchasesParams.newBuilder();
                    vararg.setProductType("subs");
                    billingClient2.queryPurchasesAsync(vararg.build(), new PurchasesResponseListener() {
                        @Override
                        public void onQueryPurchasesResponse(BillingResult queryResult, List<Purchase> list) {
                            if (queryResult.getResponseCode() == 0) {
                                // handleSusbcriptionPurchases posts toasts and acknowledgements;
                                // the loop below then rewrites every flag directly from the same
                                // list.
                                if (list.size() > 0)
                                    handleSusbcriptionPurchases(list);

                                ArrayList purchasedItemList = new ArrayList();
                                if (list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        // When a purchase names several known ids, the last match
                                        // in subcribeItemIDs order wins. With no match, sku stays
                                        // empty, indexOf returns -1, and the purchase is skipped.
                                        String sku = "";
                                        for (int j = 0; j < subcribeItemIDs.size(); j++)
                                            if (list.get(i).getProducts().contains(subcribeItemIDs.get(j)))
                                                sku = subcribeItemIDs.get(j);

                                        int location = subcribeItemIDs.indexOf(sku);
                                        if (location > -1) {
                                            // The boxed index is recorded so that the cleanup pass
                                            // can tell which ids had a purchase in this list.
                                            purchasedItemList.add((location));
                                            // Example: a PURCHASED, correctly signed purchase of
                                            // subscribeItem2ID sets that flag true. A PENDING one
                                            // sets it false, even though
                                            // handleSusbcriptionPurchases left it unchanged.
                                            if (list.get(i).getPurchaseState() == 1 && verifyValidSignature(list.get(i).getOriginalJson(), list.get(i).getSignature()))
                                                saveSubscribeItemValueToPref(subcribeItemIDs.get(location), true);
                                            else
                                                saveSubscribeItemValueToPref(subcribeItemIDs.get(location), false);
                                        }
                                    }
                                    // Ids with no purchase in the list are reset; owning only
                                    // subscribeItem3ID records index 2 and clears indexes 0 and 1.
                                    for (int i = 0; i < subcribeItemIDs.size(); i++) {
                                        if (purchasedItemList.indexOf((i)) == -1) {
                                            saveSubscribeItemValueToPref(subcribeItemIDs.get(i), false);
                                        }
                                    }
                                } else {
                                    // An empty list means no subscription is owned, so all three
                                    // flags become false.
                                    for (int i = 0; i < subcribeItemIDs.size(); i++) {
                                        saveSubscribeItemValueToPref(subcribeItemIDs.get(i), false);
                                    }
                                }
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getApplicationContext(), " Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }

                        }
                    });
                    // Fired only after a successful setup; the replies can arrive in any order,
                    // and each one sets only its own button.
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
        updateTextViews();

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single true flag makes all three buttons show the dialog instead of buying, so
                // no second plan is started from this screen while any flag is set.
                if(getSubscribeItemValueFromPref(subscribeItem1ID) == true || getSubscribeItemValueFromPref(subscribeItem2ID) == true || getSubscribeItemValueFromPref(subscribeItem3ID) == true){
                    telahMelangganButton();
                }else {
                    // btnSave buys subscribeItem2ID, which matches the price hargaSub puts on this
                    // button.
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
                    onSubscribeClick(subscribeItem3ID);
                }
            }
        });
    }

    /**
     * Called by the billing library after a purchase flow. Code 0 with a list is processed
     * directly. Code 7 (ITEM_ALREADY_OWNED) re-queries owned subscriptions so the existing
     * purchase is handled the same way. Code 1 (USER_CANCELED) only shows a toast. Anything else,
     * including code 0 with a null list, shows the debug message.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult,List <Purchase> purchases) {
        if(billingResult.getResponseCode() == 0 && purchases != null)
            handleSusbcriptionPurchases(purchases);
        else if(billingResult.getResponseCode() == 7){
            BillingClient billingClient2 = billingClient;

            QueryPurchasesParams.Builder vararg = QueryPurchasesParams.newBuilder();
            vararg.setProductType("subs");
            billingClient2.queryPurchasesAsync(vararg.build(), new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult queryResult, List<Purchase> list) {
                    if(queryResult.getResponseCode() == 0) {
                        // Unlike the restore in onCreate, this path never clears flags for ids
                        // that are missing from the list.
                        if (list.size() > 0)
                            handleSusbcriptionPurchases(list);
                    }
                    else{
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), " Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });

                    }

                }
            });
        }else if(billingResult.getResponseCode() == 1){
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
                    Toast.makeText(getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    /**
     * Each call opens a new editor, and every caller commits at once, so writes are synchronous
     * and one key at a time.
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
     * Fetches a list of ResultMenu entries; for each entry whose getFlag_info_id() equals "0", it
     * renders getInfo_id() as HTML into txt_infob. A failed call is ignored, leaving the fixed
     * text set in onCreate.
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
                // A non-2xx response leaves both the text view and resultsMenu untouched.
                if(response.isSuccessful()){
                    Value status = response.body();
                    if (status != null) {

                        resultsMenu = status.getResultMenu();
                    }
                    String tarikhServer = response.body().getValue();
                    resultsMenu = response.body().getResultMenu();

                    // Each matching entry overwrites txt_infob, so the last entry with flag "0" is
                    // the text that stays.
                    for (int i = 0; i < resultsMenu.size(); i++) {
                        ResultMenu infoService = resultsMenu.get(i);


                        String flag_iklaneka_my = infoService.getFlag_iklaneka_my();
                        String flag_community_id = infoService.getFlag_community_id();
                        String flag_overlay = infoService.getFlag_overlay();
                        String flag_info_id = infoService.getFlag_info_id();


                        // Calling "0".equals on the flag accepts a null flag, which simply skips
                        // that entry.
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
     * Sends the same request as prepareInfo, but uses getFlag_info_my() and getInfo_my() and
     * writes into txt_infoServer. As in prepareInfo, the last matching entry wins, and a failure
     * is ignored.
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
                        // Despite its name, this local holds getFlag_info_my(), matching the
                        // getInfo_my() text shown below.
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



    /**
     * Stores an int under the given key in PREF_FILE; getConsumableItemCountValueFromPref reads it
     * back, with 0 as the default.
     */
    private void saveConsumableItemCountValueToPref(String consumableItemName, int itemCount){
        getPreferenceEditObject().putInt(consumableItemName,itemCount).commit();
    }

    /**
     * Stores a boolean under the given key in PREF_FILE; getNonConsumableItemValueFromPref reads
     * it back, with false as the default.
     */
    private void saveNonConsumableItemValueToPref(String item, boolean status){
        getPreferenceEditObject().putBoolean(item,status).commit();
    }

    /**
     * The key is the product id itself, so these flags share PREF_FILE with any other keys written
     * through the same editor helper.
     */
    private void saveSubscribeItemValueToPref(String subscribeItem, boolean status){
        getPreferenceEditObject().putBoolean(subscribeItem,status).commit();
    }

    /**
     * Shows a single status line for all three plans: subscribed if any flag is true, otherwise
     * unsubscribed.
     */
    private void updateTextViews(){

        if(getSubscribeItemValueFromPref(subscribeItem1ID) == true || getSubscribeItemValueFromPref(subscribeItem2ID) == true || getSubscribeItemValueFromPref(subscribeItem3ID) == true)
            subscribeItem1Text.setText(Html.fromHtml(subscribeItem1SubcribeValue));
        else
            subscribeItem1Text.setText(Html.fromHtml(subscribeItem1UnSubcribeValue));

    }

    /**
     * An IOException from Security.verifyPurchase becomes false, so callers treat it exactly like
     * a signature that does not match.
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            return Security.verifyPurchase(base64Key, signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A key that was never written reads as 0.
     */
    public int getConsumableItemCountValueFromPref(String item){
        return getPreferenceObject().getInt(item,0);
    }

    /**
     * A key that was never written reads as false.
     */
    public boolean getNonConsumableItemValueFromPref(String ite){
        return getPreferenceObject().getBoolean(ite,false);
    }

    /**
     * A missing key reads as false, so an id that was never bought or restored counts as
     * unsubscribed, in the buttons as well as in updateTextViews.
     */
    public boolean getSubscribeItemValueFromPref(String subscribeItem){
        return getPreferenceObject().getBoolean(subscribeItem,false);
    }

    /**
     * Ticking the box saves the current local time under "key_cuba" in "PaparPref", unless a
     * subscription flag is set; in that case the tick is undone and telahMelanggan shows a dialog.
     * Unticking saves the marker "00-00-0000 00:00", which onCreate reads as unticked.
     */
    public void itemClicked(View view) {
        CheckBox checkBox = (CheckBox) view;
        if (checkBox.isChecked()) {
            if(getSubscribeItemValueFromPref(subscribeItem1ID) == true || getSubscribeItemValueFromPref(subscribeItem2ID) == true || getSubscribeItemValueFromPref(subscribeItem3ID) == true){
                checkBox.setChecked(false);
                telahMelanggan();
            }else{
                SharedPreferences.Editor editor = getApplicationContext().getSharedPreferences("PaparPref",MODE_PRIVATE).edit();

                // Formatted with the device's default locale; onCreate only compares the stored
                // value against the marker and never parses it back.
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

    /**
     * Ends the client currently held in billingClient, which is the one onSubscribeClick last
     * built if it had to rebuild.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();

        if(billingClient != null)
            billingClient.endConnection();
    }

    /**
     * The up arrow enabled in onCreate arrives as android.R.id.home and behaves like Back; every
     * other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            //finish the activity when the back button tapped
            case android.R.id.home:
                this.onBackPressed();

                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Shown when the checkbox is ticked while a subscription flag is set; the OK button has no
     * action of its own and simply closes the dialog.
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
     * Same kind of dialog with different text, shown by any of the three purchase buttons when a
     * flag is set.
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
