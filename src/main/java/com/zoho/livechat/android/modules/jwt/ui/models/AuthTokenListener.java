/*
 * Single-method callback that hands a SalesIQAuth to its implementer.
 */
package com.zoho.livechat.android.modules.jwt.ui.models;

import com.zoho.livechat.android.modules.jwt.domain.entities.SalesIQAuth;

public interface AuthTokenListener {
    void onAuthTokenReceived(SalesIQAuth salesIQAuth);
}
