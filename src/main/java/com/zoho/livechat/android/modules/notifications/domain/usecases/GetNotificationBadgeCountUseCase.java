/*
 * Exposes the badge count as a single invoke call. It passes straight through to the repository
 * given at construction and adds no logic of its own.
 */
package com.zoho.livechat.android.modules.notifications.domain.usecases;

import com.zoho.livechat.android.modules.common.result.SalesIQResult;
import com.zoho.livechat.android.modules.notifications.domain.repositories.BaseNotificationsRepository;

public final class GetNotificationBadgeCountUseCase {

    private BaseNotificationsRepository notificationsRepository;

    public GetNotificationBadgeCountUseCase(BaseNotificationsRepository notificationsRepository) {
        this.notificationsRepository = notificationsRepository;
    }

    public final SalesIQResult<Integer> invoke() {
        // A null repository given to the constructor only fails here, with a NullPointerException.
        return this.notificationsRepository.getBadgeCount();
    }
}
