// Stand-in for the chat SDK's upload kind (not served).
package com.zoho.livechat.android.modules.messages.domain.entities

enum class UploadFileType {
    Attachment, VoiceNote
}
