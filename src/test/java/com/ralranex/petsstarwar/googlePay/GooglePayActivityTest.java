/*
 * Checks that starting the app consumes each owned product of the game, here com.ralranex.ball.11
 * to .16, logging each consumption before the billing setup line. A product outside those ids
 * stays owned.
 */
package com.ralranex.petsstarwar.googlePay;

import static org.junit.Assert.assertEquals;

import com.ralranex.petsstarwar.RunningApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class GooglePayActivityTest extends RunningApp {

    @Test
    public void ownedProductsOfTheGameAreConsumedAtStart() throws Exception {
        List<String> consumed = new ArrayList<String>();
        for (int i = 11; i <= 16; i++) {
            String json = "{\"productId\":\"com.ralranex.ball." + i + "\"}";
            // sOwned is static, so it is filled before start and emptied in finally to keep these
            // purchases from reaching other tests.
            IabHelper.sOwned.add(new Purchase(json, "sig"));
            consumed.add("消费成功:" + json);
        }
        Purchase other = new Purchase("{\"productId\":\"com.other.item\"}", "sig");
        IabHelper.sOwned.add(other);
        try {
            start();
            consumed.add("充值初始化成功");
            assertEquals(consumed, logs("IGooglePayImpl"));
            // Only the product with another id remains in the owned list.
            assertEquals(Arrays.asList(other), IabHelper.sOwned);
        } finally {
            IabHelper.sOwned.clear();
        }
    }
}
