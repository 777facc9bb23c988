package com.zoho.livechat.android.modules.uts.data.repository;

import kotlin.coroutines.Continuation;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;

public interface BaseUTSRepository {

    /**
     * Suspending. peekTrigger travels with the path values, and the outcome arrives through
     * continuation.
     */
    Object initiateTrigger(String screenName, String uvid, boolean peekTrigger, final Continuation<? super SalesIQResult<String>> continuation);
}
