// Stand-in for the chat SDK's API callback (not served): how a request to the chat server failed.
package com.zoho.livechat.android.api;

public interface ApiResponseCallback {
    /**
     * message: the text to show; errorCode: the server's code (or the HTTP status); detail: the
     * error as the server gave it.
     */
    void onError(String message, int errorCode, String detail);
}
