/*
 * Checks the purchase bridge. The store screen must get the product and the payload. A paid answer
 * sends the purchase data and signature to Unity and is then consumed, and a canceled one sends
 * the failure text. A purchase made after the activity is destroyed fails without opening any
 * screen.
 */
package com.ralranex.petsstarwar.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ralranex.petsstarwar.RunningApp;

import java.util.Arrays;

import org.junit.Test;

public class PurchaseLinkTest extends RunningApp {
    private static final String SKU = "com.ralranex.ball.12";

    @Test
    public void paidPurchaseSendsTheReceiptAndIsConsumed() {
        start();
        PurchaseLink.Purchase(SKU, "order-7");
        String json = "{\"productId\":\"" + SKU + "\",\"developerPayload\":\"order-7\"}";
        Intent store = answer(Activity.RESULT_OK, new Intent().putExtra("INAPP_PURCHASE_DATA", json)
                .putExtra("INAPP_DATA_SIGNATURE", "sig-1"));

        assertEquals(SKU, store.getStringExtra("sku"));
        assertEquals("order-7", store.getStringExtra("developerPayload"));
        // The purchase data and the signature are joined by a fixed separator string in one
        // message.
        assertEquals(Arrays.asList("GameSetting.BuyReceipt_Android: " + json + "lingzetaiyisig-1"), unity());
        // Entry 0 is the billing setup line from start, so the consumption is entry 1.
        assertEquals("消费成功:" + json, logs("IGooglePayImpl").get(1));
    }

    @Test
    public void unpaidPurchaseFails() {
        start();
        PurchaseLink.Purchase(SKU, "order-8");
        answer(Activity.RESULT_CANCELED, null);

        // A canceled answer appears as response 1 in the IabResult text.
        assertEquals(Arrays.asList("GameSetting.BuyFail_Android: Error purchasing: IabResult: User canceled. (response 1)"),
                unity());
    }

    @Test
    public void purchaseAfterDestroyFailsAtOnce() {
        start();
        controller.pause().stop().destroy();
        PurchaseLink.Purchase(SKU, "order-9");

        // After destroy no store screen is opened, and the failure message carries no IabResult
        // detail.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(Arrays.asList("GameSetting.BuyFail_Android: Error purchasing"), unity());
    }
}
