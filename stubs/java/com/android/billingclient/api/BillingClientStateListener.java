// Stand-in for Google Play Billing's BillingClientStateListener: receives the billing connection's setup result and its loss.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
