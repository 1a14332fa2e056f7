// Stand-in for Google Pay's PaymentData: the payment response JSON, carried in a result Intent.
package com.google.android.gms.wallet;

import android.content.Intent;

/**
 * Keeps only the JSON, stored in the Intent as a string extra.
 */
public class PaymentData implements AutoResolvableResult {
    static final String EXTRA = "com.google.android.gms.wallet.PaymentData";

    private final String json;

    private PaymentData(String json) {
        this.json = json;
    }

    public static PaymentData fromJson(String json) {
        return new PaymentData(json);
    }

    public static PaymentData getFromIntent(Intent intent) {
        String json = intent.getStringExtra(EXTRA);
        return json == null ? null : new PaymentData(json);
    }

    public String toJson() {
        return json;
    }

    @Override
    public void putIntoIntent(Intent intent) {
        intent.putExtra(EXTRA, json);
    }
}
