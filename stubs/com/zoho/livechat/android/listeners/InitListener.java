// Stand-in for the chat SDK's com.zoho.livechat.android.listeners.InitListener (not served): the
// result of ZohoSalesIQ's initialisation.
package com.zoho.livechat.android.listeners;

public interface InitListener {

    void onInitSuccess();

    void onInitError(int errorCode, String errorMessage);
}
