/*
 * One callback object implements three unrelated interfaces, all bound to one ChatFragment. The
 * kind chosen at construction decides which static handler receives activity results and API
 * errors, while window insets ignore the kind. A kind value is therefore meaningful only for the
 * interface the instance is registered with. The cast of the activity result must also match the
 * launcher's result type.
 */
package com.zoho.livechat.android.modules.messages.ui.fragments;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.zoho.livechat.android.api.ApiResponseCallback;

public final class ChatFragmentCallback
implements ApiResponseCallback,
OnApplyWindowInsetsListener,
ActivityResultCallback {
    /**
     * Activity results use kinds 5 to 8 plus a default branch, and API errors use 0 to 2 plus a
     * default branch. Any value outside a method's cases reaches that method's default branch.
     */
    public final int kind;
    public final ChatFragment fragment;

    public ChatFragmentCallback(int kind, ChatFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // Kinds 5 and 6 expect a Boolean result, while 7, 8 and any other value expect an
        // ActivityResult. For example, kind 0 arriving here is cast to ActivityResult and sent to
        // onLauncherResult.
        switch (this.kind) {
            case 5: {
                ChatFragment.onPermissionRequestResult(this.fragment, (Boolean) result);
                break;
            }
            case 6: {
                ChatFragment.onPermissionCheckResult(this.fragment, (Boolean) result);
                break;
            }
            case 7: {
                ChatFragment.onPickerResult(this.fragment, (ActivityResult) result);
                break;
            }
            case 8: {
                ChatFragment.onCaptureResult(this.fragment, (ActivityResult) result);
                break;
            }
            default: {
                ChatFragment.onLauncherResult(this.fragment, (ActivityResult) result);
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        return ChatFragment.applyWindowInsets(this.fragment, view, windowInsetsCompat);
    }

    @Override
    public void onError(String message, int errorCode, String detail) {
        // Kind 0 sends errors to the reopen action's companion instead of ChatFragment. Every
        // branch passes the message, code and detail on unchanged.
        switch (this.kind) {
            case 0: {
                ReopenRequestAction.Companion.onReopenFailed(this.fragment, message, errorCode, detail);
                break;
            }
            case 1: {
                ChatFragment.onApiError(this.fragment, message, errorCode, detail);
                break;
            }
            case 2: {
                ChatFragment.onRequestError(this.fragment, message, errorCode, detail);
                break;
            }
            default: {
                ChatFragment.onCallError(this.fragment, message, errorCode, detail);
            }
        }
    }
}
