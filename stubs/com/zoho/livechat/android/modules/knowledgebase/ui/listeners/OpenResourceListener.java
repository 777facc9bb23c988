// Stand-in for the chat SDK's knowledge base callback (not served): a resource (article) was opened.
package com.zoho.livechat.android.modules.knowledgebase.ui.listeners;

public interface OpenResourceListener {
    void onResourceOpened(String resourceId);
}
