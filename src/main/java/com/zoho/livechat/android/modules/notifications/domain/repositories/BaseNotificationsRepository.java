/*
 * Declares the notifications data source: a suspending lookup that turns a string data map into a
 * notification payload, and a badge count query.
 */
package com.zoho.livechat.android.modules.notifications.domain.repositories;

import kotlin.coroutines.Continuation;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.notifications.sdk.entities.SalesIQNotificationPayload;

import java.util.Map;

public interface BaseNotificationsRepository {

    /**
     * Suspending call. The payload arrives through continuation rather than being returned
     * directly.
     */
    Object getNotificationPayload(Map<String, String> data, boolean checkLocally, final Continuation<? super SalesIQResult<SalesIQNotificationPayload>> continuation);

    /**
     * Returns its result directly, without a Continuation, unlike the payload lookup above.
     */
    SalesIQResult<Integer> getBadgeCount();
}
