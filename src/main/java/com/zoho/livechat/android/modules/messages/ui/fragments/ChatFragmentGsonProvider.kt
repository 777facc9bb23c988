package com.zoho.livechat.android.modules.messages.ui.fragments

import com.google.gson.Gson
import com.zoho.livechat.android.modules.common.DataModule

/**
 * Provider for Gson instance for ChatFragment.
 */
internal object ChatFragmentGsonProvider : () -> Gson {
    /**
     * Reads DataModule.gson on every call instead of keeping its own instance.
     */
    override operator fun invoke(): Gson = DataModule.gson
}
