// Stand-in for the Google Play in-app billing helper's inventory: the owned purchases by sku.
package com.ralranex.petsstarwar.googlePay;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
    private final Map<String, Purchase> mPurchases = new HashMap<String, Purchase>();

    Inventory(List<Purchase> owned) {
        for (Purchase purchase : owned) {
            mPurchases.put(purchase.getSku(), purchase);
        }
    }

    public Purchase getPurchase(String sku) {
        return mPurchases.get(sku);
    }
}
