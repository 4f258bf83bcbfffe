/*
 * Gives callers static entry points for login, logout, login state, quit, the sdk window, role
 * info and Facebook event reporting. Each method looks up the union sdk through
 * IUnionSdk.Builder.getUnionSdk() on every call and forwards its arguments unchanged. The class
 * keeps no state, and the constructor does nothing.
 */
package com.ralranex.petsstarwar.unity;

import com.ralranex.petsstarwar.sdk.IUnionSdk;

public class LoginLink {
    public LoginLink() {

    }

    public static void Invite(){
        IUnionSdk.Builder.getUnionSdk().invite();
    }
    //登录
    public static void Login() {
        IUnionSdk.Builder.getUnionSdk().login();
    }

    ///登出
    public static void Logout() {
        IUnionSdk.Builder.getUnionSdk().logout();
    }

    /**
     * Nothing is cached here, so every call asks the sdk again.
     */
    public static boolean IsLogin() {
        return IUnionSdk.Builder.getUnionSdk().isLogin();
    }

    public static void Quit() {
        IUnionSdk.Builder.getUnionSdk().quit();
    }

    /**
     * Passes the sdk's answer back to the caller, like IsLogin.
     */
    public static boolean IsSupportQuit() {
        return IUnionSdk.Builder.getUnionSdk().isSupportQuit();
    }

    public static void FacebookEvent(String eventName) {
        IUnionSdk.Builder.getUnionSdk().FacebookEvent(eventName);
    }

    /**
     * The amount and currency code are passed on without rounding or checking.
     */
    public static void FacebookRechargeEvent(float moneyNum, String currency) {
        IUnionSdk.Builder.getUnionSdk().FacebookRechargeEvent(moneyNum, currency);
    }

    public static void ShowWindow(){
        IUnionSdk.Builder.getUnionSdk().showWindow();
    }

    public static void HideWindow(){
        IUnionSdk.Builder.getUnionSdk().hideWindow();
    }

    /**
     * Both strings go to the sdk as given; their meaning is decided there.
     */
    public static void SendRoleInfo(String type, String extension){
        IUnionSdk.Builder.getUnionSdk().sendRoleInfo(type, extension);
    }
}
