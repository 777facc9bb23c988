// Stand-in for the chat SDK's messages service (not served): the chat server's conversation and
// message paths. The server keeps them; see stubs/server/ChatServer.java.
package com.zoho.livechat.android.modules.messages.data.remote.services

import com.zoho.livechat.android.modules.common.data.remote.responses.SalesIQRestResponse
import com.zoho.livechat.android.modules.messages.data.remote.entities.AppSettingsDto
import com.zoho.livechat.android.modules.messages.data.remote.entities.ConversationDto
import com.zoho.livechat.android.modules.messages.data.remote.entities.EditMessageRequest
import com.zoho.livechat.android.modules.messages.data.remote.entities.FormConfigurationDto
import com.zoho.livechat.android.modules.messages.data.remote.entities.LogsRequest
import com.zoho.livechat.android.modules.messages.data.remote.entities.MessageDto
import com.zoho.livechat.android.modules.messages.data.remote.entities.RatingRequest
import com.zoho.livechat.android.modules.messages.data.remote.entities.ReopenRequest
import com.zoho.livechat.android.modules.messages.data.remote.entities.SendMessageRequest
import com.zoho.livechat.android.modules.messages.data.remote.entities.StartConversationRequest
import com.zoho.livechat.android.modules.messages.data.remote.entities.TranscriptRequest
import com.zoho.livechat.android.modules.messages.data.remote.entities.TranslationConsentRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface MessagesApiService {

    @GET("/visitor/v2/{screen_name}/settings")
    suspend fun getSettings(@Path("screen_name") screenName: String?): Response<SalesIQRestResponse<AppSettingsDto>>

    @GET("/visitor/v2/{screen_name}/form")
    suspend fun getFormConfiguration(@Path("screen_name") screenName: String?): Response<SalesIQRestResponse<FormConfigurationDto>>

    @POST("/visitor/v2/{screen_name}/conversations")
    suspend fun startConversation(
        @Path("screen_name") screenName: String?,
        @Body body: StartConversationRequest,
    ): Response<SalesIQRestResponse<ConversationDto>>

    @GET("/visitor/v2/{screen_name}/visitors/{visitor_id}/conversations")
    suspend fun getConversations(
        @Path("screen_name") screenName: String?,
        @Path("visitor_id") visitorId: String?,
    ): Response<SalesIQRestResponse<List<ConversationDto>>>

    @GET("/visitor/v2/{screen_name}/conversations/{conversation_id}")
    suspend fun getConversation(
        @Path("screen_name") screenName: String?,
        @Path("conversation_id") conversationId: String?,
    ): Response<SalesIQRestResponse<ConversationDto>>

    @GET("/visitor/v2/{screen_name}/conversations/{conversation_id}/messages")
    suspend fun getMessages(
        @Path("screen_name") screenName: String?,
        @Path("conversation_id") conversationId: String?,
        @Query("from_time") fromTime: Long?,
    ): Response<SalesIQRestResponse<List<MessageDto>>>

    @POST("/visitor/v2/{screen_name}/conversations/{conversation_id}/messages")
    suspend fun sendMessage(
        @Path("screen_name") screenName: String?,
        @Path("conversation_id") conversationId: String?,
        @Body body: SendMessageRequest,
    ): Response<SalesIQRestResponse<MessageDto>>

    @PATCH("/visitor/v2/{screen_name}/conversations/{conversation_id}/messages/{message_id}")
    suspend fun editMessage(
        @Path("screen_name") screenName: String?,
        @Path("conversation_id") conversationId: String?,
        @Path("message_id") messageId: String?,
        @Body body: EditMessageRequest,
    ): Response<SalesIQRestResponse<MessageDto>>

    @DELETE("/visitor/v2/{screen_name}/conversations/{conversation_id}/messages/{message_id}")
    suspend fun deleteMessage(
        @Path("screen_name") screenName: String?,
        @Path("conversation_id") conversationId: String?,
        @Path("message_id") messageId: String?,
    ): Response<SalesIQRestResponse<Any>>

    @Multipart
    @POST("/visitor/v2/{screen_name}/conversations/{conversation_id}/attachments")
    suspend fun uploadAttachment(
        @Path("screen_name") screenName: String?,
        @Path("conversation_id") conversationId: String?,
        @Part("client_message_id") clientMessageId: RequestBody,
        @Part("upload_type") uploadType: RequestBody,
        @Part file: MultipartBody.Part,
    ): Response<SalesIQRestResponse<MessageDto>>

    @POST("/visitor/v2/{screen_name}/conversations/{conversation_id}/end")
    suspend fun endConversation(
        @Path("screen_name") screenName: String?,
        @Path("conversation_id") conversationId: String?,
    ): Response<SalesIQRestResponse<ConversationDto>>

    @POST("/visitor/v2/{screen_name}/conversations/{conversation_id}/rating")
    suspend fun rate(
        @Path("screen_name") screenName: String?,
        @Path("conversation_id") conversationId: String?,
        @Body body: RatingRequest,
    ): Response<SalesIQRestResponse<ConversationDto>>

    @POST("/visitor/v2/{screen_name}/conversations/{conversation_id}/transcript")
    suspend fun sendTranscript(
        @Path("screen_name") screenName: String?,
        @Path("conversation_id") conversationId: String?,
        @Body body: TranscriptRequest,
    ): Response<SalesIQRestResponse<Any>>

    @POST("/visitor/v2/{screen_name}/conversations/{conversation_id}/reopen")
    suspend fun reopen(
        @Path("screen_name") screenName: String?,
        @Path("conversation_id") conversationId: String?,
        @Body body: ReopenRequest,
    ): Response<SalesIQRestResponse<ConversationDto>>

    @POST("/visitor/v2/{screen_name}/conversations/{conversation_id}/logs")
    suspend fun sendLogs(
        @Path("screen_name") screenName: String?,
        @Path("conversation_id") conversationId: String?,
        @Body body: LogsRequest,
    ): Response<SalesIQRestResponse<Any>>

    @POST("/visitor/v2/{screen_name}/conversations/{conversation_id}/read")
    suspend fun markRead(
        @Path("screen_name") screenName: String?,
        @Path("conversation_id") conversationId: String?,
    ): Response<SalesIQRestResponse<Any>>

    @POST("/visitor/v2/{screen_name}/visitors/{visitor_id}/translation_consent")
    suspend fun sendTranslationConsent(
        @Path("screen_name") screenName: String?,
        @Path("visitor_id") visitorId: String?,
        @Body body: TranslationConsentRequest,
    ): Response<SalesIQRestResponse<Any>>
}
