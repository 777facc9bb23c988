/*
 * Holds presentation options: an optional tab, an optional id and whether the conversation list is
 * visible, which defaults to true. Builder setters each return the same builder, so calls chain
 * before build.
 */
package com.zoho.livechat.android.modules.common.ui.entities

import com.zoho.salesiqembed.ZohoSalesIQ.Tab

open class PresentOptions(
    val tab: Tab? = null,
    val id: String? = null,
    val conversationListVisibility: Boolean = true
) {
    /**
     * A singleton subclass with tab and id null and visibility true.
     */
    data object Default : PresentOptions()

    companion object {
        @JvmField
        val Default: PresentOptions = PresentOptions.Default
    }

    class Builder {
        private var tab: Tab? = null
        private var id: String? = null
        private var conversationListVisibility: Boolean = true

        fun setTab(tab: Tab?) = this.apply {
            this.tab = tab
        }

        fun setId(id: String?) = this.apply {
            this.id = id
        }

        fun setConversationListVisibility(conversationListVisibility: Boolean) = this.apply {
            this.conversationListVisibility = conversationListVisibility
        }

        fun build(): PresentOptions = PresentOptions(
            tab = tab,
            id = id,
            conversationListVisibility = conversationListVisibility
        )
    }
}
