/*
 * Declares the Retrofit endpoints that post a new support ticket and report a chat channel, with
 * the channel URL filling the path segment; neither call returns a body.
 */
package com.obvonor.repos

import com.obvonor.model.CreateNewTicket
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface CrmApi {
    @POST("/v2/tickets")
    suspend fun sendTicket(@Body ticket: CreateNewTicket): Response<Unit>

    @POST("/v1/chats/{channelUrl}/report")
    suspend fun reportChat(
        @Path("channelUrl") channelUrl: String,
        @Body request: ReportChatRequest
    ): Response<Unit>
}
