// Stand-in for the chat SDK's chat screen helpers (not served) that the SDK's Kotlin files of this
// package call.
package com.zoho.livechat.android.modules.messages.ui.fragments

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zoho.livechat.android.image.MobilistenImageUtil
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.messages.data.repositories.MessagesRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.provider.CursorUtility
import com.zoho.livechat.android.ui.ChatViewHolder
import com.zoho.livechat.android.utils.MobilistenUtil
import com.zoho.livechat.android.utils.SalesIQCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** Marks the row for a moment after the list scrolled to it. */
fun highlightMessage(fragment: ChatFragment, position: Int) {
    val adapter = fragment.messagesAdapter ?: return
    adapter.highlight(position)
    Handler(Looper.getMainLooper()).postDelayed({
        if (adapter.highlightedPosition == position) adapter.highlight(RecyclerView.NO_POSITION)
    }, 1500)
}

/** A file of 51,200,000 bytes or more is about to be sent. */
fun prepareLargeFileUpload(fragment: ChatFragment) {
    fragment.largeFileUploadInProgress = true
    MobilistenUtil.showToast("Sending a large file, this can take a while")
}

/** The file being shared is sent (or dropped): its state is cleared. */
fun clearShareFileState(fragment: ChatFragment) {
    fragment.largeFileUploadInProgress = false
    SalesIQCache.cameraimageuri = null
}

/** The reply bar shows the picture of the message replied to, if it has one. */
fun loadImageIfAvailable(message: Message?, holder: ChatViewHolder) {
    val attachment = message?.attachment
    val path = attachment?.localPath?.takeIf { File(it).exists() } ?: attachment?.url
    if (message?.type == Message.Type.Image && path != null) {
        holder.replyImage.visibility = View.VISIBLE
        MobilistenImageUtil.loadImage(holder.replyImage, path, 4f)
    } else {
        holder.replyImage.visibility = View.GONE
    }
}

/** The conversation may have been deleted on the server: then it goes here too, and the screen says so. */
suspend fun validateConversationForDeletion(fragment: ChatFragment) {
    val chat = fragment.salesIQChat ?: return
    val r = withContext(Dispatchers.IO) { MessagesRepository.instance.syncMessages(chat.chid) }
    if (r is SalesIQResult.Failure && MessagesRepository.errorCode(r) == 404) {
        CursorUtility.deleteChat(chat.chid)
        fragment.checkConversationAvailability()
    }
}
