/*
 * Account and analytics contract: login state, account binding, quit support, window toggling,
 * role reporting and event logging.
 */
package com.ralranex.petsstarwar.sdk;

public interface ILogin {
	/**
	 * 登录
	 */
	void login();
	
	/**
	 * 登出
	 */
	void logout();
	
	/**
	 * 是否已经登录
	 */
	boolean isLogin();
	
	/**
	 * 绑定账号
	 */
	void bindAccount();
	
	void quit();
	
	boolean isSupportQuit();
	
	void showWindow();
	
	void hideWindow();
	
	void sendRoleInfo(String dataType, String roleData);

	void FacebookEvent(String eventId);

	void FacebookRechargeEvent(float money, String currency);
}
