package com.ralranex.petsstarwar.sdk;

/**
 * Starts a purchase. The outcome is reported asynchronously, not returned.
 */
public interface IPurchase {
	/**
	 * 购买
	 * @param productId 产品ID
	 * @param orderId 订单号
	 */
	void purchase(String productId, String orderId);
}
