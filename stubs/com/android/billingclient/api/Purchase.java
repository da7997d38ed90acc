// Stand-in for Google Play Billing's Purchase: state (0 unspecified, 1 purchased, 2 pending), token,
// SKUs and whether it is acknowledged.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.Collections;

public class Purchase {
    private final String sku;
    private final int state;
    private final String token;
    boolean acknowledged;

    public Purchase(String sku, int state, String token) {
        this.sku = sku;
        this.state = state;
        this.token = token;
    }

    public int b() {
        return state;
    }

    public String c() {
        return token;
    }

    public ArrayList<String> e() {
        return new ArrayList<>(Collections.singletonList(sku));
    }

    public boolean f() {
        return acknowledged;
    }
}
