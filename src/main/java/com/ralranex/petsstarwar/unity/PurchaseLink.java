/*
 * Forwards a purchase's commodity code and payload unchanged to the sdk from
 * IUnionSdk.Builder.getUnionSdk().
 */
package com.ralranex.petsstarwar.unity;

import com.ralranex.petsstarwar.sdk.IUnionSdk;

public class PurchaseLink {
    public static void Purchase(String commodityCode, String payload) {
        IUnionSdk.Builder.getUnionSdk().purchase(commodityCode, payload);
    }
}
