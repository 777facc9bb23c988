/*
 * Defines the closed set of debug events that can be logged, each subclass filling at most one of
 * three optional payloads (a message, a stack trace or a key/value info map) while the others stay
 * null.
 */
package com.zoho.livechat.android.modules.common.domain.repositories.entities

sealed class DebugInfoData(
    open val message: String? = null,
    open val stackTrace: String? = null,
    open val info: Map<String, Any?>? = null
) {
    class NullScreenName(override val message: String?) : DebugInfoData("null_screen_name")
    class NullApplicationContext(override val stackTrace: String? = null) : DebugInfoData()
    /**
     * Carries no payload, so message, stackTrace and info all read null.
     */
    class LauncherException : DebugInfoData()
    class NullApplicationContextFromAttachInfoData(override val stackTrace: String? = null) :
        DebugInfoData()

    class DeviceConfigException(override val stackTrace: String? = null) : DebugInfoData()
    class BotTriggerWaitingTimedOut(override val info: Map<String, Any?>) : DebugInfoData()
    class BotTriggerReceivedAfterTimedOut(override val info: Map<String, Any?>) : DebugInfoData()
}
