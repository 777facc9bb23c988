/*
 * Singleton that builds the messages API service from the shared Retrofit instance.
 */
package com.zoho.livechat.android.modules.messages.data;

import com.zoho.livechat.android.modules.common.DataModule;
import com.zoho.livechat.android.modules.messages.data.remote.services.MessagesApiService;

public final class MessagesDataModule {
    public static final MessagesDataModule INSTANCE = new MessagesDataModule();

    /**
     * Creates a new service proxy on every call rather than caching one.
     */
    public final MessagesApiService getMessagesApiService(){
        return DataModule.getRetrofitInstance().create(MessagesApiService.class);
    }

    private MessagesDataModule(){

    }
}
