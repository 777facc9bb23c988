/*
 * Packs one of two deferred callbacks into a Function0. When invoked, it either reports init
 * completion through notifyInitComplete or notifies a knowledge-base open-resource listener, with
 * both arguments held as plain Objects until then.
 */
package com.zoho.livechat.android.operation;

import kotlin.jvm.functions.Function0;

import com.zoho.commons.OnInitCompleteListener;
import com.zoho.livechat.android.listeners.InitListener;
import com.zoho.livechat.android.modules.knowledgebase.ui.listeners.OpenResourceListener;
import com.zoho.salesiqembed.ZohoSalesIQ;

public final class InitOrOpenResourceAction implements Function0 {

    public final int actionId;
    public final Object firstArgument;
    public final Object secondArgument;

    public InitOrOpenResourceAction(int actionId, Object firstArgument, Object secondArgument) {
        this.actionId = actionId;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final Object invoke() {
        // Only id 0 selects the init path, and every other id takes the open-resource path. The
        // casts run at invoke time, so an argument of the wrong type fails there with a
        // ClassCastException, not at construction.
        switch (this.actionId) {
            case 0:
                return SalesIQApplicationManager.notifyInitComplete((InitListener) this.firstArgument, (OnInitCompleteListener) this.secondArgument);
            default:
                return ZohoSalesIQ.KnowledgeBase.notifyOpenResourceListener((String) this.firstArgument, (OpenResourceListener) this.secondArgument);
        }
    }
}
