// Stand-in for the chat SDK's ZohoLiveChat entry class (not served).
package com.zoho.livechat.android;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.notifications.data.repositories.NotificationsRepository;
import com.zoho.livechat.android.modules.notifications.domain.usecases.GetNotificationBadgeCountUseCase;
import com.zoho.livechat.android.operation.SalesIQApplicationManager;

public final class ZohoLiveChat {
    private ZohoLiveChat() {
    }

    /** Null before ZohoSalesIQ.init. */
    public static SalesIQApplicationManager getApplicationManager() {
        return SalesIQApplicationManager.getInstance();
    }

    public static final class Notification {
        private Notification() {
        }

        /** Unread operator messages over all the visitor's chats. */
        public static int getBadgeCount() {
            SalesIQResult<Integer> result = new GetNotificationBadgeCountUseCase(NotificationsRepository.getInstance()).invoke();
            Integer count = result.getOrNull();
            return count == null ? 0 : count;
        }
    }
}
